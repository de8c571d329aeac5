/*
 * Feeds preset names into a SwipeMenuRecyclerView and switches each row between a plain look and
 * an edit look. The edit state is read from the owning PresetActivity on every bind. Each row's
 * delete icon stores its adapter position as a tag, so a tap on it can open that row's right swipe
 * menu on the list passed to the constructor.
 */
package com.lanberel.solase.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvalia.commonlibrary.utils.DimenUtils;
import com.lanberel.solase.R;
import com.lanberel.solase.orm.entity.Preset;
import com.lanberel.solase.ui.activity.PresetActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.lang.ref.SoftReference;
import java.util.List;

public class CustomAdater extends RecyclerView.Adapter<CustomAdater.ViewHolder> {
    private List<Preset> list;
    private SwipeMenuRecyclerView listView;
    private SoftReference<PresetActivity> mActivity;

    public CustomAdater(PresetActivity activity, List<Preset> mList, SwipeMenuRecyclerView listView) {
        mActivity = new SoftReference<>(activity);
        list = mList;
        this.listView = listView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity.get()).inflate(R.layout.item_preset_custom, null));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.contentTv.setText(list.get(position).getName());
        // Edit mode shows imageView and delIv and shrinks the left text padding to 5dp. Otherwise
        // both icons are GONE and the padding is 20dp. Both branches set all three values because
        // holders are reused across positions.
        if (isEdit()) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.delIv.setVisibility(View.VISIBLE);
            holder.contentTv.setPadding(DimenUtils.dpToPxInt(5.0f),0,0,0);

        } else {
            holder.imageView.setVisibility(View.GONE);
            holder.delIv.setVisibility(View.GONE);
            holder.contentTv.setPadding(DimenUtils.dpToPxInt(20.0f),0,0,0);
        }
        // The tag is reset on each bind so a reused holder reports its current position, not the
        // one it was first bound to.
        holder.delIv.setTag(position);
    }

    @Override
    public int getItemCount() {
        if (null != list && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    public Boolean isEdit() {
        // If the soft reference no longer reaches the activity, rows render in the non-edit look.
        if (mActivity.get()==null) {
            return false;
        }
        return mActivity.get().isEdit();
    }

    /**
     * This class is not static, so onClick can reach the adapter's listView.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contentTv)
        public TextView contentTv;
        @BindView(R.id.imageView)
        public ImageView imageView;
        @BindView(R.id.delIv)
        public ImageView delIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.delIv)
        public void onClick(View view) {
            listView.smoothOpenRightMenu((int) view.getTag());
        }
    }
}
