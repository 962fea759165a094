/*
 * Wraps AndPermission runtime requests in static helpers that report results through
 * java.util.Observer callbacks. Each helper builds a permission array and, for camera and audio,
 * installs a default denied observer that toasts the denied permission names. The helpers then all
 * call requestPermission. It starts the request, hands the readable names of granted or denied
 * permissions to the observers as the update argument, and, when asked, opens a dialog that leads
 * to the app's system settings page for permissions denied with "don't ask again".
 */
package com.lannonex.co2creditnew.permission;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.lannonex.co2creditnew.R;
import com.lannonex.co2creditnew.utils.ToastUtils;
import com.lannonex.co2creditnew.utils.Utils;
import com.lannonex.co2creditnew.views.GeneralDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class PermissionManager {

    private static final String TAG = PermissionManager.class.getSimpleName();

    /**
     * Passed to the library's settings launch in setPermission, so the activity's result handling
     * can recognise the return from the settings page by this value.
     */
    private static final int REQUEST_CODE_SETTING = 7001; // 系统跳转到应用设置界面的请求码。



    /**
     * “读取”、“写入”存储的权限许可申请。
     *
     * @param obsOnGranted 权限许可申请成功后的回调处理（可为 null）。
     * @param obsOnDenied  权限许可申请失败后的回调处理（可为 null）。
     */
    public static void requestPermission_STORAGE(final Activity activity,
                                                 final Observer obsOnGranted,
                                                 final Observer obsOnDenied,
                                                 final boolean showSettingIfDenied) {
        // Unlike the camera and audio helpers, this one passes the caller's showSettingIfDenied
        // through and installs no default denied observer, so a null obsOnDenied means no toast.
        requestPermission(activity, obsOnGranted, obsOnDenied, showSettingIfDenied,
                Permission.READ_EXTERNAL_STORAGE,
                Permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * “Camera”录像、“RECORD_AUDIO录音权限”申请。
     *
     * @param obsOnGranted 权限许可申请成功后的回调处理（可为 null）。
     * @param obsOnDenied  权限许可申请失败后的回调处理（可为 null）。
     */
    public static void requestPermission_CAMERA_$_RECORD_AUDIO(final Activity activity,
                                                               final Observer obsOnGranted,
                                                               Observer obsOnDenied) {
        // Both permissions go in one request, so the granted and denied callbacks each receive
        // whichever subset fell into that outcome.
        String[] permissionArray =
                new String[]{
                        Permission.CAMERA,
                        Permission.RECORD_AUDIO};

        // When the caller gives no denied observer, a default one toasts the denied names, so a
        // denial is never silent on this path.
        if (obsOnDenied == null) {
            obsOnDenied = new Observer() {
                @Override
                public void update(Observable observable, Object o) {
                    // The cast holds because requestPermission always passes the List<String> from
                    // Permission.transformText as the update argument.
                    List<String> permissionNames = (List<String>) o;
                    // MessageFormat formats a List argument with its toString, so two names A and
                    // B fill the first placeholder as "[A, B]".
                    String msg = MessageFormat.format(activity.getResources().getString(R.string
                            .rb_permission_fail_to_cancel), permissionNames);
                    Log.w(TAG, "[动态权限onDenied]" + msg);
                    ToastUtils.showToast(activity, msg);
                }
            };
        }
        // Forces showSettingIfDenied to true, so a permanent denial also brings up the settings
        // dialog.
        requestPermission(activity, obsOnGranted, obsOnDenied, true, permissionArray);
    }

    /**
     * “CAMERA”录像权限申请。
     *
     * @param obsOnGranted 权限许可申请成功后的回调处理（可为 null）。
     * @param obsOnDenied  权限许可申请失败后的回调处理（可为 null）。
     */
    public static void requestPermission_CARMERA(final Activity activity,
                                                 final Observer obsOnGranted,
                                                 Observer obsOnDenied) {
        // Same flow as the camera and audio helper, but for the camera alone.
        String[] permissionArray = new String[]{Permission.CAMERA};

        if (obsOnDenied == null) {
            obsOnDenied = new Observer() {
                @Override
                public void update(Observable observable, Object o) {
                    List<String> permissionNames = (List<String>) o;
                    String msg = MessageFormat.format(activity.getResources().getString(R.string
                            .rb_permission_fail_to_cancel), permissionNames);
                    Log.w(TAG, "[动态权限onDenied]" + msg);
                    ToastUtils.showToast(activity, msg);
                }
            };
        }
        requestPermission(activity, obsOnGranted, obsOnDenied, true, permissionArray);
    }

    /**
     * “RECORD_AUDIO录音权限”申请。
     *
     * @param obsOnGranted 权限许可申请成功后的回调处理（可为 null）。
     * @param obsOnDenied  权限许可申请失败后的回调处理（可为 null）。
     */
    public static void requestPermission_RECORD_AUDIO(final Activity activity,
                                                      final Observer obsOnGranted,
                                                      Observer obsOnDenied) {
        // Same flow again, for audio recording alone.
        String[] permissionArray = new String[]{Permission.RECORD_AUDIO};

        if (obsOnDenied == null) {
            obsOnDenied = new Observer() {
                @Override
                public void update(Observable observable, Object o) {
                    List<String> permissionNames = (List<String>) o;
                    String msg = MessageFormat.format(activity.getResources().getString(R.string
                            .rb_permission_fail_to_cancel), permissionNames);
                    Log.w(TAG, "[动态权限onDenied]" + msg);
                    ToastUtils.showToast(activity, msg);
                }
            };
        }
        requestPermission(activity, obsOnGranted, obsOnDenied, true, permissionArray);
    }


    /**
     * 基本的动态权限申请。
     *
     * @param obsOnGranted          权限许可申请成功后的回调处理（可为 null）。
     * @param obsOnDenied           权限许可申请失败后的回调处理（可为 null）。
     * @param showSettingIfDenied   如果拒绝权限且选中了“不再提醒”，是否需要自动弹出设置对话框提示用户自行手动设置。
     * @param permissionArray       动态权限申请列表（不可为 null）。
     */
    public static void requestPermission(final Activity activity,
                                         final Observer obsOnGranted,
                                         final Observer obsOnDenied,
                                         final boolean showSettingIfDenied,
                                         final String... permissionArray) {
        // Computed once from the full request and used only in the log lines; the observers get
        // names built from the library's own result list.
        final List<String> permissionNames = Permission.transformText(activity, permissionArray);
        AndPermission.with(activity)
                .runtime()
                .permission(permissionArray)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Log.i(TAG, "[动态权限onGranted]权限" + Arrays.toString(permissionNames.toArray()) + "获取成功。");
                        // Only the permissions in this callback's list are converted and passed
                        // on; the Observable argument of update is always null.
                        List<String> names = Permission.transformText(activity, permissions);
                        if (obsOnGranted != null) {
                            obsOnGranted.update(null, names);
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Log.e(TAG, "[动态权限onDenied]权限" + Arrays.toString(permissionNames.toArray()) + "获取失败！");
                        List<String> names = Permission.transformText(activity, permissions);

                        // The observer runs before the "don't ask again" check, so its toast and
                        // the settings dialog can both appear for one denial.
                        if (obsOnDenied != null) {
                            obsOnDenied.update(null, names);
                        }

                        if (showSettingIfDenied) {
                            // 如果是“拒绝”并且是“不再提醒”，那么弹个提示框提示用户手动去设置。
                            if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                                showSettingDialog(activity, permissions);
                            }
                        }
                    }
                }).start();

    }

    /**
     * 如果拒绝权限且选中了“不再提醒”，弹出设置对话框提示用户自行手动设置。
     *
     * @param permissions 权限列表。
     */
    public static void showSettingDialog(final Activity context, final List<String> permissions) {
        // The format takes the app name as argument 0 and the bracketed list of permission names
        // as argument 1.
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = MessageFormat.format(context.getResources().getString(R.string.rb_permission_setting_content), Utils.getAppName(context), permissionNames);
        final GeneralDialog generalDialog = new GeneralDialog(context);
        generalDialog.setMessage(message);
        generalDialog.setTitle(context.getString(R.string.rb_permission_setting_title));
        generalDialog.setPositiveButton(
                context.getString(R.string.rb_permission_setting_btn_go),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        generalDialog.dismiss();
                        // The dialog is dismissed before the settings page is launched, so it does
                        // not stay over the activity when the user comes back.
                        setPermission(context);
                    }
                });
        generalDialog.setNegativeButton(
                context.getString(R.string.cancel),
                null);
        generalDialog.show();
    }

    /**
     * 设置权限，请求码REQUEST_CODE_SETTING。
     */
    public static void setPermission(Activity activity) {
        // Opens the app's permission settings through AndPermission; the outcome is not reported
        // to any observer here.
        AndPermission.with(activity)
                .runtime()
                .setting()
                .start(REQUEST_CODE_SETTING);
    }
}
