/*
 * FragmentPagerAdapter that pages a ViewPager over a fragment list that can be replaced. setList
 * and addFragment change the list and call notifyDataSetChanged. Because getItemPosition reports
 * every page as gone, the pager then rebuilds its pages from getItem. Item ids come from the tab
 * beans when they are supplied, so a fragment's tag follows its bean instance. clear uses
 * reflection to empty the fragment manager's internal added and active collections, so cached
 * fragments are not reused.
 */
package com.lannonex.co2creditnew.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lannonex.co2creditnew.bean.BonusTabBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Only the three-argument constructor sets fragments and tabBeans. After the two-argument one,
 * getCount needs setList or addFragment first, and getItemId falls back to the position.
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Kept only so clear can reach the manager's private fields.
     */
    private FragmentManager fm;
    private List<Fragment> fragments;
    private List<BonusTabBean> tabBeans;

    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<BonusTabBean> tabBeans) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
        this.tabBeans = tabBeans;
    }
    public TabFragmentAdapter(FragmentManager fm, int behavior) {
        super(fm,behavior);
        this.fm = fm;
    }

    public void setList(List<Fragment> list){
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.fragments = list ==null ?new ArrayList<Fragment>(): list;
        this.notifyDataSetChanged();
    }

    public void addFragment(Fragment fragment){
        if (fragments ==null) {
            fragments = new ArrayList<>();
        }
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }


    @Override
    public long getItemId(int position) {
        // tabBeans, when given, must be at least as long as fragments. BonusTabBean does not
        // override hashCode, so the id follows the bean instance, not its tab values.
        return tabBeans == null ? super.getItemId(position) : tabBeans.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and re-create every page on each
        // notifyDataSetChanged, so changes from setList and addFragment show up, at the cost of
        // rebuilding pages that did not change.
        return POSITION_NONE;
    }

    /**
     * 清除缓存的fragment
     */
    public void clear(ViewPager viewPager) {
        if (viewPager == null) {
            return;
        }
        if (viewPager.getAdapter() == null) {
            return;
        }
        // getDeclaredField looks only at the runtime class of fm, not its superclasses. If either
        // field is missing or has another type, the exception is printed; if mAdded was already
        // emptied before mActive failed, it stays emptied.
        Class<?> cls = fm.getClass();
        try {
            Field mAdded = cls.getDeclaredField("mAdded");
            mAdded.setAccessible(true);
            ArrayList<Fragment> fs =  (ArrayList<Fragment>)mAdded.get(fm);
            fs.clear();
            Field mActive = cls.getDeclaredField("mActive");
            mActive.setAccessible(true);
            HashMap<Integer, Fragment> fa = (HashMap<Integer, Fragment>) mActive.get(fm);
            fa.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
