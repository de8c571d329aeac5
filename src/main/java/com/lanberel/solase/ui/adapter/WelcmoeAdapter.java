/*
 * Pages through a fixed list of prebuilt views, where each page is the view itself.
 * instantiateItem adds the view at a position to the container and returns that view as the page
 * key, which isViewFromObject compares by identity. destroyItem removes the same view. A null or
 * empty list gives zero pages.
 */
package com.lanberel.solase.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.SoftReference;
import java.util.List;

public class WelcmoeAdapter extends PagerAdapter {


    private List<View> list;
    private SoftReference<Context> context;

    public WelcmoeAdapter(Context context, List<View> list) {
        this.context = new SoftReference<>(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view must have no parent yet, or addView throws an IllegalStateException.
        container.addView(list.get(position));
        return list.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(list.get(position));
    }
}
