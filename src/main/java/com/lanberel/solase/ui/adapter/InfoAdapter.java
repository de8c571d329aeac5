/*
 * Lists LaserInfo records as rows of item_info, each showing a date-time text and a duration
 * formatted by Utils.getTime. getView also decides, for each position, whether the row's top and
 * bottom line views are visible. As a result, lines appear between rows but not above the first
 * row or below the last.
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
import com.lanberel.solase.orm.entity.LaserInfo;
import com.lanberel.solase.utils.Utils;

import java.lang.ref.SoftReference;
import java.util.List;

public class InfoAdapter extends BaseAdapter {
    private List<LaserInfo> list;
    private SoftReference<Activity> mActivity;

    public InfoAdapter(Activity activity, List<LaserInfo> list) {
        mActivity = new SoftReference<>(activity);
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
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
        if (null == convertView) {
            convertView = LayoutInflater.from(mActivity.get()).inflate(R.layout.item_info, null);
            ViewHodler hodler = new ViewHodler();
            hodler.setView(convertView);
            convertView.setTag(hodler);
        }
        ViewHodler viewHodler = (ViewHodler) convertView.getTag();
        // The top line is hidden on the first row and the bottom line on the last; a single row
        // hides both. With 3 rows, position 0 shows only the bottom line, position 1 shows both
        // and position 2 shows only the top. Every branch sets both lines because rows are
        // recycled.
        if (getCount() == 1) {
            viewHodler.lines.get(0).setVisibility(View.INVISIBLE);
            viewHodler.lines.get(1).setVisibility(View.INVISIBLE);
        } else if (position == 0) {
            viewHodler.lines.get(0).setVisibility(View.INVISIBLE);
            viewHodler.lines.get(1).setVisibility(View.VISIBLE);
        } else if (position == getCount() - 1) {
            viewHodler.lines.get(0).setVisibility(View.VISIBLE);
            viewHodler.lines.get(1).setVisibility(View.INVISIBLE);
        } else {
            viewHodler.lines.get(0).setVisibility(View.VISIBLE);
            viewHodler.lines.get(1).setVisibility(View.VISIBLE);
        }
        viewHodler.textViewInfos.get(0).setText(list.get(position).getDateTime());
        viewHodler.textViewInfos.get(1).setText(Utils.getTime(list.get(position).getTimeLong()));
        return convertView;
    }

    public static class ViewHodler {
        @BindViews({R.id.lineTopV, R.id.lineBottomV})
        public List<View> lines;
        @BindViews({R.id.dateTimeTv, R.id.timeLongTv})
        public List<TextView> textViewInfos;

        public void setView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
