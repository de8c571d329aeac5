package com.lanberel.solase.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Home pages, one fragment each. While the laser fires only page 0 (operation) is offered, so the
 * pager cannot be swiped to another page.
 */
public class HomeAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;
    private boolean isOpenLaser = false;

    public HomeAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        if (isOpenLaser) {
            return 1;
        }
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    /**
     * The other pages keep their fragments; they are only left out of the count until the laser
     * stops.
     */
    public void openLaser(boolean isOpen) {
        isOpenLaser = isOpen;
        notifyDataSetChanged();
    }
}
