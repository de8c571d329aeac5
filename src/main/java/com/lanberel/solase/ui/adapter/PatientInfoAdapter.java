/*
 * Shows stored SetParameter records as rows with a date, application, power, pulse settings, tip,
 * time, an editable note and a photo grid. Each row's note field has one MyTextWatcher, which is
 * retargeted to the current position whenever the row is recycled. The watcher copies the text
 * into the record, resizes the field and records the position in positionSaves. save() later
 * updates just those records through SetParameterDao. useInfo turns one record into a Preset,
 * posts it on RxBus and closes the activity.
 */
package com.lanberel.solase.ui.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvalia.commonlibrary.utils.DateUtils;
import com.talvalia.commonlibrary.utils.DimenUtils;
import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.component.moreLanguage.AppLanguage;
import com.lanberel.solase.component.solase.SolaseUtils;
import com.lanberel.solase.constant.OrmConstant;
import com.lanberel.solase.orm.dao.SetParameterDao;
import com.lanberel.solase.orm.entity.Preset;
import com.lanberel.solase.orm.entity.SetParameter;
import com.lanberel.solase.orm.event.EventInfo;
import com.lanberel.solase.utils.RxBus;
import com.lanberel.solase.utils.constant.SPUtils;
import com.lanberel.solase.utils.constant.ScreenUtils;
import com.lanberel.solase.widget.NoScrollGridView;
import com.orhanobut.logger.Logger;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @projectName solase
 * @package com.lanberel.solase.ui.adapter
 * @describe 患者设置信息处理类
 */
public class PatientInfoAdapter extends BaseAdapter {
    private SoftReference<Activity> mActivity;
    private List<SetParameter> list;
    /**
     * 20dp converted to pixels once. requestLine subtracts it from the row layout's height.
     */
    private int lineBottomHight;
    /**
     * Distinct positions whose note text changed, including changes caused by getView's own
     * setText. Positions are only ever added.
     */
    private List<Integer> positionSaves;
    private String userId;

    public PatientInfoAdapter(Activity activity, List<SetParameter> list) {
        mActivity = new SoftReference<>(activity);
        this.list = list;
        lineBottomHight = (int) DimenUtils.dpToPx(20.0F);
        positionSaves = new ArrayList<>();
        // Read from shared preferences with an empty default, and copied into every Preset that
        // useInfo builds.
        userId = (String) SPUtils.get(activity, "userId", "");
    }

