/*
 * Ties a switch to do-not-disturb access from API 24. Turning the switch on without access opens
 * the access settings, and refresh turns it off and swaps the summary while access is missing. The
 * summary from XML is kept at construction so refresh can restore it once access is granted.
 */
package com.garraren.recorder.audiorecorder.widgets;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.preference.SwitchPreferenceCompat;
import android.util.AttributeSet;

import com.garraren.audiorecorder.R;

/**
 * Silent mode while recording. From API 24 the app may silence the phone only with the
 * do-not-disturb access, which turning the switch on asks for.
 */
public class MySilencePreferenceCompat extends SwitchPreferenceCompat {
    private final CharSequence summary;

    public MySilencePreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Captured before refresh can replace it, so this always holds the summary from XML.
        summary = getSummary();
    }

    private boolean isAllowed() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return true;
        }
        NotificationManager nm = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Before API 24 the check is skipped, so the switch always counts as allowed there.
        return nm.isNotificationPolicyAccessGranted();
    }

    @Override
    protected void onClick() {
        // super.onClick toggles the switch first, so isChecked below is the state the user just
        // chose. Turning the switch off never opens the settings.
        super.onClick();
        if (isChecked() && !isAllowed()) {
            getContext().startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
        }
    }

    /**
     * Without the access the switch goes off and the summary tells what it needs.
     */
    public void refresh() {
        boolean allowed = isAllowed();
        if (!allowed) {
            setChecked(false);
        }
        setSummary(allowed ? summary : getContext().getString(R.string.pref_silence_access));
    }
}
