/*
 * Backs the training tab of TrainingFragment. It binds the title bar, sets the title and hides the
 * left icon, then turns each of seven entry clicks into an activity launch through IntentManager.
 * Web entries pass a display name and a "web_url" extra, and document entries pass a name and a
 * "pdf_url" file name to the PDF viewer. The guide passes only a name to the welcome activity, and
 * literature opens with no extras.
 */
package com.lanberel.solase.ui.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanberel.solase.R;
import com.lanberel.solase.ui.IntentManager;
import com.lanberel.solase.ui.contract.TrainingContract;
import com.lanberel.solase.ui.fragment.TrainingFragment;
import com.lanberel.solase.utils.constant.ResourcesUtils;

import java.lang.ref.SoftReference;
import java.util.List;

public class TrainingView implements TrainingContract.View {

    private TrainingContract.Presenter mPresenter;
    private SoftReference<TrainingFragment> mFragment;

    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;
    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;

    /**
     * Binding happens in the constructor, so the fragment's mView must already be inflated before
     * newInstance is called.
     */
    private TrainingView(TrainingFragment fragment) {
        this.mFragment = new SoftReference<>(fragment);
        initView();
    }

    public static TrainingView newInstance(TrainingFragment fragment) {
        return new TrainingView(fragment);
    }


    private void initView() {
        ButterKnife.bind(this, mFragment.get().mView);
        drawTitleBar();
    }

    @Override
    public void setPresenter(TrainingContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @OnClick({R.id.video, R.id.guide, R.id.web,  R.id.manual, R.id.start, R.id.accessories, R.id.literature})
    public void onClick(View view) {
        // Each case builds an Intent only to carry extras; no component is set here, and the
        // IntentManager method called decides which screen opens.
        switch (view.getId()) {
            case R.id.video:
                Intent video = new Intent();
                // The name comes from string resources, so it follows the app's current locale.
                video.putExtra(" name", ResourcesUtils.getString(R.string.training_video));
                video.putExtra("web_url", "https://www.youtube.com/channel/example-channel ");
                IntentManager.toWebActivity(mFragment.get().getActivity(), video);
                break;
            case R.id.guide:
                Intent guide = new Intent();
                guide.putExtra(" name", ResourcesUtils.getString(R.string.training_guide));
                IntentManager.toWelcomeActivity(mFragment.get().getActivity(),guide);
                break;
            case R.id.web:
                Intent web = new Intent();
                web.putExtra(" name", ResourcesUtils.getString(R.string.training_web));
                web.putExtra("web_url", " http://www.vendor.example");
                IntentManager.toWebActivity(mFragment.get().getActivity(), web);
                break;

            case R.id.manual:
                Intent manual = new Intent();
                manual.putExtra(" name", ResourcesUtils.getString(R.string.training_manual));
                // Here pdf_url holds a bare file name rather than a full address.
                manual.putExtra("pdf_url", "UserManual.pdf");
                IntentManager.toPdfViewActivity(mFragment.get().getActivity(), manual);
                break;
            case R.id.start:
                Intent iStart = new Intent();
                iStart.putExtra(" name", ResourcesUtils.getString(R.string.training_start));
                iStart.putExtra("pdf_url", "QuickStart.pdf");
                IntentManager.toPdfViewActivity(mFragment.get().getActivity(), iStart);
                break;
            case R.id.accessories:
                Intent iAccessories = new Intent();
                iAccessories.putExtra(" name", ResourcesUtils.getString(R.string.training_accessories));
                iAccessories.putExtra("pdf_url", "Accessories.pdf");
                IntentManager.toPdfViewActivity(mFragment.get().getActivity(), iAccessories);
                break;
            case R.id.literature:
                IntentManager.toLiteratureActivity(mFragment.get().getActivity());
                break;
        }
    }

    @Override
    public void drawTitleBar() {
        titleTvs.get(1).setText(R.string.home_training);
        titleIvs.get(0).setVisibility(View.GONE);
    }
}
