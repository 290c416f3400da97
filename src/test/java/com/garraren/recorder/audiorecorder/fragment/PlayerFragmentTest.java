/*
 * Checks the recordings list of MainActivity against a folder in the cache directory that
 * storage_path points at. file() writes an empty file with a chosen modification time and
 * registers it with ShadowMediaPlayer as playable, and the create listener collects every
 * MediaPlayer the app makes into players. start() sets the activity up, drains the main looper and
 * unwraps the Recordings adapter, so it must run before tap, name, menu or resume. The list has a
 * header row first, so positions add the header count and row children start at index 1.
 */
package com.garraren.recorder.audiorecorder.fragment;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garraren.audiorecorder.R;
import com.garraren.recorder.audiorecorder.activities.MainActivity;
import com.garraren.recorder.audiorecorder.app.Recordings;
import com.garraren.recorder.audiorecorder.utils.AppSettings;
import com.github.obbelio.androidlibrary.widgets.AppCompatThemeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.locale.helper.language.core.AppLocale;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Player tab as MainActivity hosts it, over a storage folder of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the create listener in creation order, so players.get(n) is the (n+1)th player the
     * screen made.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private File dir;
    private ActivityController<MainActivity> controller;
    private ListView list;
    private Recordings recordings;

    @Before
    public void folder() {
        dir = new File(app.getCacheDir(), "rec");
        dir.mkdirs();
        // Points storage at this folder, so the list shows only what the test writes there.
        prefs().putString("storage_path", dir.getPath()).commit();
        // Set anew for each test instance, so players from earlier tests never land here.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    private android.content.SharedPreferences.Editor prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app).edit();
    }

    private File file(String name, long date) throws IOException {
        File f = new File(dir, name);
        // Empty content is enough, because playback info comes from the media info registered
        // below, not from the file.
        new FileOutputStream(f).close();
        // The modification time decides the list order, newest first.
        f.setLastModified(date);
        // 1000 ms long with no preparation delay, so a tapped file starts without waiting.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return f;
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the list loading that setup posted finish before the adapter is read.
        ShadowLooper.idleMainLooper();
        list = controller.get().findViewById(R.id.list);
        // Because the list has a header, ListView wraps the adapter, and the app's Recordings sits
        // inside that wrapper.
        recordings = (Recordings) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        return controller.get();
    }

    private void resume() {
        // Going through pause and resume makes the list rescan the folder; the tests use this to
        // show files created after start.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
    }

    private void tap(int item) {
        // List positions count the header first, so item 0 is position 1 when there is one header.
        list.performItemClick(null, item + list.getHeaderViewsCount(), 0);
    }

    private String name(int item) {
        return recordings.getItem(item).name;
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void press(int which) {
        dialog().getButton(which).performClick();
        // Idles after the click so work posted by the dialog's action is done before the test
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsRecordingsNewestFirstAndEmptyViewWhenNone() throws IOException {
        MainActivity main = start();
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_list).getVisibility());
        assertEquals(View.GONE, recordings.progressView.getVisibility());
        assertEquals(View.VISIBLE, recordings.statusText.getVisibility());

        file("old.wav", 1_000_000);
        file("new.wav", 3_000_000);
        // Newest of all, yet the count of 2 below shows that it is left out.
        file("notes.txt", 4_000_000);
        resume();
        assertEquals(2, recordings.getCount());
        assertEquals("new.wav", name(0));
        assertEquals("old.wav", name(1));
        assertEquals(View.GONE, main.findViewById(R.id.empty_list).getVisibility());
        // Child 0 is the header, so the newest recording is child 1.
        assertEquals("new.wav", ((TextView) list.getChildAt(1).findViewById(R.id.recording_name)).getText());
    }

    @Test
    public void tapSelectsAndPlaysOneAtATimeAndPauses() throws IOException {
        file("a.wav", 1_000_000);
        file("b.wav", 2_000_000);
        start();
        tap(0);
        assertEquals(0, recordings.getSelected());
        assertTrue(players.get(0).isPlaying());
        tap(1);
        assertEquals(1, recordings.getSelected());
        // Selecting another row released the first player and created a second one.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertTrue(players.get(1).isPlaying());
        // Tapping the playing row again pauses it without making a new player.
        tap(1);
        assertFalse(players.get(1).isPlaying());
        assertEquals(2, players.size());
        controller.destroy();
        // Destroying the activity releases the player that was still held.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
    }

    @Test
    public void callPausesPlaybackOnlyWithCallSetting() throws IOException {
        file("a.wav", 1_000_000);
        start();
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        tap(0);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        // Without the call setting, a ringing phone leaves playback alone.
        assertTrue(players.get(0).isPlaying());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);

        prefs().putBoolean("call", true).commit();
        // The setting takes effect at the next call state change, with no restart of the screen.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertFalse(players.get(0).isPlaying());
    }

    private EditText menu(int item, int which) {
        // Drives the long-press listener directly with a null view, then picks menu entry which;
        // in these tests 0 renames and 1 deletes.
        list.getOnItemLongClickListener().onItemLongClick(list, null, item + list.getHeaderViewsCount(), 0);
        dialog().getListView().performItemClick(null, which, 0);
        View custom = dialog().findViewById(R.id.custom);
        // The rename dialog puts an EditText first inside its custom view; a dialog without a
        // custom view yields null.
        return custom == null ? null : (EditText) ((android.view.ViewGroup) custom).getChildAt(0);
    }

    @Test
    public void longPressMenuRenamesAndDeletes() throws IOException {
        File a = file("a.wav", 1_000_000);
        File b = file("b.wav", 2_000_000);
        start();
        EditText edit = menu(0, 0);
        // Item 0 is b.wav, the newer file, and the field offers its name without the extension.
        assertEquals("b", edit.getText().toString());
        edit.setText("c");
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(b.exists());
        assertTrue(new File(dir, "c.wav").exists());
        // The renamed file stays in the top row.
        assertEquals("c.wav", name(0));

        // Renaming c to a collides with a.wav, so the rename is refused with a toast and both
        // files stay.
        menu(0, 0).setText("a");
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Cannot rename to a.wav", ShadowToast.getTextOfLatestToast());
        assertTrue(a.exists() && new File(dir, "c.wav").exists());

        // Delete on item 1, a.wav, first shows a confirmation that names the file.
        menu(1, 1);
        assertEquals(app.getString(R.string.str_delete_confirm, "a.wav"),
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(a.exists());
        assertEquals(1, recordings.getCount());
        assertEquals("c.wav", name(0));
    }

    @Test
    public void lastRecordingIsSelectedOnceThenCleared() throws IOException {
        File old = file("old.wav", 1_000_000);
        file("new.wav", 2_000_000);
        prefs().putString("last_recording", old.getPath()).commit();
        start();
        // The stored last recording, old.wav, is the older file and therefore item 1.
        assertEquals(1, recordings.getSelected());
        // The preference is emptied once it is used, so a later start selects nothing through it.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app).getString("last_recording", null));
        // Child 2 is item 1 after the header, drawn as activated.
        assertTrue(list.getChildAt(2).isActivated());
    }

    @Test
    public void languageChangeRereadsTheRows() throws IOException {
        // A fixed date for the row, whose formatting the language switch is expected to change.
        file("a.wav", 1_000_000_000_000L);
        MainActivity main = start();
        TextView date = list.getChildAt(1).findViewById(R.id.recording_date);
        String before = date.getText().toString();
        AppSettings.getInstance().saveLocale(new AppLocale("de", "DE"));
        // Applying the saved German locale redraws the rows with that locale's formats.
        main.applyLanguage();
        ShadowLooper.idleMainLooper();
        // The row is looked up again, since redrawing may use a different view.
        date = list.getChildAt(1).findViewById(R.id.recording_date);
        assertNotEquals(before, date.getText().toString());
        // AppSettings outlives a test: the next one starts from the system's language.
        AppSettings.getInstance().saveLocale(new AppLocale("auto", "auto"));
    }

    @Test
    public void adHeaderHidesWhenBothAdsFail() throws IOException {
        file("a.wav", 1_000_000);
        start();
        // Position 0 of the wrapping adapter is the ad header.
        View header = list.getAdapter().getView(0, null, list);
        // start() drained the main looper, so the failures that the ad loads posted have already
        // been delivered.
        assertEquals(View.GONE, header.getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.gp_ad_loading).getVisibility());
    }

    @Test
    public void screenOffBringsTheAppBackOnlyWithControls() {
        MainActivity main = start();
        // Clears the starts made during setup, so only what the broadcast causes is seen.
        shadowOf(main).clearNextStartedActivities();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        // Without the controls setting, screen-off starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        prefs().putBoolean("controls", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        Intent back = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());

        controller.destroy();
        // Destroying the activity must unregister its screen receiver.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            assertFalse(w.getBroadcastReceiver() instanceof AppCompatThemeActivity.ScreenReceiver);
        }
    }

    @Test
    public void refreshErrorIsToldToTheUser() throws Exception {
        start();
        // A plain file as the parent makes the folder impossible to create; the rescan on resume
        // reports this in a toast.
        File file = new File(app.getCacheDir(), "file");
        assertTrue(file.createNewFile());
        prefs().putString("storage_path", new File(file, "folder").getPath()).commit();
        resume();
        assertEquals("Unable to create the folder " + new File(file, "folder").getPath(), ShadowToast.getTextOfLatestToast());
    }
}
