/*
 * Exercises the home screen's side menus and the language switch under Robolectric. Three tests
 * start a fresh Host on the home screen, pick a menu tab, then click an entry through home's own
 * views, and check which screen opens or what reaches the laser. The left button returns to home
 * between entries, so the same home views can be clicked again. The language test builds
 * MainActivity directly and follows each restart by hand.
 */
package com.lanberel.solase;

import android.app.Activity;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanberel.solase.orm.DBManager;
import com.lanberel.solase.orm.entity.Patient;
import com.lanberel.solase.ui.activity.AimingActivity;
import com.lanberel.solase.ui.activity.GeneralaActivity;
import com.lanberel.solase.ui.activity.HomeActivity;
import com.lanberel.solase.ui.activity.InputPwdActivity;
import com.lanberel.solase.ui.activity.LiteratureActivity;
import com.lanberel.solase.ui.activity.PdfViewActivity;
import com.lanberel.solase.ui.activity.VolumeActivity;
import com.lanberel.solase.ui.activity.WebActivity;
import com.lanberel.solase.utils.constant.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.lanberel.solase.orm.DataTest.accounts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Training links open WebActivity on the trimmed address, a manual its pages, literature a page by row. */
    @Test
    public void trainingOpensPagesAndManuals() {
        Host host = new Host();
        HomeActivity home = host.home();
        // Each menu tab reveals its entries on home, and those are clicked through home's views.
        host.click(R.id.training);
        host.click(home.findViewById(R.id.web));
        WebActivity web = host.runUntil(WebActivity.class, 1000);
        // Only the title text is visible on the web screen.
        assertEquals(Arrays.asList("Website"), host.texts());
        assertEquals("http://www.vendor.example", shadowOf(web.webView).getLastLoadedUrl());
        host.click(R.id.left);
        host.click(home.findViewById(R.id.manual));
        host.runUntil(PdfViewActivity.class, 1000);
        // The manual opens at the first of its three pages.
        assertEquals(Arrays.asList("User manual", "1 / 3"), host.texts());
        host.click(R.id.left);
        host.click(home.findViewById(R.id.literature));
        host.runUntil(LiteratureActivity.class, 1000);
        // Row 1, the second row, opens a search page in WebActivity.
        host.clickItem(R.id.listView, 1);
        web = host.runUntil(WebActivity.class, 1000);
        assertEquals("https://pubmed.ncbi.nlm.nih.gov/?term=laser+frenectomy", shadowOf(web.webView).getLastLoadedUrl());
    }

    /** The levels come from the laser and go back to it on release; offline, both rows grey out and open nothing. */
    @Test
    public void aimingAndVolumeReadAndWriteTheLaser() {
        Host host = new Host();
        HomeActivity home = host.home();
        // Set before the screen opens, so the progress checked below is the value read from the
        // laser.
        host.laser.values.put(0xA3, 1);
        host.click(R.id.settings);
        host.click(home.findViewById(R.id.aimed));
        SeekBar bar = host.runUntil(AimingActivity.class, 1000).findViewById(R.id.seekBar);
        // One second lets the read reply arrive before the bar is checked.
        host.run(1000);
        assertEquals(1, bar.getProgress());
        release(host, bar, 5);
        assertEquals(5, (int) host.laser.values.get(0xA3));
        host.click(R.id.left);
        host.click(home.findViewById(R.id.voiceing));
        bar = host.runUntil(VolumeActivity.class, 1000).findViewById(R.id.seekBar);
        host.run(1000);
        // With nothing set by the test, volume shows the laser's own value, 2.
        assertEquals(2, bar.getProgress());
        release(host, bar, 4);
        assertEquals(4, (int) host.laser.values.get(0xA5));
        host.click(R.id.left);

        // After the laser drops, 4 s is enough for home to mark both rows offline, with aimedTv
        // turning opaque grey 0xFF888888.
        host.laser.drop();
        host.run(4000);
        assertEquals(0xFF888888, ((TextView) home.findViewById(R.id.aimedTv)).getCurrentTextColor());
        // Clicks on the greyed rows open nothing, so home stays on top.
        host.click(home.findViewById(R.id.aimed));
        host.click(home.findViewById(R.id.voiceing));
        assertSame(home, host.top());
    }

    /**
     * Imitates a drag: the level is set between start and stop of tracking, so the write happens
     * on release, then 1 s lets it reach the laser.
     */
    private static void release(Host host, SeekBar bar, int level) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(level);
        listener.onStopTrackingTouch(bar);
        host.run(1000);
    }

    /** The factory reset clears the data and settings and opens the PIN screen in a new task. */
    @Test
    public void factoryResetRestoresTheFirstRunData() {
        Host host = new Host();
        HomeActivity home = host.home();
        host.click(R.id.settings);
        host.click(home.findViewById(R.id.setting));
        host.runUntil(GeneralaActivity.class, 1000);
        // Toggles the energy setting; after the reset it is expected to read false.
        host.click(R.id.energyRl);
        // A patient row that the reset must delete; the count below expects 0.
        DBManager.getInstance().getDaoSession().getPatientDao().insert(new Patient("p1", "u1", "Ann"));
        host.click(R.id.reset);
        // textview4 confirms the reset dialog.
        host.click(ShadowDialog.getLatestDialog().findViewById(R.id.textview4));
        host.runUntil(InputPwdActivity.class, 1000);
        // Opening the PIN screen in a new task clears the old one, so the home screen opened
        // earlier is destroyed.
        assertTrue(home.isDestroyed());
        assertEquals(false, SPUtils.get(RuntimeEnvironment.getApplication(), "energy", false));
        assertEquals(0, DBManager.getInstance().getDaoSession().getPatientDao().count());
        // Only the two seeded accounts remain, as on a first run.
        assertEquals("[Admin 1573 2, Admin 1903 1]", accounts());
    }

    /** MainActivity's button switches to en, fr, then zh, each time reopening the screen in that language. */
    @Test
    public void mainActivityCyclesItsLanguages() {
        // Built directly with Robolectric, without Host.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            main.findViewById(R.id.button).performClick();
            // Each click starts MainActivity again. The started intent is built into a new
            // instance, whose button then shows the next language.
            main = Robolectric.buildActivity(MainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            labels.add(((TextView) main.findViewById(R.id.button)).getText().toString());
        }
        assertEquals(Arrays.asList("Language", "Langue", "语言"), labels);
    }
}
