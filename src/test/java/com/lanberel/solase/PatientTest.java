/*
 * Patient screens driven from log-in, with the patients tab of HomeActivity as the starting point.
 * Each test gets its own Host through a JUnit instance per test. Its helpers build on each other:
 * home logs in, then add, rename, saveSheet and newPatientFromTheSaveSheet chain clicks through
 * menu and type. Every helper finds views on whichever activity tops the Host's stack, or in
 * ShadowDialog's latest dialog, so each step depends on the screen the step before it left. What a
 * user would see is read back through Host.texts, and the list's rows through rows.
 */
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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;

import com.lanberel.solase.ui.activity.HomeActivity;
import com.lanberel.solase.ui.activity.PatientInfoActivity;
import com.lanberel.solase.ui.activity.PhotoActivity;
import com.lanberel.solase.ui.activity.VideoActivity;
import com.lanberel.solase.ui.fragment.PatientFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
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
 * Patients from the app's start: the patients tab, adding and editing, the card, records stored
 * from the treatment screen's save sheet, a record's photos and videos, export and deleting.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientTest {
    private final Host host = new Host();

    @Test
    public void patientsAreListedByInitialWithLetterHeadersAndTheSideBar() {
        home();
        // "凪" has no pinyin and " " no letter: they are listed under "#", after "7up" as they were
        // added after it.
        for (String name : new String[]{"张三", "anna", "7up", "Bob", "ben", "凪", " ", "Bob"}) add(name);
        // The second "Bob" is refused.
        assertTrue(host.texts().contains(host.top().getString(R.string.dialog_name_exist)));
        // The refused second "Bob" leaves its form on top; finishing it and running lets Host pop
        // it and bring the tab back.
        host.top().finish();
        host.run(300);
        // Within a letter, rows keep the order they were added in, not case order: "Bob" comes
        // before "ben". 张三 goes under Z by its pinyin, and a header shows only above a letter's
        // first row.
        assertEquals(Arrays.asList("A", "anna", "B", "Bob", "ben", "Z", "张三", "#", "7up", "凪", " "), rows());
        // The side bar holds the four letters in use; touching "Z" jumps to it.
        View bar = tab().findViewById(R.id.sidebar);
        touch(bar, MotionEvent.ACTION_DOWN);
        assertEquals("Z", ((TextView) tab().findViewById(R.id.showInfoTv)).getText().toString());
        // Position 3 is 张三, after anna, Bob and ben, which take positions 0 to 2.
        assertEquals(3, ((ListView) tab().findViewById(R.id.listView)).getSelectedItemPosition());
        touch(bar, MotionEvent.ACTION_UP);
        // Lifting the touch hides the big letter again.
        assertFalse(tab().findViewById(R.id.showInfoTv).isShown());
    }

    @Test
    public void everyFieldIsShownOnTheCardDialledAndEdited() {
        home();
        host.click(tab().findViewById(R.id.right));
        host.top().findViewById(R.id.femaleCb).performClick();
        // A leap day, shown on the card as 1980/2/29 with the month as set on the picker.
        birthday(1980, 2, 29);
        host.click(R.id.moreLl);
        type(new int[]{R.id.nameEt, R.id.phoneEt, R.id.contactEt, R.id.insuraceEt, R.id.occupationEt, R.id.emailEt,
                R.id.addressEt, R.id.drugEt, R.id.noteEt}, "Anna", "555 1", "555 2", "IN-7", "Cook", "a@b.c", "Road", "Penicillin", "Shy");
        host.click(R.id.right);
        host.clickItem(R.id.listView, 0);
        host.click(R.id.infoOpen);
        assertTrue(host.texts().containsAll(Arrays.asList("Anna", " : Female", " : 1980/2/29", " : 555 1", " : 555 2",
                " : IN-7", " : Cook", " : a@b.c", " : Road", " : Penicillin", " : Shy")));
        host.click(R.id.playIphone);
        // Host only follows intents naming a component, so each dial intent stays queued on the
        // activity's shadow and is read from there.
        assertEquals(Uri.parse("tel:555 1"), shadowOf(host.top()).getNextStartedActivityForResult().intent.getData());
        host.click(R.id.playPhone);
        assertEquals(Uri.parse("tel:555 2"), shadowOf(host.top()).getNextStartedActivityForResult().intent.getData());
        // Edit from the menu: the form comes filled in.
        menu(R.id.textview1);
        assertEquals("Anna", ((TextView) host.top().findViewById(R.id.nameEt)).getText().toString());
        type(new int[]{R.id.phoneEt}, "555 9");
        host.top().findViewById(R.id.maleCb).performClick();
        host.click(R.id.right);
        // The card is shown again with the edits, and untouched fields such as the note are kept.
        assertTrue(host.runUntil(PatientInfoActivity.class, 500) != null && host.texts().containsAll(Arrays.asList(" : Male", " : 555 9", " : Shy")));
        host.click(R.id.left);
        assertEquals(Arrays.asList("A", "Anna"), rows());

        // Renamed to a name already listed, each row still opens its own patient.
        add("Bob");
        rename(0, "Bob");
        assertEquals(Arrays.asList("B", "Bob", "Bob"), rows());
        host.clickItem(R.id.listView, 1);
        host.click(R.id.infoOpen);
        // Row 1 is the patient added as "Bob": his card lacks the phone that belonged to the
        // patient renamed from Anna.
        assertFalse(host.texts().contains(" : 555 9"));
    }

    /** Drawn with real fonts, so the note field measures its text. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSaveSheetStoresRecordsThatAreNotedAndUsedAgain() {
        // The preset label is kept from the treatment screen, to compare after "Use".
        TextView presetTv = home().findViewById(R.id.presetTv);
        // Sheet entry textview3 saves the record to a new patient; the card then lists the
        // record's parameters.
        newPatientFromTheSaveSheet("Anna");
        String application = ((TextView) host.top().findViewById(R.id.applicatoinTv)).getText().toString();
        assertTrue(host.texts().containsAll(Arrays.asList("5.0w", "1ms", "4ms", "400μm")));
        host.click(R.id.left);
        // Entry textview2 files the record under an existing patient; tapping row 0 gives Anna her
        // second record.
        saveSheet(R.id.textview2);
        host.clickItem(R.id.listView, 0);
        assertEquals(2, ((ListView) host.runUntil(PatientInfoActivity.class, 500).findViewById(R.id.listView)).getCount());
        // Each line the user breaks off adds a line to the note field.
        EditText note = host.top().findViewById(R.id.noteEt);
        type(new int[]{R.id.noteEt}, "went well");
        int line = textHeight(note);
        type(new int[]{R.id.noteEt}, "went well\nno pain\nback in a week");
        // The height for one line times three, within 2 pixels for rounding.
        assertEquals(3 * line, textHeight(note), 2);
        host.click(R.id.left);
        host.clickItem(R.id.listView, 0);
        assertTrue(host.texts().contains("went well\nno pain\nback in a week"));
        // "Use" takes the record back to the treatment screen.
        assertFalse(application.equals(presetTv.getText().toString()));
        host.click(R.id.useTv);
        // Back on HomeActivity's first page, the treatment screen.
        assertEquals(0, ((ViewPager) host.runUntil(HomeActivity.class, 500).findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(application, presetTv.getText().toString());
    }

    @Test
    public void ofTwoPatientsWithOneNameTheSaveSheetRecordGoesToTheOneTapped() {
        home();
        add("Anna");
        host.click(tab().findViewById(R.id.right));
        type(new int[]{R.id.nameEt, R.id.phoneEt}, "Ben", "555 2");
        host.click(R.id.right);
        // Editing checks no names: Ben is renamed Anna.
        rename(1, "Anna");
        // Rows are A then B, so row 1 is the patient first added as Ben; his phone on the card
        // shows the record went to him.
        saveSheet(R.id.textview2);
        host.clickItem(R.id.listView, 1);
        host.runUntil(PatientInfoActivity.class, 500);
        host.click(R.id.infoOpen);
        assertTrue(host.texts().contains(" : 555 2"));
    }

    @Test
    public void aRecordsPhotosAndVideosAreTakenViewedPlayedAndDeleted() throws Exception {
        home();
        newPatientFromTheSaveSheet("Anna");
        // The camera, the gallery and the video camera answer as their apps would.
        File picked = new File(Environment.getExternalStorageDirectory(), "DCIM/picked.jpg");
        // Both steps must succeed, so the DCIM folder must not already exist in this test's
        // storage.
        assertTrue(picked.getParentFile().mkdirs() && picked.createNewFile());
        // The camera answers with no data; the screen is rebuilt before that answer comes.
        capture(R.id.textview2, null, true);
        capture(R.id.textview3, new Intent().setData(Uri.fromFile(picked)), false);
        capture(R.id.textview1, null, false);
        GridView grid = host.top().findViewById(R.id.gridView);
        // Three media tiles plus the camera tile, which capture takes as the last child.
        assertEquals(4, grid.getCount());
        assertTrue(grid.getChildAt(2).findViewById(R.id.showPlay).isShown());
        host.click(grid.getChildAt(2).findViewById(R.id.showImage));
        // The third of three items, as tapped.
        assertTrue(host.texts().contains("3 / 3"));
        ViewPager pager = host.top().findViewById(R.id.viewPager);
        host.click(page(pager, 2).findViewById(R.id.showPlay));
        VideoView video = host.runUntil(VideoActivity.class, 500).findViewById(R.id.videoView);
        ShadowVideoView player = shadowOf(video);
        player.setDuration(65000);
        player.getOnPreparedListener().onPrepared(new android.media.MediaPlayer());
        video.seekTo(13000);
        host.run(1000);
        SeekBar seekBar = host.top().findViewById(R.id.seekBar);
        // 13000 of 65000 ms is a fifth of the way, so the bar shows 20 of 100.
        assertEquals(20, seekBar.getProgress());
        assertTrue(host.texts().containsAll(Arrays.asList("00:13", "01:05")));
        seekBar.setProgress(50);
        ((SeekBar.OnSeekBarChangeListener) host.top()).onStopTrackingTouch(seekBar);
        // 50 of 100 on the bar seeks to half of 65000 ms.
        assertEquals(32500, video.getCurrentPosition());
        // When playback ends, the app returns to the photo pager.
        player.getOnCompletionListener().onCompletion(null);
        host.runUntil(PhotoActivity.class, 500);
        pager.setCurrentItem(0);
        host.run(100);
        page(pager, 0).findViewById(R.id.photoView).performLongClick();
        host.click(ShadowDialog.getLatestDialog().findViewById(R.id.textview4));
        // Confirming the delete leaves two items, with the first shown.
        assertTrue(host.texts().contains("1 / 2"));
        host.click(R.id.leftIv);
        // Two media tiles and the camera tile.
        assertEquals(3, ((GridView) host.top().findViewById(R.id.gridView)).getCount());
    }

    @Test
    public void aPatientWithARecordIsExportedToXls() throws Exception {
        home();
        saveSheet(R.id.textview3);
        birthday(1980, 2, 29);
        type(new int[]{R.id.nameEt, R.id.phoneEt}, "王五", "555 1");
        host.click(R.id.right);
        // The export is the menu's textview3 entry; the file is named after the patient.
        menu(R.id.textview3);
        File xls = new File(Environment.getExternalStorageDirectory(), "solase/file/王五.xls");
        // The export runs on its own thread: wait for it to start writing, then for it to finish.
        for (int i = 0; i < 50 && xls.length() == 0; i++) host.run(100);
        host.run(200);
        Sheet sheet = Workbook.getWorkbook(xls).getSheet(0);
        List<String> cells = new ArrayList<>();
        // Row 0 holds the headers; row 1 holds the patient with his one record. The sex reads
        // "Male" though none was chosen on the form.
        for (int column : new int[]{0, 1, 2, 3, 11, 13, 14, 15, 16, 17}) cells.add(sheet.getCell(column, 1).getContents());
        assertEquals("Name", sheet.getCell(0, 0).getContents());
        assertEquals(Arrays.asList("王五", "Male", "1980.2.29", "555 1", "1", "Default parameters", "5.0", "1ms", "4ms", "400μm"), cells);
    }

    @Test
    public void aPatientIsDeletedAfterConfirmation() {
        home();
        add("Anna");
        host.clickItem(R.id.listView, 0);
        menu(R.id.textview2);
        assertTrue(host.texts().contains(host.top().getString(R.string.dialog_del_patient)));
        host.click(ShadowDialog.getLatestDialog().findViewById(R.id.textview4));
        host.runUntil(HomeActivity.class, 500);
        // Confirming leaves the list empty.
        assertEquals(new ArrayList<String>(), rows());
    }

    /** Logged in, with the phone's shared storage mounted, on the patients tab. */
    private HomeActivity home() {
        // Photos and the export are written under shared storage, which must read as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        HomeActivity home = host.home();
        host.click(R.id.patients);
        return home;
    }

    private View tab() {
        for (Fragment fragment : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PatientFragment) return fragment.getView();
        }
        // Thrown when HomeActivity has no PatientFragment attached, for example when another
        // screen is on top.
        throw new AssertionError("no patients tab");
    }

    /** The tab's rows as shown: the letter header where one shows, then the name. */
    private List<String> rows() {
        ListView list = tab().findViewById(R.id.listView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each position.
            View row = list.getAdapter().getView(i, null, list);
            TextView letter = row.findViewById(R.id.latterTv);
            if (letter.getVisibility() == View.VISIBLE) rows.add(letter.getText().toString());
            rows.add(((TextView) row.findViewById(R.id.userName)).getText().toString());
        }
        return rows;
    }

    private void add(String name) {
        host.click(tab().findViewById(R.id.right));
        type(new int[]{R.id.nameEt}, name);
        host.click(R.id.right);
    }

    /** Opens the patient in that row, edits his name and comes back to the list. */
    private void rename(int row, String name) {
        host.clickItem(R.id.listView, row);
        menu(R.id.textview1);
        type(new int[]{R.id.nameEt}, name);
        host.click(R.id.right);
        host.runUntil(PatientInfoActivity.class, 500);
        host.click(R.id.left);
    }

    private void type(int[] ids, String... texts) {
        // Texts are paired with ids by index, so there must be at least as many texts as ids.
        for (int i = 0; i < ids.length; i++) ((TextView) host.top().findViewById(ids[i])).setText(texts[i]);
    }

    private void birthday(int year, int month, int day) {
        host.click(R.id.linearlayout11);
        Dialog dialog = ShadowDialog.getLatestDialog();
        GregorianLunarCalendarView calendar = dialog.findViewById(R.id.calendarView);
        ((NumberPicker) calendar.getNumberPickerYear()).setValue(year);
        ((NumberPicker) calendar.getNumberPickerMonth()).setValue(month);
        ((NumberPicker) calendar.getNumberPickerDay()).setValue(day);
        // The pickers' values are taken only once OK is tapped.
        host.click(dialog.findViewById(R.id.ok));
    }

    private void saveSheet(int option) {
        host.click(R.id.operation);
        host.click(R.id.saveIv);
        // The option picks the sheet entry: textview2 for an existing patient, textview3 for a new
        // one.
        host.click(ShadowDialog.getLatestDialog().findViewById(option));
    }

    private void newPatientFromTheSaveSheet(String name) {
        saveSheet(R.id.textview3);
        type(new int[]{R.id.nameEt}, name);
        host.click(R.id.right);
        // The new patient's card opens once the form is saved.
        host.runUntil(PatientInfoActivity.class, 500);
    }

    private void menu(int entry) {
        host.click(R.id.right);
        // From what the tests use: textview1 edits, textview2 deletes and textview3 exports.
        host.click(ShadowDialog.getLatestDialog().findViewById(entry));
    }

    /**
     * Taps the record's camera tile and an entry of its sheet, and answers what that started;
     * turned: the phone is turned meanwhile, so the screen is rebuilt before the answer comes.
     */
    private void capture(int entry, Intent result, boolean turned) {
        GridView grid = host.top().findViewById(R.id.gridView);
        // The camera tile is the grid's last child.
        host.click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.showImage));
        host.click(ShadowDialog.getLatestDialog().findViewById(entry));
        Intent started = shadowOf(host.top()).getNextStartedActivityForResult().intent;
        if (turned) {
            host.top().recreate();
            host.run(100);
        }
        // When turned is set, the answer goes to the rebuilt screen, which must still know what it
        // asked for.
        shadowOf(host.top()).receiveResult(started, Activity.RESULT_OK, result);
        host.run(100);
    }

    private static View page(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Each page tags its photoView with its position under the showPlay id, and pages are
            // not kept in position order among the pager's children.
            if (Integer.valueOf(position).equals(page.findViewById(R.id.photoView).getTag(R.id.showPlay))) return page;
        }
        throw new AssertionError("no page " + position);
    }

    /** The height a field asks for its text at its width, as its row measures it. */
    private static int textHeight(View field) {
        field.measure(View.MeasureSpec.makeMeasureSpec(field.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The padding is taken off, so only the text lines count, at the field's laid-out width.
        return field.getMeasuredHeight() - field.getPaddingTop() - field.getPaddingBottom();
    }

    /** Touches the side bar at its third of four letters. */
    private static void touch(View bar, int action) {
        long now = SystemClock.uptimeMillis();
        // y is height × 2.5 / 4, the middle of the third slot; for a 400-pixel bar that is 250,
        // within 200 to 300.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, bar.getHeight() * 2.5f / 4, 0));
    }
}
