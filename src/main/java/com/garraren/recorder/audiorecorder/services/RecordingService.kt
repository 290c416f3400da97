/*
 * Runs a foreground service whose notification carries the recording controls, and its companion
 * functions are what other code calls to show or hide them. Each start reads
 * RecordingActivity.isRecording once and rebuilds the notification, so a second showControls
 * refreshes the text and the pause/resume button. The notification body and its two buttons are
 * PendingIntents that reopen RecordingActivity with an ACTION extra. The service is started only
 * while Storage reports a pending recording, and stopping it removes the notification through
 * onDestroy.
 */
package com.garraren.recorder.audiorecorder.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.preference.PreferenceManager
import android.support.v4.app.NotificationCompat
import android.support.v4.content.ContextCompat
import com.garraren.audiorecorder.R
import com.garraren.recorder.audiorecorder.activities.RecordingActivity
import com.garraren.recorder.library.app.Storage

/**
 * Shows the recording's controls in a notification (the "controls" setting) while a recording is
 * running or pending. Each start shows the current state; stopping the service takes it away.
 */
class RecordingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Notification channels exist only from API 26. Creating a channel again with the same id
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL, getString(R.string.pref_controls_title), NotificationManager.IMPORTANCE_LOW)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        // Read once per start, so the notification shows the state at this moment and only changes
        // when the service is started again.
        val recording = RecordingActivity.isRecording
        val notification = NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.drawable.ic_record)
                .setContentTitle(getString(R.string.recording_title))
                .setContentText(getString(if (recording) R.string.recording_running else R.string.recording_paused))
                .setOngoing(true)
                .setContentIntent(control(null, 0))
                .addAction(0, getString(if (recording) R.string.recording_pause else R.string.recording_resume),
                        control(if (recording) RecordingActivity.ACTION_PAUSE else RecordingActivity.ACTION_RESUME, 1))
                .addAction(0, getString(R.string.recording_stop), control(RecordingActivity.ACTION_STOP, 2))
                .build()
        // Started through startForegroundService from API 26, the service must promote itself
        // here, or the system stops the app.
        startForeground(NOTIFICATION_ID, notification)
        // After the process is killed the service is not recreated, so the controls come back only
        // through another checkState or showControls.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        stopForeground(true)
        super.onDestroy()
    }

    /**
     * Opens the recording screen with the action.
     */
    private fun control(action: String?, requestCode: Int): PendingIntent {
        val intent = RecordingActivity.intent(this, true)
        intent.putExtra(RecordingActivity.ACTION, action)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_UPDATE_CURRENT writes the new action extra into an existing PendingIntent with the
        // same request code, so a pause button can turn into a resume button.
        return PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    companion object {
        private const val CHANNEL = "recording"
        private const val NOTIFICATION_ID = 1

        /**
         * Shows or hides the controls by the "controls" setting and the recording's state.
         */
        fun checkState(context: Context) {
            // The setting is off unless it has been stored as true.
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("controls", false)) {
                showControls(context)
            } else {
                hideControls(context)
            }
        }

        fun showControls(context: Context) {
            // Without a pending temp recording there is nothing to control, so this stops the
            // service rather than starting it.
            if (Storage(context).isRecordingPending()) {
                ContextCompat.startForegroundService(context, Intent(context, RecordingService::class.java))
            } else {
                hideControls(context)
            }
        }

        fun hideControls(context: Context) {
            context.stopService(Intent(context, RecordingService::class.java))
        }
    }
}
