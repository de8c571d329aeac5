/*
 * Pages through a list of media paths in a ViewPager hosted by PhotoActivity, one zoomable
 * PhotoView per page. instantiateItem inflates the page, loads the path's content URI with Glide
 * and shows a play overlay for video paths. It attaches two handlers: tapping the overlay opens
 * the video screen with that path, and a long press on the image asks for confirmation before
 * PhotoActivity.delFile removes that position. The page view itself is the key object that
 * ViewPager passes back to isViewFromObject and destroyItem.
 */
package com.lanberel.solase.ui.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.lanberel.solase.R;
import com.lanberel.solase.ui.IntentManager;
import com.lanberel.solase.ui.activity.PhotoActivity;
import com.lanberel.solase.ui.dialog.DialogManager;
import com.lanberel.solase.utils.SuffixeUtils;
import com.lanberel.solase.utils.constant.PhotoUtil;

import java.lang.ref.SoftReference;
import java.util.List;

public class ImageAdapter extends PagerAdapter {
    private LayoutInflater layoutInflater;
    private List<String> list;
    private SoftReference<PhotoActivity> context;
    /**
     * The list size is captured when the adapter is built; getItemPosition compares it with the
     * current size.
     */
    private int count;

    public ImageAdapter(PhotoActivity context, List<String> list) {
        this.context = new SoftReference<>(context);
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
        count = list.size();

    }

    @Override
    public int getCount() {
        if (null != list && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as the key, so comparing identity is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = layoutInflater.inflate(R.layout.item_pager_image, null);
        PhotoView photoView = view.findViewById(R.id.photoView);
        ImageView showPlayView = view.findViewById(R.id.showPlay);
        showPlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is read from the tag set on this view at the end of instantiateItem.
                playVideo((String) v.getTag(R.id.showPlay));
            }
        });

        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position is stored as an Integer under the same tag key the overlay uses for
                // its path string. The two tags sit on different views, so they do not collide.
                showDelFile((int) v.getTag(R.id.showPlay));
                // Returning false leaves the long press unconsumed.
                return false;

            }
        });

        Glide.with(context.get()).load(PhotoUtil.getContentUri(context.get(), list.get(position))).into(photoView);

        if (SuffixeUtils.isVideo(list.get(position))) {
            showPlayView.setVisibility(View.VISIBLE);
        } else {
            showPlayView.setVisibility(View.GONE);
        }
        showPlayView.setTag(R.id.showPlay, list.get(position));
        photoView.setTag(R.id.showPlay, position);
        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // If the list size differs from the size seen at construction, ViewPager is told to drop
        // the page and rebuild it. With an unchanged size, pages get the default answer,
        // POSITION_UNCHANGED. For example, after a delete shrinks 5 paths to 4, every existing
        // page reports POSITION_NONE on the next notifyDataSetChanged.
        if (count != getCount()) {
            return PagerAdapter.POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    private void playVideo(String path) {
        Intent intent = new Intent();
        intent.putExtra("data", path);
        // The path travels to the video screen as the "data" extra.
        IntentManager.toVideoActivity(context.get(), intent);
    }

    private void showDelFile(final int position) {
        final Dialog dialog = DialogManager.showYesInfo(context.get(), R.string.dialog_del_photo, 0);
        // textview4 confirms the delete and then closes the dialog; textview3 only closes it.
        dialog.findViewById(R.id.textview4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.get().delFile(position);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.textview3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
