/*
 * Probes whether the device can record mono 16-bit PCM at a rate, trying the asked rate first and
 * then the nearest listed rate that probes positive.
 */
package com.github.obbelio.androidlibrary.sound;

import android.media.AudioFormat;
import android.media.AudioRecord;

/**
 * The sample rate that the device records at.
 */
public class SampleRates {
    private static final int[] RATES = {8000, 11025, 16000, 22050, 32000, 44100, 48000};

    /**
     * asked when the device can record at it, else the nearest rate it can record at; fallback
     * when it can record at none.
     */
    public static int getSupportedRate(int fallback, int asked) {
        if (records(asked)) {
            return asked;
        }
        int rate = -1;
        for (int r : RATES) {
            // Strict < keeps the lower rate on a tie: asked 19025 is 3025 from both 16000 and
            // 22050, so 16000 stays.
            if (records(r) && (rate == -1 || Math.abs(r - asked) < Math.abs(rate - asked))) {
                rate = r;
            }
        }
        return rate == -1 ? fallback : rate;
    }

    private static boolean records(int rate) {
        return AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) > 0;
    }
}
