/*
 * Follows the app across two starts in one test. The first run seeds two accounts and the presets,
 * shows the welcome pages and leads to account selection. A later start with db_version cleared
 * goes straight to account selection and rebuilds the presets for the same admin. Host.listener
 * records each opened activity class in order, and that list is indexed to check what opened when.
 * Last, the process is made to look backgrounded so that closing the top screen stores the close
 * time.
 */
package com.lanberel.solase;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanberel.solase.base.BaseApplication;
import com.lanberel.solase.orm.DBManager;
import com.lanberel.solase.orm.dao.PresetDao;
import com.lanberel.solase.orm.dao.UserDao;
import com.lanberel.solase.orm.entity.Preset;
import com.lanberel.solase.ui.activity.SelectAccountActivity;
import com.lanberel.solase.ui.activity.WelcomeActivity;
import com.lanberel.solase.utils.constant.SPUtils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lanberel.solase.orm.DataTest.accounts;
import static com.lanberel.solase.orm.DataTest.awaitSeeding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunSeedsAndWelcomesLaterRunChecksAndSelectsAccount() throws Exception {
        Host host = new Host();
        List<Class<?>> opened = new ArrayList<>();
        host.listener = activity -> opened.add(activity.getClass());
        host.start();
        ViewPager pages = host.runUntil(WelcomeActivity.class, 1000).viewPager;
        // Seeding runs apart from the screens; awaitSeeding waits for it before the accounts are
        // read.
        awaitSeeding();
        assertEquals("[Admin 1573 2, Admin 1903 1]", accounts());
        // The admin's id is kept to compare with the presets rebuilt on the later start.
        String admin = adminOfAllPresets();

        // Jumps to page 3 without animation; 100 ms lets the page lay out.
        pages.setCurrentItem(3, false);
        host.run(100);
        View start = null;
        // The pager also holds neighbouring pages as children, so the start button taken is the
        // one actually shown; if none is shown, start stays null.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).findViewById(R.id.start).isShown()) start = pages.getChildAt(i).findViewById(R.id.start);
        }
        host.click(start);
        host.run(500);
        // The third screen opened is account selection.
        assertEquals(SelectAccountActivity.class, opened.get(2));

        // A later start on an install that has no db_version yet: check() rebuilds the presets.
        SPUtils.put(BaseApplication.application, "db_version", null);
        // Cleared so the indices count from this start only.
        opened.clear();
        host.start();
        host.run(1000);
        // On this start the welcome pages are skipped, and account selection is the second screen
        // opened.
        assertEquals(SelectAccountActivity.class, opened.get(1));
        awaitSeeding();
        assertEquals(admin, adminOfAllPresets());

        // The user leaves: the app, no longer in the foreground, closes and notes the time.
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo(
                BaseApplication.application.getPackageName(), Process.myPid(), null);
        // Reports the app's process as background, so the app finds it is no longer in front when
        // its last screen finishes.
        app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        shadowOf((ActivityManager) BaseApplication.application.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(app));
        host.top().finish();
        host.run(100);
        String closed = (String) SPUtils.get(BaseApplication.application, "close_last_app", "");
        // The stored time has the form yyyy/MM/dd/HH/mm/ss and must lie within a minute of now.
        long at = new SimpleDateFormat("yyyy/MM/dd/HH/mm/ss", Locale.US).parse(closed).getTime();
        assertTrue(closed, Math.abs(System.currentTimeMillis() - at) < 60000);
    }

    /** The 25 listed presets and the one the treatment screen opens with, all the admin's: his id. */
    private static String adminOfAllPresets() {
        PresetDao presets = DBManager.getInstance().getDaoSession().getPresetDao();
        // Exactly one user with permission 2 is expected; a missing one fails at getUserId.
        String admin = DBManager.getInstance().getDaoSession().getUserDao().queryBuilder()
                .where(UserDao.Properties.Permission.eq(2)).unique().getUserId();
        assertEquals(25, presets.queryBuilder().where(PresetDao.Properties.IsPreset.eq(1)).count());
        assertEquals(1, presets.queryBuilder().where(PresetDao.Properties.IsPreset.eq(3)).count());
        // Every stored preset, not only the counted ones, must carry the admin's id.
        for (Preset preset : presets.loadAll()) {
            assertEquals(admin, preset.getUserId());
        }
        return admin;
    }
}
