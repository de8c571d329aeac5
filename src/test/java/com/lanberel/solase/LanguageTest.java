package com.lanberel.solase;

import android.app.Activity;
import android.view.View;

import com.lanberel.solase.component.moreLanguage.AppLanguage;
import com.lanberel.solase.component.solase.SolaseUtils;
import com.lanberel.solase.ui.IntentManager;
import com.lanberel.solase.ui.activity.HomeActivity;
import com.lanberel.solase.ui.activity.PresetActivity;
import com.lanberel.solase.ui.activity.SelectAccountActivity;
import com.lanberel.solase.ui.activity.WelcomeActivity;
import com.lanberel.solase.utils.LanguageUtils;
import com.lanberel.solase.utils.constant.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A language saved by an earlier run shows on the first screens and in the preset and tip names the
 * treatment screen takes from AppLanguage; then LanguageActivity's choice of another language
 * (switchLanguage, toHomeActivityClear, AppLanguage.init) turns the home screen and the preset list.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    @Test
    public void savedLanguageThenSwitch() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "language", "fr");
        Host host = new Host();
        host.start();
        WelcomeActivity welcome = host.runUntil(WelcomeActivity.class, 2000);
        welcome.viewPager.setCurrentItem(3);
        host.run(100);
        assertEquals(Arrays.asList("Démarrer"), host.texts());
        for (int i = 0; i < welcome.viewPager.getChildCount(); i++) {
            View start = welcome.viewPager.getChildAt(i).findViewById(R.id.start);
            if (start.isShown()) host.click(start);
        }
        Activity accounts = host.runUntil(SelectAccountActivity.class, 2000);
        assertEquals(Arrays.asList("Connexion au laser"), host.texts());
        assertEquals("Gingivectomie", AppLanguage.getPerset(1));
        assertEquals("Blanchiment", SolaseUtils.getTip("6"));

        LanguageUtils.switchLanguage("de");
        IntentManager.toHomeActivityClear(accounts);
        AppLanguage.init(accounts);
        host.runUntil(HomeActivity.class, 2000);
        assertTrue(host.texts().containsAll(Arrays.asList("Bereit", "Behandlung", "Patienten", "Schulung", "Einstellungen")));
        host.click(R.id.presetTv);
        host.runUntil(PresetActivity.class, 2000);
        assertTrue(host.texts().containsAll(Arrays.asList("Chirurgie", "Gingivektomie")));
    }

    /** setLanguage, which MainActivity calls, loads the names after it switches the app's resources. */
    @Test
    public void setLanguageLoadsNamesInTheSavedLanguage() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "language", "it");
        LanguageUtils.setLanguage();
        assertEquals("Gengivectomia", AppLanguage.getPerset(1));
    }
}
