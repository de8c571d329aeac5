/*
 * Shows a label and a button, and each tap picks the next language, hands it to LanguageUtils and
 * opens a fresh MainActivity so its views are built again under the new setting. The static
 * switchCount is the only state that carries over from one instance to the next. After a
 * configuration change, the stored language is applied again.
 */
package com.lanberel.solase;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanberel.solase.base.BaseActivity;
import com.lanberel.solase.utils.LanguageUtils;

public class MainActivity extends BaseActivity {

    @BindView(R.id.text)
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so whatever locale it applies is already in place when the
        // layout is inflated.
        LanguageUtils.setLanguage();

        setContentView(R.layout.activity_main);
        // Must follow setContentView, because binding looks up views in the inflated layout;
        // textView stays null until this call.
        ButterKnife.bind(this);

        textView.setText("kele");

        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // switchCount starts at 1, so the first tap picks "en", then "fr", then "zh", and the cycle
               // repeats.
               if (switchCount%3 == 0){
                   LanguageUtils.switchLanguage("zh");
               }else if (switchCount%3 ==1){
                   LanguageUtils.switchLanguage("en");
               }else {
                   LanguageUtils.switchLanguage("fr");
               }

                // Incremented only after the switch, so a tap with count 1 picks "en" and leaves 2
                // for the next instance.
                switchCount++;

                // The current activity is not finished, so each tap stacks one more MainActivity
                // on the back stack.
                Intent intent = new Intent(MainActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        testDB();
    }

    /**
     * The counter is shared, so the reopened MainActivity goes on to the next language.
     */
    static int switchCount =1;
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the language, which a system change such as rotation or a new locale would
        // otherwise override.
        LanguageUtils.setLanguage();
    }


    private void testDB() {
    }
}
