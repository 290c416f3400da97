/*
 * Probes the microphone by opening a 44.1 kHz mono AudioRecord, starting it and checking that it
 * enters the recording state, then stopping and releasing it.
 */
package com.garraren.recorder.audiorecorder.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * 麦克风可用性检查
 */
public class MicrophoneChecker {

    public static boolean isMicrophoneAvailable() {
        // The last argument is the buffer size in bytes; the finally block releases the recorder
        // even if startRecording throws.
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_DEFAULT, 44100);
        boolean isRecording = false;
        try {
            // Available only if the recorder was idle before and actually records after starting.
            boolean wasStopped = recorder.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED;
            recorder.startRecording();
            if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                recorder.stop();
            } else {
                isRecording = wasStopped;
            }
            recorder.stop();
        } finally {
            recorder.release();
        }
        return isRecording;
    }
}
