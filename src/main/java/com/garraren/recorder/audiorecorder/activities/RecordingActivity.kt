/*
 * Captures the microphone on a background thread, which writes 16-bit samples with the gain
 * applied into an AudioWriter for the pending recording. startRecording and stopRecording are the
 * only pair that opens and releases the AudioRecord and the thread, and they also set and restore
 * silent mode and Bluetooth SCO. Lifecycle callbacks, the pause button, phone calls and
 * notification actions all go through these two. paused and callPaused keep the reason for a
 * pause, so that only the matching event resumes it. stop closes the writer, saves the file and
 * finishes the screen.
 */
package com.garraren.recorder.audiorecorder.activities

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.format.DateUtils
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.garraren.audiorecorder.R
import com.garraren.recorder.audiorecorder.services.RecordingService
import com.garraren.recorder.audiorecorder.utils.MicrophoneChecker
import com.garraren.recorder.library.app.BaseStorage
import com.garraren.recorder.library.app.MainApplication
import com.garraren.recorder.library.app.RecordConfig
import com.garraren.recorder.library.app.Storage
import com.github.obbelio.androidlibrary.widgets.ErrorToast
import common.lib.recorder.audio.encoder.AudioWriter
import common.lib.recorder.audio.encoder.Encodings
import java.io.IOException

/**
 * Records from the microphone into the pending recording of the storage folder, with the recording
 * settings. Leaving the screen pauses the recording, which stays pending (PlayerFragment opens this
 * screen again for it, and it goes on) until Stop saves it.
 */
class RecordingActivity : AppCompatThemeActivity() {
    private lateinit var storage: Storage
    private lateinit var shared: SharedPreferences
    private lateinit var audioManager: AudioManager
    private var encoding = "wav"
    private var timeView: TextView? = null
    private var pauseButton: Button? = null
    private var writer: AudioWriter? = null
    private var audioRecord: AudioRecord? = null
    private var thread: Thread? = null
    /**
     * The recording thread reads it on every pass; volatile so that false from stopRecording ends
     * its loop.
     */
    @Volatile
    private var running = false
    /**
     * Paused with the button or the notification: not resumed when the screen shows again.
     */
    private var paused = false
    /**
     * Paused by a phone call: resumed when the call ends.
     */
    private var callPaused = false
    /**
     * True between onStart and onStop; the microphone is opened only while the screen is started.
     */
    private var started = false
    /**
     * The ringer mode to restore after recording in silence, or -1.
     */
    private var ringerMode = -1
    /**
     * Whether startRecording turned SCO on, so that stopRecording turns off only what it turned
     * on.
     */
    private var bluetooth = false
    private var phoneListener: PhoneStateListener? = null

