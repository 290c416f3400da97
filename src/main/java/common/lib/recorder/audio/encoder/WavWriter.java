/*
 * Writes 16-bit PCM samples into a WAV file through one RandomAccessFile that stays open from the
 * constructor to close(). The constructor either continues an existing file, taking its channels
 * and rate from the header, or writes a fresh 44-byte header with zero sizes. write() appends
 * samples and keeps dataSize current, getDuration() turns dataSize into milliseconds, and close()
 * must run last to patch the two size fields.
 */
package common.lib.recorder.audio.encoder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Writes 16-bit PCM samples into a WAV file: a 44-byte RIFF header, then the samples, little
 * endian. A file that already holds a header is continued in its own format, after its last
 * sample. close() writes the sizes into the header.
 */
public class WavWriter implements AudioWriter {
    private static final int HEADER_SIZE = 44;

    private final RandomAccessFile file;
    private final int sampleRate;
    private final int channels;
    private byte[] bytes = new byte[0];
    /**
     * Bytes of samples in the file; read by other threads for the duration.
     */
    private volatile long dataSize;

    public WavWriter(File path, int sampleRate, int channels) throws IOException {
        file = new RandomAccessFile(path, "rw");
        if (file.length() >= HEADER_SIZE) {
            // Offset 22 holds the channel count and offset 24 the sample rate, both little endian;
            // the parameters are overwritten so the file's own format wins over the caller's.
            file.seek(22);
            channels = Short.reverseBytes(file.readShort());
            sampleRate = Integer.reverseBytes(file.readInt());
            // Everything after the 44 header bytes is counted as sample data, and writing resumes
            // at the end.
            dataSize = file.length() - HEADER_SIZE;
            file.seek(file.length());
        } else {
            file.setLength(0);
            file.writeBytes("RIFF");
            // 36 is the header's size after the first 8 bytes with no data yet; close() replaces
            // it.
            file.writeInt(Integer.reverseBytes(36));
            file.writeBytes("WAVEfmt ");
            file.writeInt(Integer.reverseBytes(16));
            file.writeShort(Short.reverseBytes((short) 1));
            file.writeShort(Short.reverseBytes((short) channels));
            file.writeInt(Integer.reverseBytes(sampleRate));
            // Byte rate: for example 44100 Hz stereo gives 44100 * 2 * 2 = 176400 bytes per
            // second.
            file.writeInt(Integer.reverseBytes(sampleRate * channels * 2));
            file.writeShort(Short.reverseBytes((short) (channels * 2)));
            file.writeShort(Short.reverseBytes((short) 16));
            file.writeBytes("data");
            file.writeInt(0);
        }
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    public String getEncoding() {
        return "wav";
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannels() {
        return channels;
    }

    /**
     * Milliseconds of sound in the file.
     */
    public long getDuration() {
        // Divides by bytes per frame first: 176400 bytes of stereo at 44100 Hz gives 176400 / 4 =
        // 44100 frames, then 44100 * 1000 / 44100 = 1000 ms.
        return dataSize / (2 * channels) * 1000 / sampleRate;
    }

    public void write(short[] samples, int count) throws IOException {
        // The buffer only grows, so it is reused by later calls of the same or a smaller count.
        if (bytes.length < count * 2) {
            bytes = new byte[count * 2];
        }
        for (int i = 0; i < count; i++) {
            // Low byte first for little endian; the byte cast keeps only the low 8 bits of each
            // shift.
            bytes[i * 2] = (byte) samples[i];
            bytes[i * 2 + 1] = (byte) (samples[i] >> 8);
        }
        file.write(bytes, 0, count * 2);
        dataSize += count * 2;
    }

    @Override
    public void close() throws IOException {
        file.seek(4);
        file.writeInt(Integer.reverseBytes((int) (dataSize + 36)));
        file.seek(40);
        file.writeInt(Integer.reverseBytes((int) dataSize));
        file.close();
    }
}
