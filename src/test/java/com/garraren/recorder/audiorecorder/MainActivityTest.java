/*
 * Tests the main screen under Robolectric: toolbar title and tabs, theme colours, the settings and
 * ad menu items, the language refresh event, the recording controls on resume and the store
 * download dialog. Each test builds the screen through main(), which grants storage, runs the full
 * start lifecycle and drains the main looper. The controller is kept in a field so that close()
 * can take the screen down after every test, and systemLanguage() resets the shared language
 * setting before each one.
 */
package com.garraren.recorder.audiorecorder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.garraren.audiorecorder.R;
import com.garraren.recorder.audiorecorder.activities.MainActivity;
import com.garraren.recorder.audiorecorder.activities.SettingsActivity;
import com.garraren.recorder.audiorecorder.app.AudioApplication;
import com.garraren.recorder.audiorecorder.bean.DialogInfo;
import com.garraren.recorder.audiorecorder.dialog.AdMenuDialog;
import com.garraren.recorder.audiorecorder.services.RecordingService;
import com.garraren.recorder.audiorecorder.utils.AppSettings;
import com.garraren.recorder.library.app.Storage;
import com.garraren.recorder.audiorecorder.utils.ProgressDialogUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.base.lib.common.rx.RxBus;
import common.lib.recorder.app.event.MessageEvent;
import common.lib.recorder.app.language.LanguageManager;
import org.greenrobot.eventbus.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen: toolbar and tabs, its menu, the download dialog and the language refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The screen's controller, set by main() and null when a test never opened the screen.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void systemLanguage() {
        // AppSettings outlives a test: start from the system's language whatever ran before.
        AppSettings.getInstance().saveLocale(LanguageManager.getInstance().getLanguage(0));
    }

    @After
    public void close() {
        // EventBus outlives a test too: a screen left registered would get the next test's events.
        if (controller != null) {
            // Pause, stop, destroy keeps the lifecycle order a real screen follows.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Storage is granted before the screen is built, and the looper is drained afterwards so work
     * posted during start has run before the test inspects the screen.
     */
    private MainActivity main() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * Works only while the tab layout's background is a ColorDrawable; any other drawable throws
     * ClassCastException.
     */
    private static int background(SlidingTabLayout tabs) {
        return ((ColorDrawable) tabs.getBackground()).getColor();
    }

    @Test
    public void toolbarAndTabsSwitchPages() {
        MainActivity main = main();
        assertEquals("Audio Recorder", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        SlidingTabLayout tabs = main.findViewById(R.id.home_tab_layout);
        ViewPager pager = main.findViewById(R.id.home_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Player", pager.getAdapter().getPageTitle(1));
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getCurrentTab());
        // In the default theme the tab bar's background is white.
        assertEquals(main.getResources().getColor(R.color.white), background(tabs));
    }

    @Test
    public void darkThemeColoursTheTabs() {
        Context app = RuntimeEnvironment.getApplication();
        // The theme is stored before main() so that the screen reads it while it is being created;
        // commit() writes at once.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("theme", "Dark").commit();
        MainActivity main = main();
        assertEquals(R.style.RecThemeDark_NoActionBar, main.getThemeRes());
        assertEquals(main.getResources().getColor(R.color.main_black_24), background(main.findViewById(R.id.home_tab_layout)));
    }

    @Test
    public void settingsMenuOpensSettings() {
        MainActivity main = main();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adMenuRunsItsFallbacksThenCloses() {
        MainActivity main = main();
        shadowOf(main).clickMenuItem(R.id.action_ad);
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The progress dialog is shown first and the ad menu dialog second.
        assertTrue(shown.get(0) instanceof ProgressDialogUtils);
        assertTrue(shown.get(1) instanceof AdMenuDialog);
        assertTrue(shown.get(1).isShowing());
        // Draining the looper runs the menu's posted fallbacks, after which both dialogs are
        // closed.
        ShadowLooper.idleMainLooper();
        assertFalse(shown.get(0).isShowing());
        assertFalse(shown.get(1).isShowing());
    }

    @Test
    public void adMenuWithoutNetworkOpensNothing() {
        MainActivity main = main();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The menu item still counts as handled even though no dialog opens.
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_ad));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        // The network can go between the menu's check and the dialog's own.
        main.showAdMenu();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void languageRefreshFromSettingsRereadsToolbarAndTabs() {
        MainActivity main = main();
        // Index 5 is the language whose tab title is "Wiedergabe".
        AppSettings.getInstance().saveLocale(LanguageManager.getInstance().getLanguage(5));
        // The "refresh_lan" event is what makes the screen reread its texts; the looper is drained
        // so the handler runs.
        EventBus.getDefault().post(new MessageEvent("refresh_lan"));
        ShadowLooper.idleMainLooper();
        SlidingTabLayout tabs = main.findViewById(R.id.home_tab_layout);
        assertEquals("Wiedergabe", ((TextView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(1)).getText().toString());
        // The toolbar title stays "Audio Recorder" in the new language, while the tab and menu
        // titles change.
        assertEquals("Audio Recorder", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        assertEquals("Einstellungen", shadowOf(main).getOptionsMenu().findItem(R.id.action_settings).getTitle().toString());
    }

    @Test
    public void resumeShowsRecordingControlsOnlyWhenOnAndPending() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Both values are stored before the screen opens; storage_path points at the app's files
        // folder so that Storage looks for the pending recording there.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("controls", true)
                .putString("storage_path", app.getFilesDir().getPath()).commit();
        main();
        // Controls on but no pending recording: no service is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertTrue(new Storage(app).getTempRecording().createNewFile());
        // Pausing and resuming runs the resume check again, now with the temp recording present.
        controller.pause().resume();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RecordingService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void downloadDialogOpensTheStorePage() {
        MainActivity main = main();
        // The bus comes from the application, the same one the screen listens to.
        RxBus bus = AudioApplication.Companion.create(RxBus.class);
        // Code 1001 shows no dialog at all.
        bus.post(new DialogInfo(1001, "com.example.other"));
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());

        // A blank package name falls back to the app's own store id.
        bus.post(new DialogInfo(1002, " "));
        ShadowLooper.idleMainLooper();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.newwyar.audiorecorder", store.getDataString());
        // The dialog is not cancelable and stays open after its positive button opens the store.
        assertTrue(dialog.isShowing());

        // A non-blank package name goes into the store link as given.
        bus.post(new DialogInfo(1002, "com.example.app"));
        ShadowLooper.idleMainLooper();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("market://details?id=com.example.app", shadowOf(main).getNextStartedActivity().getDataString());
    }
}
