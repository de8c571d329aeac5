/*
 * Shows a list of training literature titles and opens the web page for a tapped entry. Titles and
 * URLs come from two string arrays matched by position. The titles feed an ArrayAdapter, and a tap
 * passes the URL at the same position to IntentManager.toWebActivity. The left title button closes
 * the screen.
 */
package com.lanberel.solase.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.ui.IntentManager;
import com.lanberel.solase.utils.constant.ResourcesUtils;

import java.util.List;

public class LiteratureActivity extends BaseActivity {

    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;
    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;
    @BindView(R.id.listView)
    public ListView listView;

    /**
     * URLs read in initView; entry i belongs to title i of the literature_info array.
     */
    private String[] webUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_literature;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ButterKnife.bind(this);
        titleTvs.get(1).setText(R.string.training_literature);
        webUrl = getResources().getStringArray(R.array.literature_weburl);
        String[] array = getResources().getStringArray(R.array.literature_info);
        // Each string is placed in the contentTv text view of one item_literature row.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.item_literature, R.id.contentTv, array);
        listView.setAdapter(adapter);

    }

    @Override
    public void titleBar() {
    }

    @OnClick({R.id.left})
    public void Onclick(View view) {
        switch (view.getId()) {

            case R.id.left:
                finish();
                break;
            default:

                break;
        }
    }

    @OnItemClick(R.id.listView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the tapped row, so the URL array must be at least as long as the title array
        // or this index throws.
        String url = webUrl[position];
        Intent intent = new Intent();
        intent.putExtra(" name", ResourcesUtils.getString(R.string.training_literature));
        intent.putExtra("web_url", url);
        IntentManager.toWebActivity(this, intent);
    }
}
