/*
 * Records the microphone to wav files on one worker thread at a time, behind a lazily created
 * shared instance. start stops and joins any running recording, creates the folder and launches a
 * thread that runs record; the volatile stopped flag is the only signal between caller and worker.
 * record writes a header with a zero data size, streams PCM chunks until stopped turns true, then
 * seeks back and rewrites the header with the real byte count. A file is therefore complete only
 * after stop has joined the thread.
 */
package com.jalledex.dev2.jjh.engstudybook_free.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 마이크 녹음: 8 kHz, 모노, 16 비트 PCM wav
 * 문장 녹음은 &lt;경로&gt;/.recode/&lt;문장끝 단어 번호&gt;.wav, 자유 녹음은 &lt;경로&gt;/.freerecode/&lt;이름&gt;.wav
 */
public class AudioRecorder {
    private static final int SAMPLE_RATE = 8000;

    private static AudioRecorder instance;

    /**
     * Set false by start and true by stop and by the worker on exit; volatile so the worker loop
     * sees a stop made on another thread.
     */
    public volatile boolean stopped = true;

    private Thread recordThread;
    private String freeRecordName;

    public static synchronized AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    public void startRecording(String baseDir, int sentenceEndIndex) {
        // Index 12 becomes <baseDir>/.recode/12.wav, replacing any earlier take of that sentence.
        start(new File(baseDir + "/.recode/"), sentenceEndIndex + ".wav");
    }

    public void startFreeRecording(String baseDir, String name) {
        freeRecordName = name;
        start(new File(baseDir + "/.freerecode/"), name + ".wav");
    }

    /**
     * Returns the name from the latest startFreeRecording, or null if none ran; sentence
     * recordings leave it unchanged.
     */
    public String stopRecording() {
        stop();
        return freeRecordName;
    }

    public void stop() {
        stopped = true;
        Thread thread = recordThread;
        if (thread != null) {
            try {
                // Waits until the worker has rewritten the header and released the AudioRecord; an
                // interrupt is logged and the thread reference is dropped anyway.
                thread.join();
            } catch (InterruptedException e) {
                AppUtils.logException(e);
            }
        }
        recordThread = null;
    }

    private void start(File dir, String fileName) {
        // Finishes any running recording first, so two threads never share the microphone or a
        // file.
        stop();
        dir.mkdirs();
        final File file = new File(dir, fileName);
        stopped = false;
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                record(file);
            }
        });
        recordThread.start();
    }

    private void record(File file) {
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        byte[] buffer = new byte[bufferSize];
        int dataBytes = 0;
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // Truncates an existing file of the same name before the placeholder header is
            // written.
            out.setLength(0);
            out.write(header(0));
            audioRecord.startRecording();
            while (!stopped) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                // Only positive counts are written; zero or negative results from read are skipped
                // without ending the loop.
                if (read > 0) {
                    out.write(buffer, 0, read);
                    dataBytes += read;
                }
            }
            audioRecord.stop();
            out.seek(0);
            // Writes the real size: 3 s at 8000 samples of 2 bytes each gives 48000 data bytes.
            out.write(header(dataBytes));
        } catch (IOException e) {
            AppUtils.logException(e);
        } finally {
            audioRecord.release();
            // Runs after errors too, so stopped reads true once the worker has ended.
            stopped = true;
        }
    }

    private static byte[] header(int dataBytes) throws IOException {
        // Builds the header in memory from the recorder's own constants, so the same bytes can be
        // written at the start of the file twice.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(WavHeader.SIZE);
        new WavHeader((short) 1, (short) 1, SAMPLE_RATE, (short) 16, dataBytes).write(bytes);
        return bytes.toByteArray();
    }
}
