/*
 * Three log-in paths, each driven through its own Host once the app has connected to the Host's
 * Laser. The first adds an account so the app opens the account grid, and then refuses a PIN that
 * is not that account's. The second goes from PIN 4775 through the new-PIN form. The third answers
 * PIN 1903 through the Laser, whose pin and values fields are set before the digits are entered.
 * What each test checks ends up in SPUtils, the DAO session or the SolaseUtils statics.
 */
package com.lanberel.solase;

import android.app.Application;
import android.widget.EditText;
import android.widget.GridView;

import com.lanberel.solase.base.BaseApplication;
import com.lanberel.solase.component.solase.SolaseUtils;
import com.lanberel.solase.orm.dao.UserDao;
import com.lanberel.solase.orm.entity.User;
import com.lanberel.solase.ui.activity.ForgetPasswordActivity;
import com.lanberel.solase.ui.activity.HomeActivity;
import com.lanberel.solase.ui.activity.InputPwdActivity;
import com.lanberel.solase.ui.activity.MainMenuActivity;
import com.lanberel.solase.ui.activity.SelectAccountActivity;
import com.lanberel.solase.utils.constant.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Log-in once the laser is connected: the account grid and a user's PIN, the forgotten admin PIN
 * (4775) and the service log-in (1903) through the laser.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Used for string resources, so dialog texts are compared in the running language, and for
     * reading SPUtils.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void withMoreAccountsTheGridPicksOneAndItsPinOpensHome() {
        Host host = new Host();
        host.start();
        // The first run finishes here, so connect will not run it again and the user added next
        // joins the accounts it made.
        host.run(1000);
        // A third account, with id u3 and PIN 2468; with it the app moves on to the account grid
        // rather than straight to the PIN pad.
        BaseApplication.application.getDaoSession().getUserDao().insert(new User("u3", "Bob", "2468", "", 3));
        GridView grid = host.connect(SelectAccountActivity.class).findViewById(R.id.gridViewAccount);
        // The grid can be laid out after its activity tops the stack, so this waits up to 5000 ms
        // of app time for it to show.
        for (int t = 0; t < 5000 && !grid.isShown(); t += 100) host.run(100);
        assertTrue(host.texts().contains("Bob"));
        host.clickItem(R.id.gridViewAccount, 1);
        host.runUntil(InputPwdActivity.class, 1000);
        // The admin PIN does not open Bob's account: the wrong-PIN dialog shows and the pad stays
        // on top.
        host.pin("1573");
        assertTrue(host.texts().contains(app.getString(R.string.dialog_pwdwrong)));
        assertTrue(host.top() instanceof InputPwdActivity);
        host.pin("2468");
        host.runUntil(HomeActivity.class, 1000);
        // The logged-in user is saved under "userId".
        assertEquals("u3", SPUtils.get(app, "userId", ""));
    }

    @Test
    public void pin4775SetsANewAdminPinThatLogsIn() {
        Host host = new Host();
        host.connect(InputPwdActivity.class);
        host.pin("4775");
        host.runUntil(ForgetPasswordActivity.class, 1000);
        EditText newEt = host.top().findViewById(R.id.newEt), confimEt = host.top().findViewById(R.id.confimEt);
        newEt.setText("2580");
        // A confirmation one digit off must raise the no-match dialog before anything is saved.
        confimEt.setText("2581");
        host.click(R.id.sureTv);
        assertTrue(host.texts().contains(app.getString(R.string.dialog_pwd_no_match1)));
        confimEt.setText("2580");
        host.click(R.id.sureTv);
        host.runUntil(InputPwdActivity.class, 1000);
        host.pin("2580");
        host.runUntil(HomeActivity.class, 1000);
        // The admin is the one user with Permission 2; its id must be the one saved at log-in.
        User admin = BaseApplication.application.getDaoSession().getUserDao().queryBuilder()
                .where(UserDao.Properties.Permission.eq(2)).unique();
        assertEquals(admin.getUserId(), SPUtils.get(app, "userId", ""));
    }

    @Test
    public void pin1903LogsInOnTheLaserAndSetsItsPowerLimits() {
        Host host = new Host();
        host.connect(InputPwdActivity.class);
        // The version starts at "1", so the "2" checked at the end shows the app took the Laser's
        // reply to 0xB8.
        SolaseUtils.setDeviceVersion("1");
        host.laser.values.put(0xB8, 2);
        // The laser refuses another PIN: the pad stays, its four digits to delete.
        host.laser.pin = "0000";
        host.pin("1903");
        // Long enough for the Laser's refusal to arrive and be acted on.
        host.run(1500);
        assertTrue(host.top() instanceof InputPwdActivity);
        for (int i = 0; i < 4; i++) host.click(R.id.cancelTv);
        host.laser.pin = "1903";
        host.pin("1903");
        // The service log-in leads to MainMenuActivity, not to HomeActivity.
        host.runUntil(MainMenuActivity.class, 3000);
        assertEquals(120, SolaseUtils.POWER_MAX_CURR);
        assertEquals(70, SolaseUtils.POWER_LIMIT_CURR);
        assertEquals("2", SolaseUtils.getDeviceVersion());
    }
}
