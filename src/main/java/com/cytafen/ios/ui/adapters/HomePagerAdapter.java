/*
 * Supplies a ViewPager with fragments copied into a new list at construction, so later additions
 * to or removals from the caller's list do not change the pager's pages.
 */
package com.cytafen.ios.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragment_list= new ArrayList<>();

    public HomePagerAdapter(FragmentManager fm,List<Fragment> fragmentList) {
        super(fm);
        fragment_list.addAll(fragmentList);

    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 map to the same index, and every position from 4 up returns the
        // fragment at index 4. getCount bounds the positions by the list size.
        if(position == 0)
            return fragment_list.get(0);
        else if(position == 1)
            return fragment_list.get(1);
        else if(position == 2)
            return fragment_list.get(2);
        else if(position == 3)
            return fragment_list.get(3);
        else
            return fragment_list.get(4);
    }

    @Override
    public int getCount() {
        return fragment_list.size();
    }

}
