/*
 * Feeds a fragment pager with CategoryFragment pages and titles each tab with its fragment's
 * category name. addFragmentArrayList replaces the whole set, and getItem and getPageTitle both
 * resolve a position against that same list.
 */
package com.cytafen.ios.ui.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cytafen.ios.ui.fragments.CategoryFragment;

import java.util.ArrayList;

public class CartPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<CategoryFragment> fragmentArrayList = new ArrayList<>();
    public Context context;

    public CartPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // The loop returns the fragment at an in-range position. Any other position falls back to
        // the first fragment.
        for (int i = 0; i < fragmentArrayList.size(); i++) {
            if (position == i){
                return fragmentArrayList.get(i);
            }
        }
        return fragmentArrayList.get(0);

    }

    @Override
    public int getCount() {
        return fragmentArrayList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        for (int i = 0; i < fragmentArrayList.size(); i++) {
            if (position == i){
                return fragmentArrayList.get(i).category.name;
            }
        }
        // Uses the same fallback as getItem, so an out-of-range position gets the first category's
        // name.
        return  fragmentArrayList.get(0).category.name;
    }

    public void addFragmentArrayList(ArrayList<CategoryFragment> fragmentArrayList) {
        this.fragmentArrayList.clear();
        this.fragmentArrayList.addAll(fragmentArrayList);
        notifyDataSetChanged();
    }
}
