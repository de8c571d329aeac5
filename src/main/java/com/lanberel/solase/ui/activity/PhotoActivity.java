/*
 * Shows a swipeable gallery of the image paths in a SetParameter passed in the launching Intent
 * under "data", opening at the page index passed as "obj". initView builds an ImageAdapter over
 * that path list and sets the pager to the index. Page selections update currPosition and the "n /
 * total" counter through setPosition. delFile drops a path from the list, stores the shortened
 * list through the DAO, deletes the file on disk when its path contains "/solase", then refreshes
 * the adapter and the counter.
 */
package com.lanberel.solase.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.talvalia.commonlibrary.io.FileUtils;
import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.orm.entity.SetParameter;
import com.lanberel.solase.ui.adapter.ImageAdapter;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class PhotoActivity extends BaseActivity {
    @BindView(R.id.leftIv)
    public ImageView leftIv;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.positionTv)
    public TextView positionTv;
    private SetParameter setParameter;
    private List<String> imagePaths;
    private ImageAdapter imageAdapter;
    /**
     * Zero-based index of the page on screen; the counter always shows it plus one.
     */
    private int currPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // The extra must hold a SetParameter, because its image paths are read straight away.
            setParameter = (SetParameter) intent.getSerializableExtra("data");
            imagePaths = setParameter.getImagePaths();
            currPosition = intent.getIntExtra("obj", 0);
            imageAdapter = new ImageAdapter(this, imagePaths);
            viewPager.setAdapter(imageAdapter);
            viewPager.setCurrentItem(currPosition);
            // The counter is one-based: opening at index 2 of 5 paths shows "3 / 5".
            setPosition(currPosition + 1);
            viewPager.setOffscreenPageLimit(1);
        }
    }

    @OnClick(R.id.leftIv)
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.leftIv:
                finish();
                break;
        }
    }

    @Override
    public void titleBar() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        isAppOnForegroundOff = true;
    }

    @OnPageChange(value = R.id.viewPager, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageSelected(int position) {
        currPosition = position;
        setPosition(currPosition + 1);
    }

    /**
     * Writes "position / size"; with an empty list the position is forced to 0, so it reads "0 /
     * 0".
     */
    private void setPosition(int position) {
        int size = imagePaths.size();
        if (size == 0) {
            position = 0;
        }
        positionTv.setText(position + " / " + imagePaths.size());
    }

    /**
     * Does nothing when no SetParameter was received; position must be a valid index into
     * imagePaths.
     */
    public void delFile(int position) {
        if (setParameter == null) {
            return;
        }
        String path = imagePaths.get(position);
        imagePaths.remove(position);
        setParameter.setImagePaths(imagePaths);
        getDaoSession().getSetParameterDao().update(setParameter);
        try {
            // Only paths containing "/solase" are removed from disk; others are only dropped from
            // the list. An IOException is printed and the list change stays.
            if (path.contains("/solase")) {
                FileUtils.deleteFile(new File(path));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageAdapter.notifyDataSetChanged();
        // The counter is rebuilt from currPosition and capped at the new size: deleting the last
        // of 3 pages (currPosition 2) gives 3, shown as "2 / 2".
        position = currPosition + 1;
        setPosition(position > imagePaths.size() ? imagePaths.size() : position);
    }
}