    @Override
    public int getCount() {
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
            convertView = LayoutInflater.from(mActivity.get()).inflate(R.layout.item_patientinfo, null);
            ViewHodler viewHodler = new ViewHodler();
            viewHodler.setView(convertView);
            // One watcher is created per inflated view and kept as the EditText's tag, so a
            // recycled row reuses it instead of stacking another listener.
            MyTextWatcher myTextWatcher = new MyTextWatcher(position, viewHodler);
            viewHodler.noteEt.addTextChangedListener(myTextWatcher);
            viewHodler.noteEt.setTag(myTextWatcher);
            convertView.setTag(viewHodler);
        }
        ViewHodler viewHodler = (ViewHodler) convertView.getTag();
        MyTextWatcher myTextWatcher = (MyTextWatcher) viewHodler.noteEt.getTag();
        // This must run before the setText further down fires the watcher. Otherwise a recycled
        // row would write its text into the previously shown record.
        myTextWatcher.setPosition(position);
        // onClick reads this tag to know which record to use.
        viewHodler.useTv.setTag(position);
        // Gives PhotoAdapter a non-null path list to work with.
        if (list.get(position).getImagePaths() == null) {
            list.get(position).setImagePaths(new ArrayList<>());
        }
        PhotoAdapter photoAdapter = new PhotoAdapter(mActivity.get(), list.get(position));
        viewHodler.gridView.setAdapter(photoAdapter);
        //设置信息
        if (list.get(position).getTimestamp() != 0) {
            viewHodler.textViewInfos.get(0).setText(DateUtils.format(list.get(position).getTimestamp(), "yyyy MM/dd HH:mm"));
        }
        if (!TextUtils.isEmpty(list.get(position).getApplication())) {
            // A non-negative resId selects a localized preset name from AppLanguage. A negative
            // one shows the stored application text.
            if (list.get(position).getResId() >= 0) {
                viewHodler.textViewInfos.get(1).setText(AppLanguage.getPerset(list.get(position).getResId()));// 用自定义的表示着系统自带。
            } else {
                viewHodler.textViewInfos.get(1).setText(list.get(position).getApplication());
            }
        }
        if (!TextUtils.isEmpty(list.get(position).getPower())) {
            // Power is stored as an integer string and shown through SolaseUtils.getPower with a
            // "w" suffix. Non-numeric text throws NumberFormatException.
            viewHodler.textViewInfos.get(2).setText((SolaseUtils.getPower(Integer.valueOf(list.get(position).getPower())) + "w"));
        }
        if (!TextUtils.isEmpty(list.get(position).getPulseDuration())) {
            int lastPulseDuration = Integer.valueOf(list.get(position).getPulseDuration());
            // In CW mode the stored duration is replaced by 1000000, and the interval below is
            // forced to 0. Each value is then formatted by getUnitConversion plus getMsUnit.
            if (list.get(position).getMode() == OrmConstant.OPERATION_MODE_CW) {//CW
                lastPulseDuration = 1000000;
            }
            String pulseDuration = SolaseUtils.getUnitConversion(lastPulseDuration) + SolaseUtils.getMsUnit(lastPulseDuration);
            viewHodler.textViewInfos.get(3).setText(pulseDuration);
        }
        if (!TextUtils.isEmpty(list.get(position).getPulseInterval())) {
            int lastPulseInterval = Integer.valueOf(list.get(position).getPulseInterval());
            if (list.get(position).getMode() == OrmConstant.OPERATION_MODE_CW) {//CW
                lastPulseInterval = 0;
            }
            String pulseInterval = SolaseUtils.getUnitConversion(lastPulseInterval) + SolaseUtils.getMsUnit(lastPulseInterval);
            viewHodler.textViewInfos.get(4).setText(pulseInterval);
        }
        if (!TextUtils.isEmpty(list.get(position).getTip())) {
            viewHodler.textViewInfos.get(5).setText(SolaseUtils.getTip(list.get(position).getTip()));
        }
        // The time is stored as a float string and shown with an "s" suffix.
        if (!TextUtils.isEmpty(list.get(position).getTime())) {
            //时间存储时存的是s
            viewHodler.textViewInfos.get(6).setText((SolaseUtils.getTime(Float.valueOf(list.get(position).getTime())) + "s"));
        }
        viewHodler.textViewInfos.get(7).setText(list.get(position).getNote());
        // This setText fires MyTextWatcher.afterTextChanged. That writes the trimmed note back
        // into the record and adds the position to positionSaves.
        viewHodler.noteEt.setText(list.get(position).getNote());
        // The top line is hidden on the first row and the bottom line on the last. With 3 rows,
        // row 0 shows only the bottom line, row 1 shows both and row 2 shows only the top.
        if (getCount() == 1) {
            viewHodler.lines.get(0).setVisibility(View.INVISIBLE);
            viewHodler.lines.get(1).setVisibility(View.INVISIBLE);
        } else {
            if (position == 0) {
                viewHodler.lines.get(0).setVisibility(View.INVISIBLE);
                viewHodler.lines.get(1).setVisibility(View.VISIBLE);
            } else if (position == getCount() - 1) {
                viewHodler.lines.get(0).setVisibility(View.VISIBLE);
                viewHodler.lines.get(1).setVisibility(View.INVISIBLE);
            } else {
                viewHodler.lines.get(0).setVisibility(View.VISIBLE);
                viewHodler.lines.get(1).setVisibility(View.VISIBLE);
            }
        }
        requestLine(viewHodler);
        return convertView;
    }

    /**
     * 请求lineBottom的本文高度
     */
    private void requestLine(ViewHodler viewHodler) {
        if (viewHodler == null) {
            return;
        }
        // Index 1 of getViewWidthAndHeight is used as the layout height. For example, a 300px
        // layout at 3x density (20dp = 60px) gives 240px. requestLayout runs only when the height
        // actually changes, which avoids extra layout passes.
        int hight = ScreenUtils.getViewWidthAndHeight(viewHodler.linearLayout)[1] - lineBottomHight;
        if (viewHodler.lines.get(1).getLayoutParams().height != hight) {
            viewHodler.lines.get(1).getLayoutParams().height = hight;
            viewHodler.lines.get(1).requestLayout();
        }
    }

    /**
     * 将更改的值保存起来
     */
    private void positionValue(int position) {
        // The contains check keeps each position once, so save() updates each record a single
        // time.
        if (!positionSaves.contains(position)) {
            positionSaves.add(position);
        }
    }

    /**
     * This is an inner class so that onClick can reach the adapter's list through useInfo.
     */
    public class ViewHodler {
        @BindView(R.id.noteEt)
        public EditText noteEt;
        @BindViews({R.id.dateTimeTv, R.id.applicatoinTv, R.id.powerTv, R.id.pluseDurationTv, R.id.pluseIntervalTv, R.id.tipTv, R.id.timeTv, R.id.noteTv})
        public List<TextView> textViewInfos;
        @BindView(R.id.useTv)
        public TextView useTv;
        @BindView(R.id.gridView)
        public NoScrollGridView gridView;
        @BindView(R.id.noteLl)
        public LinearLayout noteLl;
        @BindView(R.id.linearLayout)
        public LinearLayout linearLayout;
        @BindViews({R.id.lineTopV, R.id.lineBottomV})
        public List<View> lines;
        public View view;
        @BindView(R.id.line1)
        public View line1;

        public void setView(View view) {
            ButterKnife.bind(this, view);
            this.view = view;
        }

        @OnClick(R.id.useTv)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.useTv:
                    // The position comes from the tag that getView set on useTv.
                    PatientInfoAdapter.this.useInfo((Integer) view.getTag());
                    break;
            }
        }
    }

    /**
     * 使用该参数
     *
     * @param position
     */
    public void useInfo(int position) {
        // Power, tip, pulse duration, pulse interval and time are parsed with Integer.valueOf.
        // Text that is not a plain integer throws before anything is posted.
        SetParameter setParameter = list.get(position);
        Preset preset = new Preset(
                userId,
                OrmConstant.PRESET_RES_NO,
                setParameter.getApplication(),
                setParameter.getMode(),
                Integer.valueOf(setParameter.getPower()),
                Integer.valueOf(setParameter.getTip()),
                Integer.valueOf(setParameter.getPulseDuration()),
                Integer.valueOf(setParameter.getPulseInterval()),
                1,
                setParameter.getTipInitiation(),
                Integer.valueOf(setParameter.getTime()),
                1,
                OrmConstant.PRESET_CUSTOM
        );
        // Listeners of "update_preset" get the preset before the activity is finished.
        RxBus.get().post("update_preset", new EventInfo(preset));
        mActivity.get().finish();
    }

    /**
     * 保存更改note
     */
    public void save() {
        if (positionSaves.size() > 0) {
            // The activity must be a BaseActivity and still softly reachable. Each recorded
            // position's record is passed to update.
            SetParameterDao setParameterDao = ((BaseActivity) (mActivity.get())).getDaoSession().getSetParameterDao();
            for (int i : positionSaves) {
                setParameterDao.update(list.get(i));
            }
        }
    }

    /**
     * 监听数据变化保存参数
     */
    private class MyTextWatcher implements TextWatcher {
        /**
         * Retargeted through setPosition each time getView reuses the row.
         */
        private int position = 0;
        private int line;
        private SoftReference<ViewHodler> mVh;
        private int height;

        public MyTextWatcher(int position, ViewHodler viewHodler) {
            super();
            this.position = position;
            mVh = new SoftReference<>(viewHodler);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (mVh.get() != null) {
                line = mVh.get().noteEt.getLineCount();
                // The height before the edit is captured here so afterTextChanged can tell whether
                // the field needs resizing.
                height = mVh.get().noteEt.getHeight();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // If the holder has been cleared, resizing is skipped, but the position is still
            // recorded below.
            if (mVh.get() != null) {
                list.get(position).setNote(mVh.get().noteEt.getText().toString().trim());
                // A zero height means the field has not been laid out yet, so no resize is
                // attempted.
                if (mVh.get().noteEt.getHeight() != 0) {
                    int lineCount = mVh.get().noteEt.getLineCount();
                    int newHight;
                    // One line still gets two lines' room plus padding. For 3 lines with
                    // lineHeight 40, extra spacing 4 and padding 10+10, the height is
                    // 120+8+20=148.
                    if (lineCount == 1) {
                        newHight = mVh.get().noteEt.getLineHeight() * 2 + mVh.get().noteEt.getPaddingTop() + mVh.get().noteEt.getPaddingBottom();
                    } else {
                        newHight = (int) (mVh.get().noteEt.getLineHeight() * lineCount + (lineCount - 1) * mVh.get().noteEt.getLineSpacingExtra())
                                + mVh.get().noteEt.getPaddingTop() + mVh.get().noteEt.getPaddingBottom();
                    }
                    // The new height goes into the field's layout params, and requestLine then
                    // re-fits the bottom connector line.
                    if (height != newHight) {
                        Logger.e("lineTime edittext:" + newHight);
                        ((LinearLayout.LayoutParams) mVh.get().noteEt.getLayoutParams()).height = newHight;
                        requestLine(mVh.get());
                    }
                }
            }
            positionValue(position);
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Sets the height to lineHeight times lines plus extra spacing per line, with no padding. For
     * 2 lines of 40 with extra 4 that is 88. The same EditText is returned.
     */
    private EditText setEditTextHight(EditText editText) {
        int lineCount = editText.getLineCount();
        int newHight = (int) (editText.getLineHeight() * lineCount + lineCount * editText.getLineSpacingExtra());
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) editText.getLayoutParams();
        p.height = newHight;
        return editText;
    }
}
