/*
 * Lists the two encodings for a settings choice and builds the matching writer, first sniffing the
 * target file so an existing recording is always reopened in its own format, whatever encoding was
 * requested.
 */
package common.lib.recorder.audio.encoder;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The encodings that the recorder writes: their names and values (the values are also the files'
 * extensions).
 */
public class Encodings {

    public static CharSequence[] getEncodingNames(Context context) {
        return new CharSequence[]{"WAV", "AAC"};
    }

    public static CharSequence[] getEncodingValues(Context context) {
        return new CharSequence[]{"wav", "aac"};
    }

    /**
     * The writer of the encoding (one of the values) on file; a file that already holds a
     * recording is continued in its own encoding.
     */
    public static AudioWriter open(String encoding, File file, int sampleRate, int channels) throws IOException {
        // The file's own format wins, so appending never mixes WAV and AAC data in one file.
        String own = encodingOf(file);
        if (own != null) {
            encoding = own;
        }
        if ("wav".equals(encoding)) {
            return new WavWriter(file, sampleRate, channels);
        }
        if ("aac".equals(encoding)) {
            return new AacWriter(file, sampleRate, channels);
        }
        // Reached only for a value other than wav or aac when the file content is not recognised.
        throw new IllegalArgumentException("Unknown encoding: " + encoding);
    }

    /**
     * The encoding of the recording in file by its first bytes ("RIFF" or the ADTS sync word),
     * or null.
     */
    private static String encodingOf(File file) throws IOException {
        // Under 4 bytes counts as no recording, so the requested encoding is used.
        if (file.length() < 4) {
            return null;
        }
        byte[] start = new byte[4];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.readFully(start);
        }
        if (start[0] == 'R' && start[1] == 'I' && start[2] == 'F' && start[3] == 'F') {
            return "wav";
        }
        // Matches the 12-bit ADTS sync word 0xFFF across the first two bytes.
        if ((start[0] & 0xFF) == 0xFF && (start[1] & 0xF0) == 0xF0) {
            return "aac";
        }
        return null;
    }
}
