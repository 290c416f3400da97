/*
 * Drives the recording screens under Robolectric with a microphone that gives samples only when a
 * test releases them. setUp installs an AudioRecord source that cycles through SOUND, counts
 * handed-out samples in fed and withholds anything beyond the allowance in left. feed raises that
 * allowance, blocks until the recording thread has read it all, then runs the main looper so the
 * screen catches up. Each test sets preferences, starts RecordingActivity through start(), which
 * keeps the controller for tearDown, and checks results through wav(), an ADTS frame walk,
 * RecordingService's notification or system-service shadows.
 */
package com.garraren.recorder.audiorecorder.activities;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.garraren.audiorecorder.R;
import com.garraren.recorder.audiorecorder.services.RecordingService;
import com.garraren.recorder.library.app.MainApplication;
import com.garraren.recorder.library.app.Storage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The record tab, the recording screen with a fed microphone, and the controls notification.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    /**
     * Cycled in order as the microphone's output; 30000 and -30000 sit near the 16-bit limits, so
     * the +6 dB test shows clipping.
     */
    private static final short[] SOUND = {1000, 30000, -30000};
    /**
     * Samples the microphone may still give: feed adds to it and the source subtracts what it
     * hands out, so at zero every read returns nothing.
     */
    private final AtomicInteger left = new AtomicInteger();
    /**
     * Samples given so far in this test; it never resets between reads or recordings, so sample k
     * of the whole test is always SOUND[k % 3], which the AAC test relies on across two sessions.
     */
    private final AtomicInteger fed = new AtomicInteger();
    private Application app;
    private SharedPreferences prefs;
    private Storage storage;
    /**
     * Every controller start() built, so tearDown can take down recordings that a failing test
     * left open.
     */
    private final List<ActivityController<RecordingActivity>> started = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Tests record at 8000 Hz unless they change it, so one second is 8000 frames, or 16000
        // data bytes in mono 16-bit.
        prefs.edit().putString("sample_rate", "8000").commit();
        storage = new Storage(app);
        // The recording reads this source on its own thread while feed polls from the test thread,
        // which is why left and fed are atomic.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Hands out at most the released allowance: a read for 4096 samples with 800 left
                // gives 800 and leaves the next read with 0.
                int n = Math.min(size, left.get());
                for (int i = 0; i < n; i++) {
                    data[offset + i] = SOUND[fed.getAndIncrement() % SOUND.length];
                }
                left.addAndGet(-n);
                // An empty read sleeps 2 ms, so the recording loop polls instead of spinning while
                // the test waits.
                if (n == 0) {
                    try {
                        Thread.sleep(2);
                    } catch (InterruptedException e) {
                        // Puts the interrupt flag back so the recording thread still sees it when
                        // it is being stopped.
                        Thread.currentThread().interrupt();
                    }
                }
                return n;
            }
        });
    }

    /**
     * A recording that a failed test left running would take the next test's samples.
     */
    @After
    public void tearDown() {
        for (ActivityController<RecordingActivity> controller : started) {
            try {
                // A controller that a test already took down may throw here; that exception is
                // swallowed so the remaining controllers still get taken down.
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
            }
        }
    }

    @Test
    public void recordTabShowsTheFolderAndOpensRecordingOnceTheMicrophoneIsAllowed() {
        // 1000 blocks in all, 300 free and 250 available; the expected tip below uses the total
        // and the available count, not the free one.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 300, 250);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Storage: " + storage.getStoragePath().getPath(), text(main, R.id.tv_sd_path));
        assertEquals(MainApplication.spaceText(main, 1000L * ShadowStatFs.BLOCK_SIZE, 250L * ShadowStatFs.BLOCK_SIZE),
                text(main, R.id.tv_sd_tip));

        // The record button asks for RECORD_AUDIO instead of opening the recording screen straight
        // away.
        main.findViewById(R.id.fab).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // Granted on the shadow as well as reported in the result, so a check of the permission
        // made either way passes.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // After the granted result, MainActivity starts RecordingActivity.
        assertEquals(RecordingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordsTheMicrophoneWithTheSettingsIntoTheStorageFolder() throws Exception {
        // Two channels and a volume of 6, which the sample checks below show as +6 dB of gain.
        prefs.edit().putString("channels", "2").putString("format", "1").putInt("volume", 6).commit();
        storage.refresh();
        // An existing Recording 1.wav makes the new recording take the next name, Recording 2.wav.
        assertTrue(new File(storage.getStoragePath(), "Recording 1.wav").createNewFile());
        RecordingActivity activity = start().get();
        // 16000 samples over two channels make 8000 frames, one second at 8000 Hz, hence 00:01 and
        // 32000 data bytes.
        feed(16000);
        activity.findViewById(R.id.recording_stop).performClick();

        assertTrue(activity.isFinishing());
        assertEquals("00:01", text(activity, R.id.recording_time));
        File file = new File(storage.getStoragePath(), "Recording 2.wav");
        assertEquals(file.getPath(), prefs.getString("last_recording", ""));
        assertFalse(storage.isRecordingPending());
        // 32000 data bytes are 16000 samples of 2 bytes; the header must say 2 channels at 8000
        // Hz.
        ByteBuffer wav = wav(file, 2, 8000, 32000);
        // +6 dB, clipped to 16 bits
        assertEquals(1995, wav.getShort(44));
        // Offsets 44, 46 and 48 hold the first three samples. 1000 × 10^(6/20) ≈ 1995, but 30000 ×
        // 1.995 ≈ 59860 passes 32767, and -30000 likewise goes below -32768, so both stop at the
        // limits.
        assertEquals(32767, wav.getShort(46));
        assertEquals(-32768, wav.getShort(48));
    }

    @Test
    public void aPausedRecordingLeftIsPendingAndTheOpenedPlayerTabGoesOnWithIt() throws Exception {
        ActivityController<RecordingActivity> controller = start();
        // 800 mono samples become 1600 bytes, which are checked on the temporary file below.
        feed(800);
        controller.get().findViewById(R.id.recording_pause).performClick();
        assertEquals("Resume", text(controller.get(), R.id.recording_pause));
        // Leaving the screen while paused keeps the temporary file as a pending recording instead
        // of saving it.
        controller.pause().stop().destroy();
        assertTrue(storage.isRecordingPending());
        wav(storage.getTempRecording(), 1, 8000, 1600);

        // Settings changed since then do not change the recording's format.
        prefs.edit().putString("sample_rate", "16000").putString("channels", "2").commit();
        // With a recording pending, MainActivity starts RecordingActivity by itself; that started
        // intent reopens the screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecordingActivity again = Robolectric.buildActivity(RecordingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The reopened screen is recording again, not paused.
        assertEquals("Pause", text(again, R.id.recording_pause));
        feed(800);
        again.findViewById(R.id.recording_stop).performClick();
        // Still mono at 8000 Hz despite the new settings: 1600 bytes from each session make 3200.
        wav(new File(prefs.getString("last_recording", "")), 1, 8000, 3200);
    }

    @Test
    public void aacIsAnAdtsStreamAndAPendingOneGoesOnAsAacWhateverTheSettings() throws Exception {
        // A stand-in encoder whose frames hold the samples as they came.
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(2048, 2048, (in, out) -> out.put(in)));
        // The aac encoding makes the recording an .aac file of ADTS frames.
        prefs.edit().putString("encoding", "aac").commit();
        ActivityController<RecordingActivity> controller = start();
        feed(8000);
        controller.pause().stop().destroy();
        // These settings change after the AAC session is pending, so the continued recording keeps
        // AAC, 8000 Hz and mono.
        prefs.edit().putString("encoding", "wav").putString("sample_rate", "16000").putString("channels", "2").commit();
        RecordingActivity again = start().get();
        // The 8000 samples already taken count as one second.
        assertEquals("00:01", text(again, R.id.recording_time));
        feed(800);
        again.findViewById(R.id.recording_stop).performClick();

        File file = new File(prefs.getString("last_recording", ""));
        assertTrue(file.getName().endsWith(".aac"));
        ByteBuffer adts = ByteBuffer.wrap(Files.readAllBytes(file.toPath()));
        // Big enough because the payloads are the file minus its headers; little-endian to match
        // the samples the encoder copied through.
        ByteBuffer pcm = ByteBuffer.allocate(adts.limit()).order(ByteOrder.LITTLE_ENDIAN);
        while (adts.hasRemaining()) {
            int start = adts.position();
            // Sync word, MPEG-4, no CRC; AAC-LC, 8000 Hz (index 11), mono
            assertEquals(0xFFF1, adts.getShort() & 0xFFFF);
            assertEquals(1 << 6 | 11 << 2, adts.get());
            int b3 = adts.get();
            // The top two bits of byte 3 are the low bits of the channel configuration; byte 2 has
            // the high bit at zero, so 1 means mono.
            assertEquals(1, b3 >> 6 & 3);
            // The 13-bit frame length, header included, is built from the low 2 bits of byte 3,
            // all of byte 4 and the top 3 bits of byte 5. For example, bytes 0x10 and 0xE0 with
            // zero low bits give 0x10E0 >> 5 = 135.
            int length = (b3 & 3) << 11 | (adts.getShort() & 0xFFFF) >> 5;
            // The 7-byte header has no CRC, so the payload is the remaining length − 7 bytes; here
            // those are the raw samples the encoder copied.
            pcm.put(adts.array(), start + 7, length - 7);
            adts.position(start + length);
        }
        // 8000 samples from the first session plus 800 from the second, at two bytes each.
        assertEquals(2 * 8800, pcm.position());
        for (int i = 0; i < 8800; i++) {
            // fed kept counting across both sessions, so the payloads must replay SOUND in order,
            // with nothing dropped or repeated at the resume.
            assertEquals(SOUND[i % SOUND.length], pcm.getShort(2 * i));
        }
    }

    @Test
    public void theControlsNotificationShowsTheStateAndItsActionsControlTheRecording() {
        // The controls setting makes the screen start RecordingService, whose foreground
        // notification carries the pause and stop actions.
        prefs.edit().putBoolean("controls", true).commit();
        ActivityController<RecordingActivity> controller = start();
        Notification recording = notification();
        assertEquals("Recording…", recording.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Pause", recording.actions[0].title.toString());

        // Hands the pause action's intent to the open screen as a new intent, as tapping the
        // action would.
        controller.newIntent(shadowOf(recording.actions[0].actionIntent).getSavedIntent());
        assertEquals("Resume", text(controller.get(), R.id.recording_pause));
        Notification paused = notification();
        assertEquals("Paused", paused.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Resume", paused.actions[0].title.toString());

        controller.pause().stop().destroy();
        // With the screen gone, the stop action's intent opens a fresh RecordingActivity, which
        // saves the pending recording and finishes at once.
        RecordingActivity stopped = Robolectric.buildActivity(RecordingActivity.class,
                shadowOf(paused.actions[1].actionIntent).getSavedIntent()).setup().get();
        assertTrue(stopped.isFinishing());
        assertFalse(storage.isRecordingPending());
        assertTrue(new File(prefs.getString("last_recording", "")).exists());
        // Saving also stops RecordingService.
        Intent gone = shadowOf(app).getNextStoppedService();
        assertEquals(RecordingService.class.getName(), gone.getComponent().getClassName());
    }

    @Test
    public void silenceBluetoothAndCallSettingsActWhileRecording() {
        // These settings need the grants below: phone state to follow calls, and notification
        // policy access to change the ringer mode.
        prefs.edit().putBoolean("silence", true).putBoolean("bluetooth", true).putBoolean("call", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        AudioManager audio = app.getSystemService(AudioManager.class);
        shadowOf(audio).setIsBluetoothScoAvailableOffCall(true);
        // Starting from normal shows both that recording silences the ringer and that a call
        // restores it.
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        ActivityController<RecordingActivity> controller = start();
        RecordingActivity activity = controller.get();
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        assertTrue(audio.isBluetoothScoOn());

        TelephonyManager phone = app.getSystemService(TelephonyManager.class);
        // An incoming call pauses the recording and undoes silence and Bluetooth SCO; the idle
        // state then resumes it.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertEquals("Resume", text(activity, R.id.recording_pause));
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertFalse(audio.isBluetoothScoOn());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals("Pause", text(activity, R.id.recording_pause));
    }

    @Test
    public void aFolderThatCannotBeMadeIsToldAndLeavesNothingPending() throws Exception {
        // A regular file stands where the folder's parent should be, so the folder can never be
        // created.
        File file = new File(app.getFilesDir(), "file");
        assertTrue(file.createNewFile());
        prefs.edit().putString("storage_path", new File(file, "folder").getPath()).commit();
        // The screen gives up at once and finishes.
        assertTrue(start().get().isFinishing());
        assertEquals("Unable to create the folder " + new File(file, "folder").getPath(), ShadowToast.getTextOfLatestToast());
        assertFalse(storage.isRecordingPending());
    }

    @Test
    public void aNewStorageFolderIsMadeAndTakesThePendingRecording() throws Exception {
        // Leaves a pending temporary recording in the default folder.
        start().pause().stop().destroy();
        // The settings screen is created before storage_path changes; the pending recording is
        // expected to follow the new path.
        Robolectric.buildActivity(SettingsActivity.class).setup();
        File folder = new File(app.getFilesDir(), "chosen");
        prefs.edit().putString("storage_path", folder.getPath()).commit();
        assertTrue(storage.isRecordingPending());
        assertEquals(folder, storage.getTempRecording().getParentFile());
    }

    /**
     * setup runs the activity through create, start and resume, so recording may already be
     * running when the controller is returned.
     */
    private ActivityController<RecordingActivity> start() {
        started.add(Robolectric.buildActivity(RecordingActivity.class, new Intent(app, RecordingActivity.class)).setup());
        return started.get(started.size() - 1);
    }

    /**
     * Lets the microphone give n more samples and waits until the recording has taken them.
     */
    private void feed(int n) throws InterruptedException {
        left.addAndGet(n);
        // Waits up to 500 × 10 ms, five seconds in all, for the recording thread to drain the
        // allowance.
        for (int i = 0; i < 500 && left.get() > 0; i++) {
            Thread.sleep(10);
        }
        // Fails the test if the recording did not take every released sample in time.
        assertEquals(0, left.get());
        // Runs whatever the recording posted to the main thread, so the views are current when the
        // test reads them.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Each call consumes one recorded service start, so the calls must match the starts the screen
     * made.
     */
    private Notification notification() {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(RecordingService.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not run started services by itself, so one is built from the intent and
        // given onStartCommand, with flags 0 and start id 1, to produce the notification.
        RecordingService service = Robolectric.buildService(RecordingService.class, intent).create().startCommand(0, 1).get();
        return shadowOf(service).getLastForegroundNotification();
    }

    /**
     * The file's bytes after checking that its header tells its format and sizes.
     */
    private static ByteBuffer wav(File file, int channels, int rate, int dataSize) throws Exception {
        // Little-endian, as WAV fields are.
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(44 + dataSize, wav.limit());
        // Chunk ids: RIFF at 0, WAVE and "fmt " at 8, and data at 36.
        assertEquals("RIFFWAVEfmt data", new String(wav.array(), 0, 4) + new String(wav.array(), 8, 8)
                + new String(wav.array(), 36, 4));
        // The RIFF size counts everything after the first 8 bytes: the remaining 36 header bytes
        // plus the data.
        assertEquals(36 + dataSize, wav.getInt(4));
        // A 16-byte fmt chunk with format tag 1, which is PCM.
        assertEquals(16, wav.getInt(16));
        assertEquals(1, wav.getShort(20));
        assertEquals(channels, wav.getShort(22));
        assertEquals(rate, wav.getInt(24));
        // Byte rate and block align for 16-bit samples: 8000 Hz stereo gives 32000 bytes per
        // second and 4 bytes per frame.
        assertEquals(rate * channels * 2, wav.getInt(28));
        assertEquals(channels * 2, wav.getShort(32));
        assertEquals(16, wav.getShort(34));
        assertEquals(dataSize, wav.getInt(40));
        return wav;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
