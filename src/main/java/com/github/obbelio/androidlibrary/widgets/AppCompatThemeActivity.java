/*
 * Lets a subclass choose its theme in code: onCreate asks getThemeId, which defaults to
 * getThemeRes, and calls setTheme before the superclass onCreate so the theme is in place before
 * any view is inflated. The nested receiver keeps the context it was registered with, listens for
 * screen-off broadcasts and relaunches that context's class to the front.
 */
package com.github.obbelio.androidlibrary.widgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * An activity whose theme is chosen in code: the theme hook runs before the content view is set.
 */
public abstract class AppCompatThemeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // -1 keeps the theme that the manifest gives.
        int theme = getThemeId();
        if (theme != -1) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
    }

    public int getThemeRes() {
        return -1;
    }

    /**
     * Overriding this instead of getThemeRes bypasses that method entirely.
     */
    protected int getThemeId() {
        return getThemeRes();
    }

    /**
     * Brings the screen that registered it back in front when the screen turns off.
     */
    public static class ScreenReceiver extends BroadcastReceiver {
        private Context context;

        public void register(Context context) {
            this.context = context;
            context.registerReceiver(this, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        }

        public void unregister() {
            if (context != null) {
                context.unregisterReceiver(this);
                // Clearing context makes a repeated unregister, and any later onScreenOff, do
                // nothing.
                context = null;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                onScreenOff();
            }
        }

        public void onScreenOff() {
            if (context == null) {
                return;
            }
            Intent intent = new Intent(context, context.getClass());
            // REORDER_TO_FRONT moves an existing instance forward instead of adding another.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
        }
    }
}
