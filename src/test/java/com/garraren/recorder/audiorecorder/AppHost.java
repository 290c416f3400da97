/*
 * Drives the app under Robolectric the way a user launches it, printing each screen it reaches.
 * The splash screen is built and run, the clock is advanced past its delay, and any storage
 * request it made is granted and answered. The test then follows the chain of started activities,
 * building each from the intent its predecessor started, until one starts nothing with a
 * component. print() reports the class, toolbar title, toolbar action labels and pager tab titles
 * of each screen.
 */
package com.garraren.recorder.audiorecorder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.garraren.audiorecorder.R;
import com.garraren.recorder.audiorecorder.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in its host, Robolectric, from the manifest's launcher, as a user starts it:
 * the storage prompt is granted, and each screen that shows is printed.
 * Start: mvn -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() {
        // setup() takes the splash screen through create, start and resume before its delayed work
        // can run.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        // Moves the main looper's clock 2500 ms forward so the splash screen's delayed prompt is
        // posted and run.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // No request is recorded when the permission was already held, and then nothing is
        // answered.
        if (request != null) {
            System.out.println("  asks for: " + String.join(", ", request.requestedPermissions) + " -> granted");
            // The grant goes into the shadow application first, so later permission checks agree
            // with the result delivered next.
            shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions);
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        // An intent with no component, such as one naming only an action, ends the walk along with
        // a null one.
        while (next != null && next.getComponent() != null) {
            // The screen is built with the very intent that started it, so its extras reach
            // onCreate.
            Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
            ShadowLooper.idleMainLooper();
            print(screen);
            next = shadowOf(screen).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity screen) {
        System.out.println("Screen: " + screen.getClass().getSimpleName()
                + (screen.isFinishing() ? " (closed)" : ""));
        // Only AppCompat screens with an action bar print a toolbar title.
        if (screen instanceof AppCompatActivity && ((AppCompatActivity) screen).getSupportActionBar() != null) {
            System.out.println("  toolbar: " + ((AppCompatActivity) screen).getSupportActionBar().getTitle());
        }
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // Toolbar menu items appear as TextView children of an ActionMenuView inside the toolbar;
        // their text is the item title.
        for (int i = 0; toolbar != null && i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ActionMenuView) {
                ActionMenuView actions = (ActionMenuView) toolbar.getChildAt(i);
                for (int j = 0; j < actions.getChildCount(); j++) {
                    if (actions.getChildAt(j) instanceof TextView) {
                        System.out.println("  toolbar action: " + ((TextView) actions.getChildAt(j)).getText());
                    }
                }
            }
        }
        // Tab titles are read from the pager's adapter, one per page, joined with commas.
        ViewPager pager = screen.findViewById(R.id.home_view_pager);
        if (pager != null && pager.getAdapter() != null) {
            StringBuilder tabs = new StringBuilder();
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                tabs.append(i == 0 ? "" : ", ").append(pager.getAdapter().getPageTitle(i));
            }
            System.out.println("  tabs: " + tabs);
        }
    }
}
