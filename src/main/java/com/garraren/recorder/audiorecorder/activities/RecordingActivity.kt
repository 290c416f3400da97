package com.garraren.recorder.audiorecorder.activities

import android.content.Context
import android.content.Intent

class RecordingActivity : AppCompatThemeActivity() {

    companion object {
        fun start(context: Context, pending: Boolean) {
            val intent = Intent(context, RecordingActivity::class.java)
            intent.putExtra("pending", pending)
            context.startActivity(intent)
        }
    }
}
