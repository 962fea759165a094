/*
 * Keeps a process-wide list of live activities in an eagerly created singleton. MyBaseActivity
 * adds itself in onCreate and removes itself through finishActivity in onDestroy. Callers can
 * finish one activity, the first of a given class, or all of them, and exit also ends the process.
 */
package com.lannonex.co2creditnew.utils;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc 用于管理App中的所有Activity
 */
public class ActivityManagerUtils {
    /**
     * Public and mutable, so any caller can change it; addActivity keeps each instance in it at
     * most once.
     */
    public List<Activity> activities = new ArrayList<Activity>();
    private static ActivityManagerUtils mActivityManagerUtils = new ActivityManagerUtils();

    // 缺省的构造方法private的
    private ActivityManagerUtils() {
    }

    // 获取单例对象的方法
    public static ActivityManagerUtils getInstance() {
        return mActivityManagerUtils;
    }

    /**
     * 添加activity
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        // The contains check means a repeated add of the same instance is ignored.
        if (activities != null && !activities.contains(activity))
            activities.add(activity);
    }

    /**
     * 关闭指定的activity
     *
     * @param activity
     */
    public void finishActivity(Activity activity) {
        try {
            if (activity != null) {
                // Removed before finish so the list no longer holds it even if finish throws.
                activities.remove(activity);
                activity.finish();
            }
        } catch (Exception e) {
            Log.w("ActivityManagerUtils", "finishActivity时出错了，" + e.getMessage(), e);
        }
    }

    /**
     * 退出系统、杀死进程
     */
    public void exit() {
        // finish only schedules destruction, so the onDestroy removals run after this loop rather
        // than during it.
        for (Activity activity : activities) {
            if (activity != null) {
                try {
                    activity.finish();
                } catch (Exception e) {
                    Log.w("ActivityManagerUtils", "exit时出错了，" + e.getMessage(), e);
                }
            }
        }
        if (activities != null)
            activities.clear();
        // Ends the process with status 0 once every tracked activity has been asked to finish.
        System.exit(0);
    }

    /**
     * 清空Activity栈
     */
    public void finishAll() {
        for (Activity activity : activities) {
            if (activity != null) {
                try {
                    activity.finish();
                } catch (Exception e) {
                    Log.w("ActivityManagerUtils", "finishAll时出错了，" + e.getMessage(), e);
                }
            }
        }
        // Cleared here because the finished activities' own onDestroy removals happen later.
        activities.clear();
    }

    /**
     * 关闭指定名称的activity
     */
    public void finishActivityclass(Class<?> cls) {
        if (activities != null) {
            Activity removeActivity = null;
            for (Activity activity : activities) {
                // Matches the exact runtime class, so subclasses are not matched, and the break
                // means only the first match is finished.
                if (activity.getClass().equals(cls)) {
                    finishActivity(activity);
                    removeActivity = activity;
                    break;
                }
            }
            if (removeActivity != null)
                activities.remove(removeActivity);
        }
    }
}
