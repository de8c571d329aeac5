/*
 * Robolectric tests drive the account screens through the Host helper and check the outcome in the
 * greenDAO user table, the "userId" preference, Fresco's bitmap memory cache and the list
 * adapters. Each test first opens General settings from the home screen. Camera and gallery
 * answers are faked with receiveResult after write has put a decodable JPEG where the app will
 * look. Two tests attach a Laser and start the app again, to show that the new account or PIN is
 * what the next login uses.
 */
package com.lanberel.solase;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanberel.solase.base.BaseApplication;
import com.lanberel.solase.laser.Laser;
import com.lanberel.solase.orm.dao.UserDao;
import com.lanberel.solase.orm.entity.User;
import com.lanberel.solase.ui.activity.AddAccountActivity;
import com.lanberel.solase.ui.activity.ChangePasswordActivity;
import com.lanberel.solase.ui.activity.GeneralaActivity;
import com.lanberel.solase.ui.activity.HomeActivity;
import com.lanberel.solase.ui.activity.InputPwdActivity;
import com.lanberel.solase.ui.activity.MultiAccountActivity;
import com.lanberel.solase.ui.activity.SelectAccountActivity;
import com.lanberel.solase.utils.constant.PhotoUtil;
import com.lanberel.solase.utils.constant.ResourcesUtils;
import com.lanberel.solase.utils.constant.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Accounts, from General settings: the account list, adding an account with a photo and logging in
 * with it, editing and deleting one, and changing the logged-in user's PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own Host.
     */
    private final Host host = new Host();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anAddedAccountWithACameraPhotoLogsInWithItsPinAndCannotManageAccounts() throws IOException {
        general(host.home());
        host.click(R.id.multiAccount);
        // The admin (permission 1) is not listed; the master's row shows the default head image.
        assertEquals(1, listed());
        // Gives Fresco time to decode the head image before the cache is checked.
        host.run(1000);
        // The default head is cached under ResourcesUtils.getRes() followed by the mipmap id, so
        // the row was drawn from that Uri.
        assertTrue(Fresco.getImagePipeline().isInBitmapMemoryCache(Uri.parse(ResourcesUtils.getRes() + R.mipmap.head_default)));
        host.click(R.id.addAccount);
        host.click(R.id.headIv);
        // textview1 starts the camera, as the started intent read next shows.
        host.click(ShadowDialog.getLatestDialog().findViewById(R.id.textview1));
        // The camera writes its photo to the file behind the Uri it was given.
        Activity add = host.top();
        ShadowActivity.IntentForResult camera = shadowOf(add).getNextStartedActivityForResult();
        File photo = new File(path((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        write(photo);
        // The result carries no data, so the app must take the photo from the file it handed to
        // the camera.
        shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK, null);
        fill("Anna", "2468", "2468");
        host.click(R.id.right);
        assertTrue(host.top() instanceof MultiAccountActivity);
        assertEquals(2, listed());
        User anna = users().where(UserDao.Properties.Name.eq("Anna")).unique();
        // The stored head is the plain file path, not the content Uri the camera wrote to.
        assertEquals(photo.getPath(), anna.getHead());
        host.run(1000);
        // The row loads the photo through its content Uri, the same one PhotoUtil.getContentUri
        // builds.
        assertTrue(Fresco.getImagePipeline().isInBitmapMemoryCache(PhotoUtil.getContentUri(app, photo.getPath())));

        // The next start lists both accounts; Anna picks hers and enters her PIN.
        host.laser = Laser.attach();
        host.start();
        host.runUntil(SelectAccountActivity.class, 1000);
        // Polls in 100 ms steps until the grid is shown; at t = 10000 (after 100 steps) the
        // assertion fails.
        for (int t = 0; !host.top().findViewById(R.id.gridViewAccount).isShown(); t += 100) {
            assertTrue(t < 10000);
            host.run(100);
        }
        // Position 1 is the second account listed, Anna's.
        host.clickItem(R.id.gridViewAccount, 1);
        host.runUntil(InputPwdActivity.class, 1000);
        host.pin("2468");
        general(host.runUntil(HomeActivity.class, 5000));
        // After her PIN, the "userId" preference holds Anna's id.
        assertEquals(anna.getUserId(), SPUtils.get(app, "userId", ""));
        // A permission-3 user can neither edit nor add accounts.
        host.click(R.id.multiAccount);
        assertFalse(host.top().findViewById(R.id.rightTv).isShown());
        assertFalse(host.top().findViewById(R.id.addAccount).isShown());
    }

    @Test
    public void anAccountIsEditedWithAGalleryPhotoAndDeleted() throws IOException {
        HomeActivity home = host.home();
        // Written straight into the table, so Ben appears in the list without passing through the
        // add screen.
        BaseApplication.application.getDaoSession().getUserDao().insert(new User("ben", "Ben", "1357", null, 3));
        general(home);
        host.click(R.id.multiAccount);
        // Before R.id.right is tapped, a tap on a row leaves the list screen open.
        host.clickItem(R.id.listView, 1);
        assertTrue(host.top() instanceof MultiAccountActivity);
        host.click(R.id.right);
        host.clickItem(R.id.listView, 1);
        assertTrue(host.top() instanceof AddAccountActivity);
        assertEquals("Ben", ((EditText) host.top().findViewById(R.id.nameEt)).getText().toString());
        host.click(R.id.headIv);
        // textview2 opens the gallery, whose answer is faked below.
        host.click(ShadowDialog.getLatestDialog().findViewById(R.id.textview2));
        // The gallery answers with the Uri of a photo on the phone.
        File photo = new File(app.getExternalFilesDir(null), "ben.jpg");
        write(photo);
        Uri picked = Uri.fromFile(photo);
        Activity edit = host.top();
        // The gallery returns a file Uri; the assertion on the head below shows it is stored as
        // that file's path.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        fill("Bert", "2222", "2222");
        host.click(R.id.right);
        // Looked up by the id "ben", which stays the same while the name and PIN change.
        User bert = users().where(UserDao.Properties.UserId.eq("ben")).unique();
        assertEquals("Bert", bert.getName());
        assertEquals("2222", bert.getPwd());
        assertEquals(photo.getPath(), bert.getHead());
        assertTrue(host.texts().contains("Bert"));

        host.clickItem(R.id.listView, 1);
        host.click(R.id.delAccount);
        // textview4 confirms the delete; afterwards one row is left and no "ben" row exists.
        host.click(ShadowDialog.getLatestDialog().findViewById(R.id.textview4));
        assertTrue(host.top() instanceof MultiAccountActivity);
        assertEquals(1, listed());
        assertEquals(0, users().where(UserDao.Properties.UserId.eq("ben")).count());
    }

    @Test
    public void thePinIsChangedOnlyWithTheRightOldPinAMatchingRepeatAndNoReservedPin() {
        general(host.home());
        host.click(R.id.changepwd);
        // Three rejected tries: wrong old PIN 1111, new PIN 1903 (the reserved case in the test
        // name), and a repeat 2581 that does not match; the check on the permission-2 user shows
        // its PIN is still 1573.
        fill("1111", "2580", "2580");
        host.click(R.id.right);
        fill("1573", "1903", "1903");
        host.click(R.id.right);
        fill("1573", "2580", "2581");
        host.click(R.id.right);
        assertTrue(host.texts().contains(app.getString(R.string.dialog_pwd_no_match1)));
        assertTrue(host.top() instanceof ChangePasswordActivity);
        assertEquals("1573", users().where(UserDao.Properties.Permission.eq(2)).unique().getPwd());
        fill("1573", "2580", "2580");
        host.click(R.id.right);
        // A valid change returns to General settings.
        assertTrue(host.top() instanceof GeneralaActivity);

        // The next start asks for the new PIN.
        host.laser = Laser.attach();
        host.start();
        host.runUntil(InputPwdActivity.class, 10000);
        host.pin("2580");
        host.runUntil(HomeActivity.class, 5000);
    }

    /** From the home screen to General settings (the settings page). */
    private void general(HomeActivity home) {
        host.click(R.id.settings);
        host.click(R.id.setting);
        host.runUntil(GeneralaActivity.class, 1000);
    }

    /**
     * Counts the adapter's rows, not the visible children, so rows scrolled off screen count too.
     */
    private int listed() {
        return ((android.widget.ListView) host.top().findViewById(R.id.listView)).getAdapter().getCount();
    }

    /** Types into the top screen's three fields (name or old PIN, PIN, repeat). */
    private void fill(String... texts) {
        // ChangePasswordActivity has old, new and confirm fields, while the add screen has name,
        // PIN and confirm; texts needs at least three entries.
        int[] ids = host.top() instanceof ChangePasswordActivity
                ? new int[]{R.id.oldEt, R.id.newEt, R.id.confimEt} : new int[]{R.id.nameEt, R.id.pwdEt, R.id.confimEt};
        for (int i = 0; i < ids.length; i++) ((EditText) host.top().findViewById(ids[i])).setText(texts[i]);
    }

    private org.greenrobot.greendao.query.QueryBuilder<User> users() {
        return BaseApplication.application.getDaoSession().getUserDao().queryBuilder();
    }

    /** The file behind the app's FileProvider Uri (its root-path entry is named "root"). */
    private String path(Uri uri) {
        // For example, a Uri path /root/storage/x.jpg gives /storage/x.jpg.
        return uri.getPath().substring("/root".length());
    }

    private static void write(File photo) throws IOException {
        // A 40 x 40 bitmap compressed to JPEG at quality 90 gives Fresco a file it can decode;
        // try-with-resources closes the stream.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
