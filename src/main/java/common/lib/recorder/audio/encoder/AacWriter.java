/*
 * Feeds PCM through a MediaCodec AAC encoder and writes each encoded frame behind a hand-built
 * ADTS header into a RandomAccessFile. The constructor either scans an existing file to recover
 * its format and frame count or empties it, then starts the codec. Write queues input and drains
 * output in turn; close sends end of stream, drains the rest and releases codec and file, so it
 * must follow the last write.
 */
package common.lib.recorder.audio.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Encodes 16-bit PCM samples with the device's AAC-LC encoder into an ADTS stream: each frame of
 * 1024 samples (per channel) after its 7-byte header. A file that already holds frames is
 * continued in its own format (its first header's sample rate and channels), after its last frame.
 */
public class AacWriter implements AudioWriter {
    private static final String MIME = "audio/mp4a-latm";
    /**
     * The sampling frequencies by their ADTS index.
     */
    private static final int[] RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    private static final int HEADER_SIZE = 7;
    private static final long TIMEOUT_US = 10000;

    private final RandomAccessFile file;
    private final MediaCodec codec;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    private final int sampleRate;
    private final int channels;
    private byte[] frame = new byte[HEADER_SIZE];
    /**
     * Samples given to the encoder, for the presentation times.
     */
    private long samples;
    /**
     * Frames in the file; read by other threads for the duration.
     */
    private volatile long frames;

    public AacWriter(File path, int sampleRate, int channels) throws IOException {
        file = new RandomAccessFile(path, "rw");
        if (file.length() >= HEADER_SIZE) {
            file.readFully(frame);
            // The rate index sits in bits 2..5 of byte 2, and the 3-bit channel count spans bit 0
            // of byte 2 and bits 7..6 of byte 3; the requested values are overridden here.
            sampleRate = RATES[(frame[2] >> 2) & 15];
            channels = (frame[2] & 1) << 2 | (frame[3] >> 6) & 3;
            // Counts frames by jumping over each 13-bit frame length, which includes the header; a
            // tail shorter than a header ends the walk.
            for (long pos = 0; pos + HEADER_SIZE <= file.length(); frames++) {
                file.seek(pos);
                file.readFully(frame);
                pos += (frame[3] & 3) << 11 | (frame[4] & 0xFF) << 3 | (frame[5] & 0xFF) >> 5;
            }
            file.seek(file.length());
        } else {
            // Fewer than 7 bytes cannot hold a whole frame, so the file is emptied and written
            // fresh.
            file.setLength(0);
        }
        this.sampleRate = sampleRate;
        this.channels = channels;
        int index = 0;
        // The rate must be one of RATES; any other runs past the array's end and throws
        // ArrayIndexOutOfBoundsException.
        while (RATES[index] != sampleRate) {
            index++;
        }
        // MPEG-4 without CRC; profile AAC-LC (object type 2, written minus 1); buffer fullness 0x7FF
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xF1;
        frame[2] = (byte) (1 << 6 | index << 2 | channels >> 2);
        frame[6] = (byte) 0xFC;

        MediaFormat format = MediaFormat.createAudioFormat(MIME, sampleRate, channels);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 64000 * channels);
        codec = MediaCodec.createEncoderByType(MIME);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
    }

    public String getEncoding() {
        return "aac";
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannels() {
        return channels;
    }

    public long getDuration() {
        // Each frame is 1024 samples per channel: 430 frames at 44100 Hz give 440320000 / 44100 =
        // 9984 ms.
        return frames * 1024 * 1000 / sampleRate;
    }

    public void write(short[] samples, int count) throws IOException {
        for (int i = 0; i < count; ) {
            int index = codec.dequeueInputBuffer(TIMEOUT_US);
            if (index >= 0) {
                ByteBuffer input = codec.getInputBuffer(index);
                // Each short takes 2 bytes, so only as many samples as the buffer holds are
                // copied; the rest go into later buffers.
                int n = Math.min(count - i, input.remaining() / 2);
                input.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(samples, i, n);
                codec.queueInputBuffer(index, 0, n * 2, time(), 0);
                this.samples += n;
                i += n;
            }
            // Draining after each attempt frees output buffers, so the encoder can keep accepting
            // input.
            drain(false);
        }
    }

    @Override
    public void close() throws IOException {
        int index;
        // Waits for a free input buffer for the empty end-of-stream marker, draining in the
        // meantime.
        while ((index = codec.dequeueInputBuffer(TIMEOUT_US)) < 0) {
            drain(false);
        }
        codec.queueInputBuffer(index, 0, 0, time(), MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        drain(true);
        codec.stop();
        codec.release();
        file.close();
    }

    private long time() {
        // Microseconds from this writer's start: 88200 stereo samples at 44100 Hz give 44100 *
        // 1000000 / 44100 = 1000000.
        return samples / channels * 1000000 / sampleRate;
    }

    /**
     * Writes the encoded frames that are ready; at the end, all of them up to the end of stream.
     */
    private void drain(boolean end) throws IOException {
        while (true) {
            int index = codec.dequeueOutputBuffer(info, end ? TIMEOUT_US : 0);
            // Outside the end, no ready output means going back to feeding input; at the end,
            // waiting continues until the end-of-stream buffer arrives.
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER && !end) {
                return;
            }
            if (index < 0) {
                continue;
            }
            // Codec-config data is left out because the ADTS header itself carries the profile,
            // rate and channels.
            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                int length = HEADER_SIZE + info.size;
                if (frame.length < length) {
                    byte[] bigger = new byte[length];
                    System.arraycopy(frame, 0, bigger, 0, HEADER_SIZE);
                    frame = bigger;
                }
                // The length spans 13 bits: a 207-byte frame puts 0 in byte 3's low bits, 207 >> 3
                // = 25 in byte 4, and 7 << 5 | 0x1F = 0xFF in byte 5.
                frame[3] = (byte) ((channels & 3) << 6 | length >> 11);
                frame[4] = (byte) (length >> 3);
                frame[5] = (byte) ((length & 7) << 5 | 0x1F);
                ByteBuffer output = codec.getOutputBuffer(index);
                output.position(info.offset);
                output.get(frame, HEADER_SIZE, info.size);
                file.write(frame, 0, length);
                frames++;
            }
            codec.releaseOutputBuffer(index, false);
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                return;
            }
        }
    }
}
