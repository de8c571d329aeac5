/*
 * Lets the user pick a preset and hand it back to the caller. Built-in presets (IsPreset equal to
 * OrmConstant.PRESET) appear in an expandable list whose groups all start expanded. Custom presets
 * appear, sorted by UpdateData, in a swipe-menu RecyclerView. Two tabs switch between the lists,
 * and the title bar's right label toggles edit mode, which turns on long-press dragging and a
 * right-side delete menu for custom items. Choosing either kind puts the Preset under "data" and
 * finishes with ACTIVITY_RESULT_CODE1. Drag reorders change UpdateData in memory and reach the
 * database only through save when edit mode ends, while menu deletes reach it at once.
 */
package com.lanberel.solase.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.constant.OrmConstant;
import com.lanberel.solase.constant.UIConstant;
import com.lanberel.solase.orm.dao.PresetDao;
import com.lanberel.solase.orm.entity.Preset;
import com.lanberel.solase.ui.adapter.CustomAdater;
import com.lanberel.solase.ui.adapter.PresetAdataper;
import com.lanberel.solase.utils.ReflectionUtils;
import com.lanberel.solase.utils.constant.ResourcesUtils;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.Collections;
import java.util.List;

public class PresetActivity extends BaseActivity {
    @BindView(R.id.listView1)
    public ExpandableListView listView;
    @BindViews({R.id.presetTv, R.id.customTv})
    public List<TextView> presetTvs;
    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;
    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;
    @BindView(R.id.recyclerView)
    public SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.right)
    public RelativeLayout right;
    private CustomAdater customAdataper;
    private PresetAdataper presetAdataper;
    /**
     * Custom presets in display order; the same list object is given to customAdataper, so each
     * change here is followed by a notify call.
     */
    private List<Preset> customInfos;
    private List<Preset> presetInfos;
    private String[] infos;

    /**
     * True while drag and the delete menu are on; flipped only by the title bar's right button.
     */
    private boolean isEdit = false;
    /**
     * Adds a single delete item, dimen dp_70 wide and as tall as the row, to the right menu;
     * editStatus installs it only in edit mode.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            SwipeMenuItem deleteItem = new SwipeMenuItem(PresetActivity.this)
                    .setBackground(R.drawable.selector_red)
                    .setText(R.string.delete)
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
        }
    };
    /**
     * Deletes a custom preset from the database and the list, then hides the edit label if no
     * custom presets are left.
     */
    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge closeable) {
            Logger.e("SwipeMenuBridge");
            closeable.closeMenu();
            int adapterPosition = closeable.getAdapterPosition();
            // The adapter position indexes customInfos directly, because the adapter shows that
            // list in order.
            Preset preset = customInfos.get(adapterPosition);
            getDaoSession().getPresetDao().delete(preset);
            customInfos.remove(adapterPosition);
            customAdataper.notifyDataSetChanged();
            editVisible();
        }
    };
    private SwipeItemClickListener itemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) { // 单击事件。
            Intent intent = new Intent();
            // Tapping a custom preset returns it with the same result code as a built-in one.
            intent.putExtra("data", customInfos.get(position));
            setResult(UIConstant.ACTIVITY_RESULT_CODE1, intent);
            finish();
        }
    };
    private OnItemMoveListener moveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            // 不同的ViewType不能拖拽换位置。
            if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) return false;
            int fromPosition = srcHolder.getAdapterPosition();
            int toPosition = targetHolder.getAdapterPosition();
            Logger.e("fromPosition:" + fromPosition + "__toPosition:" + toPosition);
            // UpdateData is the sort key at load, so the two items swap values as well as places.
            // Example: A(1) and B(2) at positions 0 and 1 become B(1), A(2) in that order. Nothing
            // is stored until save runs.
            String srcString = customInfos.get(fromPosition).getUpdateData();
            String targetString = customInfos.get(toPosition).getUpdateData();
            customInfos.get(fromPosition).setUpdateData(targetString);
            customInfos.get(toPosition).setUpdateData(srcString);

            Collections.swap(customInfos, fromPosition, toPosition);
            customAdataper.notifyItemMoved(fromPosition, toPosition);
            return true; // 返回true，表示数据交换成功，ItemView可以交换位置。
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            // Removes the item from the list only; nothing is deleted from the database.
            int position = srcHolder.getAdapterPosition();
            Logger.e("position:" + position);
            customInfos.remove(position);
            customAdataper.notifyDataSetChanged();
        }
    };
    /**
     * Greys a row while it is dragged and puts the normal selector back when the drag ends.
     */
    private OnItemStateChangedListener stateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder srcHolder, int actionState) {
            if (actionState == OnItemStateChangedListener.ACTION_STATE_DRAG) {
                Logger.e("onSelectedChanged_ACTION_STATE_DRAG");
                // 拖拽时添加一个特殊背景。
                srcHolder.itemView.setBackgroundColor(ContextCompat.getColor(PresetActivity.this, R.color.bg_bb979797));
            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_SWIPE) {
                Logger.e("onSelectedChanged_ACTION_STATE_SWIPE");
            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_IDLE) {
                Logger.e("onSelectedChanged_ACTION_STATE_IDLE");
                ViewCompat.setBackground(srcHolder.itemView, ContextCompat.getDrawable(PresetActivity.this, R.drawable.selector_wite));
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_preset;
    }

    @Override
    public void titleBar() {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setOnItemStateChangedListener(stateChangedListener);
        recyclerView.setOnItemMoveListener(moveListener);
        recyclerView.setSwipeItemClickListener(itemClickListener);
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);

        titleTvs.get(1).setText(R.string.preset);
        titleTvs.get(2).setText(R.string.edit);
        switchPreset(true);
        PresetDao presetDao = getDaoSession().getPresetDao();
        // Ascending UpdateData gives custom presets the order saved by the last drag and save.
        customInfos = presetDao.queryBuilder().where(PresetDao.Properties.IsPreset.eq(OrmConstant.PRESET_CUSTOM)).orderAsc(PresetDao.Properties.UpdateData).list();
        presetInfos = presetDao.queryBuilder().where(PresetDao.Properties.IsPreset.eq(OrmConstant.PRESET)).list();
        infos = getResources().getStringArray(R.array.perset_infos);
        presetAdataper = new PresetAdataper(this,presetInfos);
        customAdataper = new CustomAdater(this, customInfos, recyclerView);
        listView.setAdapter(presetAdataper);
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                boolean groupExpanded = parent.isGroupExpanded(groupPosition);
                // Passes the state the group will have after this click; returning false lets the
                // list expand or collapse it as usual.
                presetAdataper.setGroupIoc(v,!groupExpanded,groupPosition);
                return false;
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Children hold Integer resource ids, which setActivityReslt matches against
                // Preset.getResId.
                Integer child = (Integer) presetAdataper.getChild(groupPosition, childPosition);
                setActivityReslt(child);
                return false;
            }
        });
        for (int i=0;i<presetAdataper.getGroupCount();i++){
            listView.expandGroup(i);
        }
        recyclerView.addItemDecoration(new DefaultItemDecoration(ResourcesUtils.getColor(R.color.bg_979797)));
        recyclerView.setAdapter(customAdataper);
        // Starts outside edit mode, and hides the edit label when there are no custom presets.
        editStatus(isEdit);
        editVisible();
    }

    /**
     * Only ever hides the edit label; nothing here shows it again.
     */
    public void editVisible() {
        if (customInfos == null || customInfos.size() == 0) {
            titleTvs.get(2).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Swiping a row away stays off in both modes; edit mode adds long-press drag and the delete
     * menu creator, with the adapter set to null and back around that change.
     */
    public void editStatus(boolean isEdit) {
        if (isEdit) {
            recyclerView.setItemViewSwipeEnabled(false);
            recyclerView.setLongPressDragEnabled(true);
            recyclerView.setAdapter(null);
            recyclerView.setSwipeMenuCreator(swipeMenuCreator);
            recyclerView.setAdapter(customAdataper);
        } else {
            recyclerView.setItemViewSwipeEnabled(false);
            recyclerView.setLongPressDragEnabled(false);
            recyclerView.setAdapter(null);
            // Clears the menu creator through reflection, so this relies on the library keeping a
            // field named mSwipeMenuCreator.
            ReflectionUtils.setField(recyclerView, "mSwipeMenuCreator", null);
            recyclerView.setAdapter(customAdataper);
        }
        customAdataper.notifyDataSetChanged();
    }

    @OnClick({R.id.left, R.id.right, R.id.presetTv, R.id.customTv})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.presetTv:
                switchPreset(true);
                break;
            case R.id.customTv:
                switchPreset(false);
                break;
            case R.id.right:
                // The mode is read from the label: showing the edit string means editing has not
                // started yet.
                if (ResourcesUtils.getString(R.string.edit).equals(titleTvs.get(2).getText().toString())) {
                    isEdit = true;
                    editStatus(isEdit);
                    titleTvs.get(2).setText(R.string.save);
                } else {
                    // Stores the UpdateData swaps made by dragging before edit mode is left.
                    save();
                    isEdit = false;
                    editStatus(isEdit);
                    titleTvs.get(2).setText(R.string.edit);
                }
                break;
        }
    }

    /**
     * Writes every custom preset back; an empty or missing list skips the DAO.
     */
    private void save() {
        if(customInfos==null||customInfos.size()==0){
            return;
        }
        PresetDao presetDao = getDaoSession().getPresetDao();
        for (Preset preset:customInfos){
            presetDao.update(preset);
        }
    }

    /**
     * Highlights the chosen tab and shows only its list; the edit button ('right') appears only on
     * the custom tab.
     */
    private void switchPreset(boolean isPreset) {
        if (isPreset) {
            presetTvs.get(0).setSelected(true);
            presetTvs.get(1).setSelected(false);
            presetTvs.get(0).setTextColor(ResourcesUtils.getColor(R.color.text_1581dc));
            presetTvs.get(1).setTextColor(ResourcesUtils.getColor(R.color.text_ffffff));
            // INVISIBLE rather than GONE keeps the button's space in the title bar.
            right.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            presetTvs.get(0).setSelected(false);
            presetTvs.get(1).setSelected(true);
            presetTvs.get(0).setTextColor(ResourcesUtils.getColor(R.color.text_ffffff));
            presetTvs.get(1).setTextColor(ResourcesUtils.getColor(R.color.text_1581dc));
            right.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the first built-in preset whose resId equals pid; with no match the activity stays
     * open and no result is set.
     */
    public void setActivityReslt(int pid){
        Preset preset = null;
        for(Preset p:presetInfos){
            if(p.getResId()==pid){
                preset = p;
                break;
            }
        }
        if(preset==null){
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("data", preset);
        setResult(UIConstant.ACTIVITY_RESULT_CODE1, intent);
        finish();
    }

    public boolean isEdit() {
        return isEdit;
    }
}
