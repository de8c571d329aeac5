/*
 * Shows a PDF from the app's assets, with the title taken from the launching Intent, and frees the
 * viewer when the screen closes. initView binds the views and reads the title and asset path
 * extras. When a path is present, it loads the PDF at page 0 with swiping on and logs each page
 * change.
 */
package com.lanberel.solase.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.orhanobut.logger.Logger;

import java.util.List;

public class PdfViewActivity extends BaseActivity {
    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;
    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;

    @BindView(R.id.pdfView)
    public PDFView pdfView;

    private String path;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ButterKnife.bind(this);

        if (getIntent() != null) {
            titleTvs.get(1).setText(getIntent().getStringExtra(" name"));
            // The asset path comes from the "pdf_url" extra, and the title from the extra under "
            // name".
            path = getIntent().getStringExtra("pdf_url");
        }

        // With an empty or missing path nothing is loaded and the viewer stays blank.
        if (!TextUtils.isEmpty(path)) {
            // fromAsset opens the path as an asset name inside the app package, not as a file or
            // URL.
            pdfView.fromAsset(path)
                    .defaultPage(0)
                    .enableSwipe(true)
                    .onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int page, int pageCount) {
                            Logger.e("page: " + page + "/" + pageCount);
                        }
                    })
                    .load();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdfview;
    }

    @Override
    public void titleBar() {

    }


    @OnClick({R.id.left})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.left:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // recycle is skipped when the viewer has already recycled itself, and it runs before
        // super.onDestroy.
        if (!pdfView.isRecycled()) {
            pdfView.recycle();
        }

        super.onDestroy();
    }
}
