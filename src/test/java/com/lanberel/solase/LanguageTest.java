package com.lanberel.solase;

import com.lanberel.solase.component.moreLanguage.AppLanguage;
import com.lanberel.solase.component.solase.SolaseUtils;
import com.lanberel.solase.ui.activity.HomeActivity;
import com.lanberel.solase.ui.activity.InputPwdActivity;
import com.lanberel.solase.ui.activity.PresetActivity;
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
 * treatment screen takes from AppLanguage; then another language chosen in LanguageActivity, from the
 * settings tab, turns the home screen and the preset list.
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
        assertEquals("Gingivectomie", AppLanguage.getPerset(1));
        assertEquals("Blanchiment", SolaseUtils.getTip("6"));
        host.connect(InputPwdActivity.class);
        assertTrue(host.texts().contains("Saisissez votre PIN"));

        host.pin("1573");
        HomeActivity home = host.runUntil(HomeActivity.class, 5000);
        host.click(R.id.settings);
        host.click(home.findViewById(R.id.setting));
        host.click(R.id.language);
        host.click(R.id.german);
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
