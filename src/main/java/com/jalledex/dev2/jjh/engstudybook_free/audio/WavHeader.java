/*
 * Builds the fixed 44-byte header of a PCM WAVE file from the audio format and the length of the
 * sample data. write emits every field in little-endian order through the small helpers and
 * returns SIZE, so callers know how many bytes precede the samples. dataBytes must already be
 * known before writing.
 */
package com.jalledex.dev2.jjh.engstudybook_free.audio;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 44 바이트 RIFF/WAVE PCM 헤더
 */
public class WavHeader {
    public static final int SIZE = 44;

    private final short format;
    private final short channels;
    private final int sampleRate;
    private final short bitsPerSample;
    private final int dataBytes;

    public WavHeader(short format, short channels, int sampleRate, short bitsPerSample, int dataBytes) {
        this.format = format;
        this.channels = channels;
        this.sampleRate = sampleRate;
        this.bitsPerSample = bitsPerSample;
        this.dataBytes = dataBytes;
    }

    public int write(OutputStream out) throws IOException {
        // Bytes per sample frame, e.g. 1 channel at 16 bits gives 2, so the byte rate at 44100 Hz
        // is 88200.
        int blockAlign = channels * bitsPerSample / 8;
        writeText(out, "RIFF");
        // RIFF chunk size counts everything after its own 8 bytes, which is 44 - 8 = 36 plus the
        // data.
        writeInt(out, 36 + dataBytes);
        writeText(out, "WAVE");
        writeText(out, "fmt ");
        writeInt(out, 16);
        writeShort(out, format);
        writeShort(out, channels);
        writeInt(out, sampleRate);
        writeInt(out, sampleRate * blockAlign);
        writeShort(out, blockAlign);
        writeShort(out, bitsPerSample);
        writeText(out, "data");
        writeInt(out, dataBytes);
        return SIZE;
    }

    private static void writeText(OutputStream out, String text) throws IOException {
        out.write(text.getBytes("US-ASCII"));
    }

    private static void writeInt(OutputStream out, int value) throws IOException {
        // OutputStream.write keeps only the low 8 bits, so the shifts emit little-endian bytes,
        // e.g. 1036 becomes 0x0C, 0x04, 0x00, 0x00.
        out.write(value);
        out.write(value >> 8);
        out.write(value >> 16);
        out.write(value >> 24);
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value);
        out.write(value >> 8);
    }
}
