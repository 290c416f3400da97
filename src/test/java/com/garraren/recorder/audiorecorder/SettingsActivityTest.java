/*
 * Tests the settings screen under Robolectric preference by preference: summaries, theme and
 * language reloads, the list and seek bar dialogs, permission-gated switches, the storage folder
 * picker, the sample rate check, the privacy row and leaving the screen. open() builds and
 * registers a screen; pref(), choose(), pick() and answer() then act on the latest one the way a
 * user would. Preferences are read back from the same default SharedPreferences the screen writes,
 * and every screen opened is torn down after the test.
 */
package com.garraren.recorder.audiorecorder;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioRecord;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.TwoStatePreference;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garraren.audiorecorder.R;
import com.garraren.recorder.audiorecorder.activities.MainActivity;
import com.garraren.recorder.audiorecorder.activities.PrivacyActivity;
import com.garraren.recorder.audiorecorder.activities.SettingsActivity;
import com.garraren.recorder.audiorecorder.utils.AppSettings;
import com.garraren.recorder.library.app.Storage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import common.lib.recorder.app.language.LanguageManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen as MainActivity's menu opens it: each preference, its dialog and effect.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * The application context shared by the screen and the test's assertions.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The default preferences, the same store the settings screen writes to.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Every controller a test opened, since some tests open the screen twice and all of them must
     * be destroyed.
     */
    private final List<ActivityController<SettingsActivity>> opened = new ArrayList<>();
    /**
     * The latest screen opened; pref() reads from it.
     */
    private ActivityController<SettingsActivity> controller;

    @Before
    public void autoLanguage() {
        // AppSettings outlives a test too: start from the system's language whatever ran before.
        AppSettings.getInstance().saveLocale(LanguageManager.getInstance().getLanguage(0));
        // Language index 0 is "Auto", the system's language.
        AppSettings.getInstance().putInt(app, "language_index", 0);
    }

    @After
    public void close() {
        // EventBus outlives a test: a screen left registered would get the next test's events.
        for (ActivityController<SettingsActivity> c : opened) {
            c.pause().stop().destroy();
        }
    }

    private SettingsActivity open() {
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        opened.add(controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * The settings fragment sits in android.R.id.content; an unknown key gives null.
     */
    private Preference pref(String key) {
        return ((PreferenceFragmentCompat) controller.get().getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).findPreference(key);
    }

    /**
     * Like a user's choice, the value is stored only when the change listener accepts it; the
     * looper is then drained so posted reactions, such as a recreate or a toast, have run.
     */
    private static void choose(ListPreference list, String value) {
        if (list.callChangeListener(value)) {
            list.setValue(value);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * The latest dialog shown; the cast fails if it is not a MaterialDialog.
     */
    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** The folder picker that the screen started, if any. */
    private static Intent picker(Activity activity) {
        // Drains the recorded for-result starts and returns the first folder picker; starts before
        // it are consumed, and null means none was started.
        for (ShadowActivity.IntentForResult i; (i = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (Intent.ACTION_OPEN_DOCUMENT_TREE.equals(i.intent.getAction())) {
                return i.intent;
            }
        }
        return null;
    }

    /** Taps a row of a MaterialDialog's list. */
    private static void pick(int index) {
        RecyclerView list = dialog().getRecyclerView();
        // The list is measured and laid out at 600 by up to 2000 pixels so it creates its rows;
        // without layout the view holder lookup finds nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, 2000);
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Answers the latest permission request; it must exist or this throws NullPointerException.
     */
    private static void answer(Activity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only a grant is recorded in the shadow application, so later permission checks agree
        // with the answer delivered.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }

    @Test
    public void summariesFollowValuesStoredAsTheRecorderReadsThem() {
        // With nothing stored, each summary shows its default.
        open();
        assertEquals("WAV", pref("encoding").getSummary());
        assertEquals("44100 Hz", pref("sample_rate").getSummary());
        assertEquals("+0 dB", pref("volume").getSummary());
        assertEquals("2026-01-31 10-20-30", pref("format").getSummary());
        assertEquals("Auto", pref("multi_language").getSummary());
        assertEquals(new Storage(app).getStoragePath().getPath(), pref("storage_path").getSummary());
        // The volume is stored as an int, 0 by default.
        assertEquals(0, prefs.getInt("volume", -1));
        choose((ListPreference) pref("channels"), "2");
        assertEquals("Stereo", pref("channels").getSummary());
        // The channel count is stored as the string "2", and its summary names it.
        assertEquals("2", prefs.getString("channels", null));
    }

    @Test
    public void themeChangeReopensTheScreenInThatTheme() {
        SettingsActivity light = open();
        // Choosing Dark recreates the screen, so the controller now holds a new instance.
        choose((ListPreference) pref("theme"), "Dark");
        assertNotSame(light, controller.get());
        TypedValue isLight = new TypedValue();
        controller.get().getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.isLightTheme, isLight, true);
        // isLightTheme resolving to 0 means the new theme is dark.
        assertEquals(0, isLight.data);
        assertEquals("Dark", pref("theme").getSummary());
    }

    @Test
    public void nameFormatDialogSavesTheChosenFormat() {
        open();
        pref("format").performClick();
        // The name format dialog lists four formats; picking row 2 stores "2" as a string.
        assertEquals(4, dialog().getItems().size());
        pick(2);
        assertEquals("2", prefs.getString("format", null));
        assertEquals("20260131_102030", pref("format").getSummary());
    }

    @Test
    public void volumeDialogSavesTheSeekBarGain() {
        open();
        pref("volume").performClick();
        // The seek bar is the second child of the dialog's custom view.
        SeekBar seekBar = (SeekBar) ((ViewGroup) dialog().getCustomView()).getChildAt(1);
        seekBar.setProgress(6);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // Progress 6 is stored as the int 6 and shown as "+6 dB".
        assertEquals(6, prefs.getInt("volume", -1));
        assertEquals("+6 dB", pref("volume").getSummary());
    }

    @Test
    public void storageFolderNeedsThePermissionThenSavesThePickedFolder() {
        SettingsActivity settings = open();
        pref("storage_path").performClick();
        answer(settings, PackageManager.PERMISSION_DENIED);
        // After a denial no folder picker is started.
        assertNull(picker(settings));

        // A fresh screen is opened; storage is still not granted, so the click asks again.
        settings = open();
        pref("storage_path").performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(settings).getLastRequestedPermission().requestedPermissions[0]);
        answer(settings, PackageManager.PERMISSION_GRANTED);
        // A tree URI of primary:Music/Rec maps to the Music/Rec folder under external storage,
        // which becomes the storage path and the summary.
        shadowOf(settings).receiveResult(picker(settings), Activity.RESULT_OK, new Intent().setData(
                DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Music/Rec")));
        String folder = new File(Environment.getExternalStorageDirectory(), "Music/Rec").getPath();
        assertEquals(folder, new Storage(app).getStoragePath().getPath());
        assertEquals(folder, pref("storage_path").getSummary());
    }

    @Test
    public void silenceSwitchNeedsDoNotDisturbAccess() {
        // The switch is stored on, but without Do Not Disturb access opening the screen turns it
        // off and shows the access hint.
        prefs.edit().putBoolean("silence", true).commit();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationPolicyAccessGranted(false);
        SettingsActivity settings = open();
        TwoStatePreference silence = (TwoStatePreference) pref("silence");
        assertFalse(prefs.getBoolean("silence", true));
        assertEquals(app.getString(R.string.pref_silence_access), silence.getSummary());

        silence.performClick();
        // Tapping the switch opens the system's Do Not Disturb access settings.
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
        shadowOf(nm).setNotificationPolicyAccessGranted(true);
        // Resuming checks access again; once granted, the switch turns on with its normal summary.
        controller.pause().resume();
        assertTrue(silence.isChecked());
        assertEquals(app.getString(R.string.pref_silence_summary), silence.getSummary());
    }

    @Test
    public void callSwitchMirrorsThePhonePermission() {
        SettingsActivity settings = open();
        pref("call").performClick();
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(settings).getLastRequestedPermission().requestedPermissions[0]);
        // A denied phone permission leaves the switch off.
        answer(settings, PackageManager.PERMISSION_DENIED);
        assertFalse(((TwoStatePreference) pref("call")).isChecked());

        settings = open();
        pref("call").performClick();
        // After a grant the switch's value is stored as true.
        answer(settings, PackageManager.PERMISSION_GRANTED);
        assertTrue(prefs.getBoolean("call", false));
    }

    @Test
    public void languageChoiceReloadsTheScreenAndAutoGoesBackToTheSystem() {
        open();
        pref("multi_language").performClick();
        // Row 5 selects German; the screen reloads, so titles and summaries appear translated.
        pick(5);
        assertEquals(5, AppSettings.getInstance().getInt("language_index"));
        assertEquals("Einstellungen", controller.get().getSupportActionBar().getTitle());
        assertEquals("Abtastrate", pref("sample_rate").getTitle());
        assertEquals("Deutsch", pref("multi_language").getSummary());

        pref("multi_language").performClick();
        // Row 0, Auto, returns to the system's language, here English.
        pick(0);
        assertEquals("Settings", controller.get().getSupportActionBar().getTitle());
        assertEquals("Sample rate", pref("sample_rate").getTitle());
    }

    /** A device that records at 44100 Hz at most. */
    @Implements(AudioRecord.class)
    public static class ShadowLowRateAudioRecord {
        @Implementation
        protected static int native_get_min_buff_size(int rate, int channels, int format) {
            return rate > 44100 ? 0 : 4096;
        }
    }

    @Test
    @Config(shadows = ShadowLowRateAudioRecord.class)
    public void sampleRateTheDeviceLacksShowsTheTip() {
        open();
        choose((ListPreference) pref("sample_rate"), "22050");
        assertEquals(0, ShadowToast.shownToastCount());
        choose((ListPreference) pref("sample_rate"), "48000");
        assertEquals(app.getString(R.string.str_sound_error_tip), ShadowToast.getTextOfLatestToast());
        // Under this shadow a request for 48000 Hz falls back to 44100.
        assertEquals(44100, com.github.obbelio.androidlibrary.sound.SampleRates.getSupportedRate(48000, 48000));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void privacyRowOpensThePrivacyTextAndVersionRowShowsTheVersion() {
        SettingsActivity settings = open();
        RecyclerView list = ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(android.R.id.content)).getListView();
        View privacy = null;
        TextView version = null;
        // Rows are found by their title text, since only laid-out rows are children of the list.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(android.R.id.title);
            if (title != null && title.getText().toString().equals("Privacy policy")) privacy = list.getChildAt(i);
            if (title != null && title.getText().toString().startsWith("Version")) version = title;
        }
        assertEquals("Version: 1.0", version.getText().toString());
        privacy.performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
        PrivacyActivity screen = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        // The privacy screen's content holds a scroll container whose first child shows the
        // privacy text.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getString(R.string.str_privacy_content), ((TextView) scroll.getChildAt(0)).getText().toString());
    }

    @Test
    public void backAndHomeGoToTheMainScreen() {
        SettingsActivity settings = open();
        // The home item opens the main screen and finishes settings; the back key does the same
        // below.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        SettingsActivity again = open();
        again.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
