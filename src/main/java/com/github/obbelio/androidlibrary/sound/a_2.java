package com.github.obbelio.androidlibrary.sound;

import android.media.AudioFormat;
import android.media.AudioRecord;

/**
 * The sample rate that the device records at.
 */
public class a_2 {

    /**
     * asked when the device can record at it, else fallback.
     */
    public static int a(int fallback, int asked) {
        int size = AudioRecord.getMinBufferSize(asked, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        return size > 0 ? asked : fallback;
    }
}
