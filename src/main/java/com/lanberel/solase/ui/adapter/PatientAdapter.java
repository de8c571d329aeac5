/*
 * Shows a list of SortModel entries as rows with a name, and shows a letter header only on the
 * first row of each letter group. Each row view is inflated once and keeps a ViewHodler in its
 * tag, so recycled views skip the lookup. getView decides on the header by comparing the row's
 * position with the first position that getPositionForSection finds for the row's section.
 */
package com.lanberel.solase.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.lanberel.solase.R;
import com.lanberel.solase.component.letterSort.SortModel;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * @describe 患者设置列表处理类
 */
public class PatientAdapter extends BaseAdapter {
    /**
     * The activity is held softly and is only used as the inflater's context in getView.
     */
    private SoftReference<Activity> mActivity;
    private List<SortModel> list;

    public PatientAdapter(Activity activity, List<SortModel> list) {
        mActivity = new SoftReference<Activity>(activity);
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows, so getView is never asked for a position.
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflation and binding happen only for a fresh view; a recycled view already carries
            // its holder in the tag.
            convertView = LayoutInflater.from(mActivity.get()).inflate(R.layout.item_patient, null);
            ViewHodler viewHodler = new ViewHodler();
            viewHodler.setView(convertView);
            convertView.setTag(viewHodler);
        }
        ViewHodler viewHodler = (ViewHodler) convertView.getTag();
        viewHodler.textViews.get(0).setText(list.get(position).getName());
        int section = getSectionForPosition(position);
        // For sort letters "A", "A", "B": position 1 has section 'A' (65), the first 'A' is at 0,
        // so its header is hidden. Position 2 maps to itself, so "B" is shown.
        if (position == getPositionForSection(section)) {
            viewHodler.textViews.get(1).setVisibility(View.VISIBLE);
            viewHodler.textViews.get(1).setText(list.get(position).getSortLetters());
        } else {
            viewHodler.textViews.get(1).setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * The section is the character code of the first sort letter, taken as stored. The sort
     * letters must not be empty.
     */
    public int getSectionForPosition(int position) {
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * Scans from the top and returns the first index whose upper-cased first letter equals the
     * section code, or -1 if none matches.
     */
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Static holder whose two text views ButterKnife fills in list order when setView binds it to
     * a row.
     */
    public static class ViewHodler {
        @BindViews({R.id.userName, R.id.latterTv})
        public List<TextView> textViews;

        public void setView(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
