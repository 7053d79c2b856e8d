/*
 * Supplies a fixed set of five TutorialFragment pages to a ViewPager. The fragments are built once
 * in the constructor, each given its index through fragmentPosition, and getItem hands back the
 * prebuilt instance for a position.
 */
package com.cytafen.ios.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cytafen.ios.ui.fragments.TutorialFragment;

import java.util.ArrayList;

public class TutorialPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

    public TutorialPagerAdapter(FragmentManager fm) {
        super(fm);
        setFragments();
    }

    @Override
    public int getCount() {
        return fragmentArrayList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // getCount reports 5, so the pager asks for positions 0 to 4, and each returns the
        // fragment built at that index.
        if (position == 0) {
            return fragmentArrayList.get(0);
        } else if (position == 1) {
            return fragmentArrayList.get(1);
        } else if (position == 2) {
            return fragmentArrayList.get(2);
        } else if (position == 3) {
            return fragmentArrayList.get(3);
        } else if (position == 4) {
            return fragmentArrayList.get(4);
        } else {
            return null;
        }
    }

    private void setFragments() {
        fragmentArrayList.clear();
        // This loop bound sets the page count that getCount later reports.
        for (int i = 0; i < 5; i++) {
            TutorialFragment fragment = new TutorialFragment();
            fragment.fragmentPosition = i;
            fragmentArrayList.add(fragment);
        }
    }
}
