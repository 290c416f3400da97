/*
 * Common contract for the WAV and AAC writers: write samples in order, read the format and
 * duration, then close to finish the file.
 */
package common.lib.recorder.audio.encoder;

import java.io.Closeable;
import java.io.IOException;

/**
 * Writes 16-bit PCM samples into a recording file in one of the encodings (Encodings.open).
 */
public interface AudioWriter extends Closeable {

    /**
     * The encoding's value, which is also the file's extension.
     */
    String getEncoding();

    int getSampleRate();

    int getChannels();

    /**
     * Milliseconds of sound in the file.
     */
    long getDuration();

    void write(short[] samples, int count) throws IOException;
}
