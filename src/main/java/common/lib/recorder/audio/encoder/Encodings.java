package common.lib.recorder.audio.encoder;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * The encodings that the recorder writes: their names and values (the values are also the files'
 * extensions).
 */
public class Encodings {

    public static CharSequence[] getEncodingNames(Context context) {
        return new CharSequence[]{"WAV"};
    }

    public static CharSequence[] getEncodingValues(Context context) {
        return new CharSequence[]{"wav"};
    }

    /**
     * The writer of the encoding (one of the values) on file; a file that already holds a
     * recording is continued.
     */
    public static WavWriter open(String encoding, File file, int sampleRate, int channels) throws IOException {
        if (!"wav".equals(encoding)) {
            throw new IllegalArgumentException("Unknown encoding: " + encoding);
        }
        return new WavWriter(file, sampleRate, channels);
    }
}
