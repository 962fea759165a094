/*
 * Serves a fixed list of Fragment pages to a ViewPager: the page count is the list size and page i
 * is the list's i-th fragment instance.
 */
package com.lannonex.co2creditnew.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The five pages of MainActivity.
 */
public class HomePageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public HomePageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Held by reference; the list is not copied.
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
