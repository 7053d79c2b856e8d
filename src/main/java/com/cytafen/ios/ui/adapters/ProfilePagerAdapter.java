/*
 * Feeds the profile ViewPager from a public fragment list. getItem and getCount read that list
 * directly. The pager only learns of new pages when they are set through addFragmentArrayList,
 * which calls notifyDataSetChanged.
 */
package com.cytafen.ios.ui.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cytafen.ios.R;

import java.util.ArrayList;

/**
 * Tabs of the profile screen. The only tab so far is the order history (HistoryFragment), so every
 * page is titled "history".
 */
public class ProfilePagerAdapter extends FragmentPagerAdapter {
    public ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    public Context context;

    public ProfilePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentArrayList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentArrayList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every position gets the same title string, whatever fragment it holds.
        return context.getString(R.string.history);
    }

    /**
     * Replaces all pages; the argument's contents are copied, not kept.
     */
    public void addFragmentArrayList(ArrayList<Fragment> fragmentArrayList) {
        // Passing this adapter's own list leaves it empty, because the list is cleared before the
        // copy.
        this.fragmentArrayList.clear();
        this.fragmentArrayList.addAll(fragmentArrayList);
        notifyDataSetChanged();
    }
}
