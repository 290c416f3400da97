/*
 * Tests the launcher's storage prompt and where each answer leads. splashAfterDelay() runs the
 * splash screen past its delay, answer() checks that the pending request is for storage and
 * delivers a result without granting anything, and assertOpensMain() expects the main screen to
 * start and the splash screen to finish. Denials are split by whether Android would still show the
 * prompt.
 */
package com.garraren.recorder.audiorecorder;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garraren.recorder.audiorecorder.activities.MainActivity;
import com.garraren.recorder.audiorecorder.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher's storage prompt, and where each answer leads.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * 2500 ms covers the splash screen's delay, after which it checks or requests storage.
     */
    private SplashActivity splashAfterDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        return splash;
    }

    /**
     * Only the result is delivered here; the shadow application is never granted the permission.
     */
    private static void answer(SplashActivity splash, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(STORAGE, request.requestedPermissions[0]);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }

    private static void assertOpensMain(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void grantedPromptOpensMainScreen() {
        SplashActivity splash = splashAfterDelay();
        answer(splash, PackageManager.PERMISSION_GRANTED);
        assertOpensMain(splash);
    }

    @Test
    public void storageAlreadyGrantedOpensMainScreenWithoutPrompt() {
        // With storage already granted, the splash screen skips the prompt and goes straight on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        SplashActivity splash = splashAfterDelay();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertOpensMain(splash);
    }

    @Test
    public void leavingWithinTheDelayOpensNothingUntilBack() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Stopped before the delay ends, the splash screen asks nothing even after the clock
        // passes it.
        controller.pause().stop();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(controller.get()).getLastRequestedPermission());
        // Restarting and resuming starts the delay again, and then the prompt appears.
        controller.restart().resume();
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        answer(controller.get(), PackageManager.PERMISSION_GRANTED);
        assertOpensMain(controller.get());
    }

    @Test
    public void deniedWhileAndroidStillAsksClosesSplash() {
        // A rationale of true means Android would still ask; a denial then just closes the splash
        // screen without a dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        SplashActivity splash = splashAfterDelay();
        answer(splash, PackageManager.PERMISSION_DENIED);
        assertTrue(splash.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void deniedForGoodOffersAppSettingsOrCloses() {
        // The rationale defaults to false, so a denial counts as permanent and a dialog offers the
        // app's settings.
        SplashActivity splash = splashAfterDelay();
        answer(splash, PackageManager.PERMISSION_DENIED);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(splash.isFinishing());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this package's details page, and the splash screen stays
        // open meanwhile.
        assertEquals("package:" + splash.getPackageName(), settings.getDataString());
        assertFalse(splash.isFinishing());

        // A second denial shows the dialog again; its negative button closes the splash screen.
        answer(splash, PackageManager.PERMISSION_DENIED);
        Dialog again = ShadowDialog.getLatestDialog();
        ((MaterialDialog) again).getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(splash.isFinishing());
    }
}
