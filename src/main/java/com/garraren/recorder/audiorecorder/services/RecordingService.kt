package com.garraren.recorder.audiorecorder.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

class RecordingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        fun checkState(context: Context) {
        }

        fun showControls(context: Context) {
        }

        fun hideControls(context: Context) {
        }
    }
}