    override fun getThemeRes(): Int = MainApplication.getThemeResId(this, R.style.RecThemeLight, R.style.RecThemeDark)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recording)
        supportActionBar?.title = getString(R.string.recording_title)
        storage = Storage(this)
        shared = PreferenceManager.getDefaultSharedPreferences(this)
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        timeView = findViewById(R.id.recording_time)
        pauseButton = findViewById(R.id.recording_pause)
        // running decides the action rather than paused, so after a call pause or a busy
        // microphone the button resumes.
        pauseButton!!.setOnClickListener { if (running) pause() else resume() }
        findViewById<Button>(R.id.recording_stop).setOnClickListener { stop() }
        // Restored so that a screen recreated after a user pause stays paused; callPaused is not
        // kept.
        paused = savedInstanceState?.getBoolean("paused") ?: false
        try {
            storage.refresh()
            encoding = shared.getString("encoding", "wav")!!
            // A pending recording is continued in its own format.
            writer = Encodings.open(encoding, storage.tempRecording, RecordConfig.getSampleRate(this),
                    shared.getString("channels", "1")!!.toInt())
        } catch (e: Exception) {
            // Without a folder or a writer there is nothing to record into, so the screen closes.
            ErrorToast.show(this, e)
            finish()
            return
        }
        // Call watching needs both the setting and the phone-state permission; without either of
        // them, calls do not pause the recording.
        if (shared.getBoolean("call", false) && BaseStorage.isPermitted(this, arrayOf(Manifest.permission.READ_PHONE_STATE))) {
            val listener = object : PhoneStateListener() {
                override fun onCallStateChanged(state: Int, phoneNumber: String?) {
                    // Ringing and off-hook both count as a call. Only a running recording is
                    // paused, and callPaused marks that it was the call.
                    if (state != TelephonyManager.CALL_STATE_IDLE) {
                        if (running) {
                            callPaused = true
                            stopRecording()
                        }
                    } else if (callPaused) {
                        callPaused = false
                        if (started && !paused) startRecording()
                    }
                }
            }
            (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
            // Kept so that onDestroy can stop listening.
            phoneListener = listener
        }
        // Shows the duration already in the writer, for example for a pending recording that goes
        // on.
        updateViews()
        // A recreated screen has already done what its intent asked.
        if (savedInstanceState == null) onAction(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the newest intent; its action then runs on the screen
        // that already exists.
        setIntent(intent)
        onAction(intent)
    }

    override fun onStart() {
        super.onStart()
        started = true
        // Runs on every return to the screen unless a pause of either kind holds.
        if (!paused && !callPaused) startRecording()
    }

    override fun onStop() {
        // Leaving the screen stops the microphone but keeps paused, so coming back resumes unless
        // the user had paused.
        started = false
        stopRecording()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("paused", paused)
    }

    override fun onDestroy() {
        phoneListener?.let {
            (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listen(it, PhoneStateListener.LISTEN_NONE)
        }
        // The field is cleared before closing so that startRecording, which returns on a null
        // writer, cannot write into a closed one; after stop it is already null and nothing is
        // closed here.
        val w = writer
        writer = null
        try {
            w?.close()
        } catch (e: IOException) {
            // The header's sizes are written again when the recording goes on.
        }
        super.onDestroy()
    }

    /**
     * The notification's controls (RecordingService) open this screen with an action.
     */
    private fun onAction(intent: Intent) {
        // No extra, or an unknown one, does nothing.
        when (intent.getStringExtra(ACTION)) {
            ACTION_PAUSE -> pause()
            ACTION_RESUME -> resume()
            ACTION_STOP -> stop()
        }
    }

    private fun pause() {
        paused = true
        stopRecording()
    }

    private fun resume() {
        paused = false
        // When not started, onStart starts the recording once the screen shows, since paused is
        // now false.
        if (started) startRecording()
    }

    /**
     * Saves the recording into the storage folder and remembers it for the player.
     */
    private fun stop() {
        // The thread is joined first, so its last samples are written before the writer closes.
        stopRecording()
        // A second stop finds the writer null and returns.
        val w = writer ?: return
        writer = null
        try {
            w.close()
            // The writer's own encoding names the saved file's format, the one the pending file
            // was written in.
            val file = storage.save(w.encoding)
            shared.edit().putString("last_recording", file.path).apply()
        } catch (e: IOException) {
            ErrorToast.show(this, e)
        }
        RecordingService.checkState(this)
        finish()
    }

    private fun startRecording() {
        val writer = writer ?: return
        // Already running: a second start would open a second AudioRecord and thread.
        if (running) return
        // The check throws when the microphone cannot be opened at all (no permission).
        val available = try {
            MicrophoneChecker.isMicrophoneAvailable()
        } catch (e: IllegalStateException) {
            false
        }
        if (!available) {
            Toast.makeText(this, R.string.recording_mic_busy, Toast.LENGTH_SHORT).show()
            // A busy microphone counts as a user pause, so onStart does not retry on every return;
            // the button then offers Resume.
            paused = true
            updateViews()
            return
        }
        // Only exactly 2 channels record in stereo; any other count records in mono.
        val channelConfig = if (writer.channels == 2) AudioFormat.CHANNEL_IN_STEREO else AudioFormat.CHANNEL_IN_MONO
        val size = AudioRecord.getMinBufferSize(writer.sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT)
        val record = AudioRecord(MediaRecorder.AudioSource.MIC, writer.sampleRate, channelConfig,
                AudioFormat.ENCODING_PCM_16BIT, size)
        try {
            record.startRecording()
        } catch (e: IllegalStateException) {
            record.release()
            ErrorToast.show(this, e)
            paused = true
            updateViews()
            return
        }
        // Changing to or from silent needs the notification policy access from Android 7 on.
        if (shared.getBoolean("silence", false) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.N ||
                        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).isNotificationPolicyAccessGranted)) {
            // The mode before silencing, which stopRecording restores; -1 means there is nothing
            // to restore.
            ringerMode = audioManager.ringerMode
            audioManager.ringerMode = AudioManager.RINGER_MODE_SILENT
        }
        if (shared.getBoolean("bluetooth", false) && audioManager.isBluetoothScoAvailableOffCall) {
            bluetooth = true
            audioManager.startBluetoothSco()
            audioManager.isBluetoothScoOn = true
        }
        // "volume" is a gain in dB.
        val gain = Math.pow(10.0, shared.getInt("volume", 0) / 20.0)
        // For the gain above, 6 dB gives a factor of 10^(6/20), about 2.0, and 0 dB gives 1, which
        // leaves the samples as read.
        audioRecord = record
        // Set before the thread starts, or its loop would end at once.
        running = true
        isRecording = true
        // size counts bytes, so size / 2 two-byte samples fill one buffer; for example, 3584 bytes
        // give 1792 shorts.
        thread = Thread { readMicrophone(record, writer, gain, size / 2) }
        thread!!.start()
        updateViews()
        RecordingService.checkState(this)
    }

    private fun stopRecording() {
        // No AudioRecord means nothing is running, and the ringer and SCO were not changed.
        val record = audioRecord ?: return
        running = false
        // Waits for the thread's current read and write to finish before the AudioRecord is
        // stopped and released, so the thread never reads a released recorder.
        thread!!.join()
        thread = null
        record.stop()
        record.release()
        audioRecord = null
        isRecording = false
        // Restored only when startRecording changed it.
        if (ringerMode != -1) {
            audioManager.ringerMode = ringerMode
            ringerMode = -1
        }
        if (bluetooth) {
            bluetooth = false
            audioManager.isBluetoothScoOn = false
            audioManager.stopBluetoothSco()
        }
        updateViews()
        RecordingService.checkState(this)
    }

    /**
     * The recording thread: reads the microphone, applies the gain and writes the samples.
     */
    private fun readMicrophone(record: AudioRecord, writer: AudioWriter, gain: Double, size: Int) {
        val buffer = ShortArray(size)
        try {
            while (running) {
                // n counts the shorts read, at most the buffer's size; a negative n is an
                // AudioRecord error code.
                val n = record.read(buffer, 0, buffer.size)
                if (n < 0) throw IOException(getString(R.string.recording_read_error, n))
                for (i in 0 until n) {
                    // Each sample is scaled and then clamped to the 16-bit range, so a loud sample
                    // saturates instead of wrapping: 20000 at gain 2.0 becomes 32767.
                    buffer[i] = Math.max(Short.MIN_VALUE.toLong(),
                            Math.min(Short.MAX_VALUE.toLong(), Math.round(buffer[i] * gain))).toShort()
                }
                // Only the n samples read are written, not the whole buffer.
                writer.write(buffer, n)
                // Views belong to the UI thread; the time grows with every buffer written.
                runOnUiThread { updateViews() }
            }
        } catch (e: IOException) {
            // The error and the pause run on the UI thread; pause then joins this thread, which
            // ends right after posting them.
            runOnUiThread {
                ErrorToast.show(this, e)
                pause()
            }
        }
    }

    private fun updateViews() {
        // The duration is in milliseconds and is shown as elapsed seconds: 125000 gives 2:05, and
        // no writer shows 0:00.
        timeView?.text = DateUtils.formatElapsedTime((writer?.duration ?: 0) / 1000)
        pauseButton?.setText(if (running) R.string.recording_pause else R.string.recording_resume)
    }

    companion object {
        /**
         * True while a recording takes sound from the microphone; the controls notification shows
         * Pause or Resume by it.
         */
        @Volatile
        var isRecording = false
            /**
             * Written only by startRecording and stopRecording.
             */
            private set
        const val ACTION = "action"
        const val ACTION_PAUSE = "pause"
        const val ACTION_RESUME = "resume"
        const val ACTION_STOP = "stop"

        fun start(context: Context, pending: Boolean) {
            context.startActivity(intent(context, pending))
        }

        /**
         * An open recording screen comes to the front instead of a second one.
         */
        fun intent(context: Context, pending: Boolean): Intent {
            val intent = Intent(context, RecordingActivity::class.java)
            intent.putExtra("pending", pending)
            // An existing instance receives this intent through onNewIntent, which carries out its
            // action.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            return intent
        }
    }
}
