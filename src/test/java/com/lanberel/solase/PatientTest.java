package com.lanberel.solase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;

import com.lanberel.solase.component.letterSort.SideBar;
import com.lanberel.solase.orm.DBManager;
import com.lanberel.solase.ui.activity.AddPatientActivity;
import com.lanberel.solase.ui.activity.HomeActivity;
import com.lanberel.solase.ui.activity.PatientInfoActivity;
import com.lanberel.solase.ui.activity.PatientListActivity;
import com.lanberel.solase.ui.activity.PhotoActivity;
import com.lanberel.solase.ui.activity.VideoActivity;
import com.lanberel.solase.ui.fragment.PatientFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Patients from the app's start: the patients tab (sorted list, letter headers, side bar), adding
 * and editing, the card, records stored from the treatment screen's save sheet, a record's photos
 * and videos, export to .xls and deleting.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientTest {
    private final Host host = new Host();

    @Test
    public void addedPatientsAreListedByInitialWithLetterHeadersAndTheSideBar() {
        home();
        for (String name : new String[]{"张三", "anna", "7up", "Bob", "ben"}) add(name, "");
        // Letter headers (shown before a group's first row only), "#" last.
        assertEquals(Arrays.asList("A", "anna", "B", "Bob", "ben", "Z", "张三", "#", "7up"), rows());
        // A name already taken is refused.
        add("Bob", "");
        assertTrue(host.texts().contains(host.top().getString(R.string.dialog_name_exist)));
        assertTrue(host.top() instanceof AddPatientActivity);
        host.top().finish();
        host.run(300);
        // The side bar holds the letters in use; touching "Z" jumps there.
        SideBar bar = tab().findViewById(R.id.sidebar);
        touch(bar, MotionEvent.ACTION_DOWN, 2.5f / 4);
        assertEquals("Z", ((TextView) tab().findViewById(R.id.showInfoTv)).getText().toString());
        assertEquals(3, ((ListView) tab().findViewById(R.id.listView)).getSelectedItemPosition());
        touch(bar, MotionEvent.ACTION_UP, 2.5f / 4);
        assertFalse(tab().findViewById(R.id.showInfoTv).isShown());
    }

    @Test
    public void aPatientWithEveryFieldIsShownOnTheCardAndEdited() {
        home();
        host.click(tab().findViewById(R.id.right));
        type(R.id.nameEt, "Anna");
        host.top().findViewById(R.id.femaleCb).performClick();
        birthday(1980, 2, 29);
        type(R.id.phoneEt, "555 01");
        host.click(R.id.moreLl);
        String[] more = {"555 02", "IN-7", "Teacher", "a@b.c", "1 Road", "Penicillin", "Shy"};
        int[] ids = {R.id.contactEt, R.id.insuraceEt, R.id.occupationEt, R.id.emailEt, R.id.addressEt, R.id.drugEt, R.id.noteEt};
        for (int i = 0; i < ids.length; i++) type(ids[i], more[i]);
        host.click(R.id.right);
        host.clickItem(R.id.listView, 0);
        host.runUntil(PatientInfoActivity.class, 1000);
        host.click(R.id.infoOpen);
        List<String> card = host.texts();
        for (String value : new String[]{"Anna", " : Female", " : 1980/2/29", " : 555 01", " : 555 02", " : IN-7",
                " : Teacher", " : a@b.c", " : 1 Road", " : Penicillin", " : Shy"}) {
            assertTrue(value, card.contains(value));
        }
        // Dialling the phone and the emergency contact.
        host.click(R.id.playIphone);
        assertEquals(Uri.parse("tel:555 01"), shadowOf(host.top()).getNextStartedActivityForResult().intent.getData());
        host.click(R.id.playPhone);
        assertEquals(Uri.parse("tel:555 02"), shadowOf(host.top()).getNextStartedActivityForResult().intent.getData());
        // Edit from the menu: the form comes filled in.
        menu(R.id.textview1);
        assertEquals("Anna", ((TextView) host.top().findViewById(R.id.nameEt)).getText().toString());
        type(R.id.phoneEt, "555 09");
        host.top().findViewById(R.id.maleCb).performClick();
        host.click(R.id.right);
        host.runUntil(PatientInfoActivity.class, 1000);
        assertTrue(host.texts().containsAll(Arrays.asList(" : Male", " : 555 09", " : Shy")));
        host.click(R.id.left);
        assertEquals(Arrays.asList("A", "Anna"), rows());
    }

    @Test
    public void theSaveSheetStoresTheSettingsAsRecordsAndARecordIsUsedAgain() {
        HomeActivity home = home();
        TextView presetTv = home.findViewById(R.id.presetTv);
        // "Save to a new patient": the new patient's card opens with the record.
        saveSheet(R.id.textview3);
        type(R.id.nameEt, "Anna");
        host.click(R.id.right);
        host.runUntil(PatientInfoActivity.class, 1000);
        String application = ((TextView) host.top().findViewById(R.id.applicatoinTv)).getText().toString();
        assertTrue(host.texts().containsAll(Arrays.asList("5.0w", "1ms", "4ms", "400μm")));
        host.click(R.id.left);
        // "Save to an existing patient": picked from the list.
        saveSheet(R.id.textview2);
        host.runUntil(PatientListActivity.class, 1000);
        host.clickItem(R.id.listView, 0);
        host.runUntil(PatientInfoActivity.class, 1000);
        assertEquals(2, ((ListView) host.top().findViewById(R.id.listView)).getAdapter().getCount());
        // A note typed on a record is kept.
        type(R.id.noteEt, "went well");
        host.click(R.id.left);
        host.clickItem(R.id.listView, 0);
        host.runUntil(PatientInfoActivity.class, 1000);
        assertTrue(host.texts().contains("went well"));
        // "Use" takes the record back to the treatment screen.
        assertFalse(application.equals(presetTv.getText().toString()));
        host.click(R.id.useTv);
        host.runUntil(HomeActivity.class, 1000);
        assertEquals(0, ((ViewPager) host.top().findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(application, presetTv.getText().toString());
    }

    @Test
    public void aRecordTakesPhotosAndVideosThatAreViewedPlayedAndDeleted() throws Exception {
        home();
        saveSheet(R.id.textview3);
        type(R.id.nameEt, "Anna");
        host.click(R.id.right);
        host.runUntil(PatientInfoActivity.class, 1000);
        // The camera, the gallery and the video camera, each answered as its app would.
        ShadowActivity.IntentForResult camera = capture(R.id.textview2);
        shadowOf(host.top()).receiveResult(camera.intent, Activity.RESULT_OK, null);
        File picked = new File(Environment.getExternalStorageDirectory(), "DCIM/picked.jpg");
        assertTrue(picked.getParentFile().mkdirs() && picked.createNewFile());
        ShadowActivity.IntentForResult gallery = capture(R.id.textview3);
        shadowOf(host.top()).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult video = capture(R.id.textview1);
        shadowOf(host.top()).receiveResult(video.intent, Activity.RESULT_OK, null);
        host.run(100);
        // Three tiles and the camera; only the video has the play mark.
        GridView grid = host.top().findViewById(R.id.gridView);
        assertEquals(4, grid.getAdapter().getCount());
        assertTrue(grid.getChildAt(2).findViewById(R.id.showPlay).isShown());
        assertFalse(grid.getChildAt(1).findViewById(R.id.showPlay).isShown());
        // The viewer opens on the tapped tile; the video plays with its seek bar.
        host.click(grid.getChildAt(2).findViewById(R.id.showImage));
        host.runUntil(PhotoActivity.class, 1000);
        assertTrue(host.texts().contains("3 / 3"));
        ViewPager pager = host.top().findViewById(R.id.viewPager);
        host.click(page(pager, 2).findViewById(R.id.showPlay));
        VideoView videoView = host.runUntil(VideoActivity.class, 1000).findViewById(R.id.videoView);
        ShadowVideoView player = shadowOf(videoView);
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        player.setDuration(65000);
        player.getOnPreparedListener().onPrepared(new android.media.MediaPlayer());
        videoView.seekTo(13000);
        host.run(1000);
        SeekBar seekBar = host.top().findViewById(R.id.seekBar);
        assertEquals(20, seekBar.getProgress());
        assertTrue(host.texts().containsAll(Arrays.asList("00:13", "01:05")));
        seekBar.setProgress(50);
        ((SeekBar.OnSeekBarChangeListener) host.top()).onStopTrackingTouch(seekBar);
        assertEquals(32500, videoView.getCurrentPosition());
        player.getOnCompletionListener().onCompletion(null);
        host.runUntil(PhotoActivity.class, 1000);
        // Paging back to the photo and deleting it with a long press.
        pager.setCurrentItem(0);
        host.run(100);
        assertTrue(host.texts().contains("1 / 3"));
        page(pager, 0).findViewById(R.id.photoView).performLongClick();
        host.click(ShadowDialog.getLatestDialog().findViewById(R.id.textview4));
        assertTrue(host.texts().contains("1 / 2"));
        host.click(R.id.leftIv);
        assertEquals(3, ((GridView) host.top().findViewById(R.id.gridView)).getAdapter().getCount());
    }

    @Test
    public void aPatientWithRecordsIsExportedToXls() throws Exception {
        home();
        saveSheet(R.id.textview3);
        type(R.id.nameEt, "王五");
        birthday(1980, 2, 29);
        type(R.id.phoneEt, "555 01");
        host.click(R.id.right);
        host.runUntil(PatientInfoActivity.class, 1000);
        menu(R.id.textview3);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("王五.xls"));
        File xls = new File(Environment.getExternalStorageDirectory(), "solase/file/王五.xls");
        Workbook workbook = null;
        // The export runs on its own thread.
        for (int i = 0; workbook == null && i < 50; i++) {
            host.run(100);
            if (xls.length() > 0) workbook = Workbook.getWorkbook(xls);
        }
        Sheet sheet = workbook.getSheet(0);
        assertEquals(2, sheet.getRows());
        assertEquals("Name", sheet.getCell(0, 0).getContents());
        assertEquals(Arrays.asList("王五", "Male", "1980.2.29", "555 01"), contents(sheet, 0, 4));
        assertEquals(Arrays.asList("1", "Default parameters", "5.0", "1ms", "4ms", "400μm"),
                Arrays.asList(sheet.getCell(11, 1).getContents(), sheet.getCell(13, 1).getContents(),
                        sheet.getCell(14, 1).getContents(), sheet.getCell(15, 1).getContents(),
                        sheet.getCell(16, 1).getContents(), sheet.getCell(17, 1).getContents()));
    }

    @Test
    public void aPatientIsDeletedAfterConfirmation() {
        home();
        add("Anna", "");
        host.clickItem(R.id.listView, 0);
        host.runUntil(PatientInfoActivity.class, 1000);
        menu(R.id.textview2);
        assertTrue(host.texts().contains(host.top().getString(R.string.dialog_del_patient)));
        host.click(ShadowDialog.getLatestDialog().findViewById(R.id.textview4));
        host.runUntil(HomeActivity.class, 1000);
        assertEquals(new ArrayList<String>(), rows());
        assertEquals(0, DBManager.getInstance().getDaoSession().getPatientDao().count());
    }

    /** Logged in with the phone's shared storage mounted, on the patients tab. */
    private HomeActivity home() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        HomeActivity home = host.home();
        host.click(R.id.patients);
        return home;
    }

    private View tab() {
        for (Fragment fragment : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PatientFragment) return fragment.getView();
        }
        throw new AssertionError("no patients tab");
    }

    /** The patients tab's rows as shown: a letter header where there is one, then the name. */
    private List<String> rows() {
        ListView list = tab().findViewById(R.id.listView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView letter = row.findViewById(R.id.latterTv);
            if (letter.getVisibility() == View.VISIBLE) rows.add(letter.getText().toString());
            rows.add(((TextView) row.findViewById(R.id.userName)).getText().toString());
        }
        return rows;
    }

    private void add(String name, String phone) {
        host.click(tab().findViewById(R.id.right));
        type(R.id.nameEt, name);
        type(R.id.phoneEt, phone);
        host.click(R.id.right);
    }

    private void type(int id, String text) {
        ((TextView) host.top().findViewById(id)).setText(text);
    }

    private void birthday(int year, int month, int day) {
        host.click(R.id.linearlayout11);
        Dialog dialog = ShadowDialog.getLatestDialog();
        GregorianLunarCalendarView calendar = dialog.findViewById(R.id.calendarView);
        ((NumberPicker) calendar.getNumberPickerYear()).setValue(year);
        ((NumberPicker) calendar.getNumberPickerMonth()).setValue(month);
        ((NumberPicker) calendar.getNumberPickerDay()).setValue(day);
        host.click(dialog.findViewById(R.id.ok));
    }

    private void saveSheet(int option) {
        host.click(R.id.operation);
        host.click(R.id.saveIv);
        host.click(ShadowDialog.getLatestDialog().findViewById(option));
    }

    private void menu(int entry) {
        host.click(R.id.right);
        host.click(ShadowDialog.getLatestDialog().findViewById(entry));
    }

    /** Taps the record's camera tile and an entry of its sheet; returns what was started. */
    private ShadowActivity.IntentForResult capture(int entry) {
        GridView grid = host.top().findViewById(R.id.gridView);
        host.click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.showImage));
        host.click(ShadowDialog.getLatestDialog().findViewById(entry));
        return shadowOf(host.top()).getNextStartedActivityForResult();
    }

    private static View page(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (Integer.valueOf(position).equals(page.findViewById(R.id.photoView).getTag(R.id.showPlay))) return page;
        }
        throw new AssertionError("no page " + position);
    }

    private static void touch(View view, int action, float at) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, view.getHeight() * at, 0));
    }

    private static List<String> contents(Sheet sheet, int from, int to) {
        List<String> contents = new ArrayList<>();
        for (int column = from; column < to; column++) contents.add(sheet.getCell(column, 1).getContents());
        return contents;
    }
}
