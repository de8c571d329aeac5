/*
 * Lets the user pick the app language: eight buttons each pass a two-letter language code to
 * LanguageUtils.switchLanguage and then restart the home screen through
 * IntentManager.toHomeActivityClear, while the left title button only closes the screen.
 * ButterKnife wires the views and click handling in initView. Every click, whatever its target,
 * ends with AppLanguage.init on this activity.
 */
package com.lanberel.solase.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanberel.solase.R;
import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.component.moreLanguage.AppLanguage;
import com.lanberel.solase.ui.IntentManager;
import com.lanberel.solase.utils.LanguageUtils;

import java.util.List;

public class LanguageActivity extends BaseActivity {

    /**
     * Title bar texts in annotation order, so index 0 is the left text, 1 is the centre title and
     * 2 is the right text.
     */
    @BindViews({R.id.leftTv, R.id.title, R.id.rightTv})
    public List<TextView> titleTvs;
    @BindViews({R.id.leftIv, R.id.rightIv})
    public List<ImageView> titleIvs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_language;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Binding has to run before titleTvs is read on the next line; until then the list is
        // null.
        ButterKnife.bind(this);
        titleTvs.get(1).setText(R.string.set_language);
    }

    @Override
    public void titleBar() {
    }

    /**
     * Each language case pairs one button with its code, for example R.id.german gives "de" and
     * R.id.portugal gives "pt"; the R.id.left case only finishes.
     */
    @OnClick({R.id.left, R.id.china, R.id.english, R.id.francais, R.id.german, R.id.italy, R.id.spanish, R.id.polish, R.id.portugal})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.china:
                LanguageUtils.switchLanguage("zh");
                IntentManager.toHomeActivityClear(this);
                break;
            case R.id.english:
                LanguageUtils.switchLanguage("en");
                IntentManager.toHomeActivityClear(this);
                break;
            case R.id.spanish:
                LanguageUtils.switchLanguage("es");
                IntentManager.toHomeActivityClear(this);
                break;
            case R.id.francais:
                LanguageUtils.switchLanguage("fr");
                IntentManager.toHomeActivityClear(this);
                break;
            case R.id.german:
                LanguageUtils.switchLanguage("de");
                IntentManager.toHomeActivityClear(this);
                break;
            case R.id.italy:
                LanguageUtils.switchLanguage("it");
                IntentManager.toHomeActivityClear(this);
                break;
            case R.id.polish:
                LanguageUtils.switchLanguage("pl");
                IntentManager.toHomeActivityClear(this);
                break;
            case R.id.portugal:
                LanguageUtils.switchLanguage("pt");
                IntentManager.toHomeActivityClear(this);
                break;
            case R.id.left:
                finish();
                break;
            default:
                break;
        }

        // Runs after the switch for every click, including the back button and unmatched ids, not
        // only after a language change.
        AppLanguage.init(this);

    }
}
