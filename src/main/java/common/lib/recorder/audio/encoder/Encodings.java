package common.lib.recorder.audio.encoder;

import android.content.Context;

/**
 * The encodings that the recorder writes.
 */
public class Encodings {

    public static CharSequence[] getEncodingNames(Context context) {
        return new CharSequence[]{"WAV"};
    }

    public static CharSequence[] getEncodingValues(Context context) {
        return new CharSequence[]{"wav"};
    }
}
