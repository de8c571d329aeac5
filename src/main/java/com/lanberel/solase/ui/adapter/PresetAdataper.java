/*
 * Feeds an expandable list whose groups are preset categories and whose children are preset
 * resource ids shown as text. The list-based constructor reads the group titles from a string
 * array and sorts presets into five child lists by type, in the order surgical, periodontal, pulp,
 * oral beauty, biological, so child list i belongs to group i. A status map keeps each group's
 * selected flag. getGroupView reads that flag, and setGroupIoc updates it together with the
 * visible icon.
 */
package com.lanberel.solase.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanberel.solase.R;
import com.lanberel.solase.component.moreLanguage.AppLanguage;
import com.lanberel.solase.constant.OrmConstant;
import com.lanberel.solase.orm.entity.Preset;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PresetAdataper extends BaseExpandableListAdapter {

    /**
     * Child list i holds the resource ids of the presets in group i; it stays null when the
     * adapter is built from a plain string array.
     */
    private List<List<Integer>> childList;
    private String[] list;
    private List<Preset> infos;
    private SoftReference<Activity> mActivity;
    /**
     * Maps group index to its selected flag. Both constructors fill every index below list.length,
     * so the unboxing in getGroupView finds a value.
     */
    private Map<Integer, Boolean> status;


    /**
     * With this constructor, childList stays null, so getChildrenCount reports 0. Every group
     * starts selected.
     */
    public PresetAdataper(Activity context, String[] list) {
        this.mActivity = new SoftReference<>(context);
        this.list = list;
        status = new HashMap<>();
        for (int i = 0; i < list.length; i++) {
            status.put(i, true);
        }
    }

    public PresetAdataper(Activity context, List<Preset> infos) {
        this.mActivity = new SoftReference<>(context);
        this.infos = infos;
        // The group count comes from this array while exactly five child lists are built below, so
        // the array's length and order must match the five type checks.
        this.list = context.getResources().getStringArray(R.array.perset_type);
        status = new HashMap<>();
        childList = new ArrayList<>();
        List<Integer> list1 = new ArrayList<>();
        List<Integer> list2 = new ArrayList<>();
        List<Integer> list3 = new ArrayList<>();
        List<Integer> list4 = new ArrayList<>();
        List<Integer> list5 = new ArrayList<>();
        // Each matching preset is appended in input order; a preset whose type matches none of the
        // five constants is left out of every group.
        for (Preset preset : infos) {
            if (OrmConstant.PRESET_TYPE_SURGICAL == preset.getType()) {
                list1.add(preset.getResId());
            }
            if (OrmConstant.PRESET_TYPE_PERIODONTAL == preset.getType()) {
                list2.add(preset.getResId());
            }
            if (OrmConstant.PRESET_TYPE_PULP == preset.getType()) {
                list3.add(preset.getResId());
            }
            if (OrmConstant.PRESET_TYPE_ORAL_BEAUTY == preset.getType()) {
                list4.add(preset.getResId());
            }
            if (OrmConstant.PRESET_TYPE_BIOLOGICAL == preset.getType()) {
                list5.add(preset.getResId());
            }
        }
        childList.add(list1);
        childList.add(list2);
        childList.add(list3);
        childList.add(list4);
        childList.add(list5);

        for (int i = 0; i < list.length; i++) {
            status.put(i, true);
        }
    }

    @Override
    public int getGroupCount() {
        return list.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reports 0 when childList is null; otherwise groupPosition must be below
        // childList.size(), which is 5.
        if (childList != null && childList.size() > 0) {
            return childList.get(groupPosition).size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the boxed resource id, the same value getChildView turns into text.
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity.get()).inflate(R.layout.item_preset, null);
            ViewHodler viewHodler = new ViewHodler();
            viewHodler.setView(convertView);
            convertView.setTag(viewHodler);
        }
        ViewHodler viewHodler = (ViewHodler) convertView.getTag();
        // Visibility and selection are set on every bind because the row may be recycled.
        viewHodler.iocIv.setVisibility(View.VISIBLE);
        viewHodler.iocIv.setSelected(status.get(groupPosition));
        viewHodler.contentTv.setText(list[groupPosition]);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity.get()).inflate(R.layout.item_preset, null);
            ViewHodler viewHodler = new ViewHodler();
            viewHodler.setView(convertView);
            convertView.setTag(viewHodler);
        }
        ViewHodler viewHodler = (ViewHodler) convertView.getTag();
        // The text comes from AppLanguage.getPerset applied to the child's resource id; the icon's
        // state is not changed here.
        viewHodler.contentTv.setText(AppLanguage.getPerset(childList.get(groupPosition).get(childPosition)));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public static class ViewHodler {
        @BindView(R.id.contentTv)
        public TextView contentTv;
        @BindView(R.id.iocIv)
        public ImageView iocIv;


        public void setView(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * v must be a view produced by this adapter, since its tag is cast to ViewHodler. Storing the
     * flag in status keeps the icon correct when getGroupView rebinds the row.
     */
    public void setGroupIoc(View v, boolean selected, int groupPosition) {
        ViewHodler viewHodler = (ViewHodler) v.getTag();
        viewHodler.iocIv.setSelected(selected);
        status.put(groupPosition, selected);
    }
}
