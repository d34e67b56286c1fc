package com.jalledex.dev2.jjh.engstudybook_free;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

/** What the tests of whole screens share: letting the app's threads and main looper run, and reading the screen. */
public final class Screens {
    private Screens() {
    }

    /** Lets real time pass for the app's worker threads while the main looper runs what they post. */
    public static void run(int millis) throws InterruptedException {
        // Steps of 50 ms: 8000 gives 160 steps. A remainder under 50 is dropped, so run(30) does
        // nothing.
        for (int i = 0; i < millis / 50; i++) {
            Thread.sleep(50);
            // The sleep lets worker threads run in real time. idleFor moves the main looper's
            // clock by the same amount, so tasks they post, delayed ones included, get run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Both GONE and INVISIBLE views are skipped along with their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. The order is depth-first, as laid out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * The device: the app's data folder /data/data/<package> and the SD card mounted at /sdcard, which the app
     * names directly, with 1 GB free.
     */
    public static void device() {
        // The app writes to these absolute paths, so they must exist on the machine running the
        // test.
        new File("/data/data/" + RuntimeEnvironment.getApplication().getPackageName()).mkdirs();
        new File("/sdcard").mkdirs();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 262144 blocks of 4096 bytes make the 1 GB free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 262144, 262144, 262144);
    }

    /** Puts a chapter of the sample content where ListPageActivity downloads it, and lets the media player read its mp3. */
    public static String chapter(String book, String id) throws IOException {
        // Must match the folder ListPageActivity reads, or the app downloads the chapter itself.
        String dir = "/data/data/" + RuntimeEnvironment.getApplication().getPackageName() + "/classic/" + book + "/";
        new File(dir).mkdirs();
        for (String ext : new String[] { ".mp3", ".syncdata", ".html" }) {
            // Relative path, so the test must run with the project root as the working directory.
            Files.copy(new File("stubs/contenthost/www/www.media-host.example/mobile/classic/" + book + "/" + book + id + ext)
                    .toPath(), new File(dir + book + id + ext).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Duration 6000 ms with no preparation delay. The shadow player does not play a path it
        // has not been told about.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(dir + book + id + ".mp3"), new ShadowMediaPlayer.MediaInfo(6000, 0));
        return dir;
    }

    /** The device's microphone: delivers 8 kHz 16-bit mono sound (a soft square wave) at the pace a real one would. */
    public static void microphone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                try {
                    // 16000 bytes a second is 16 bytes per ms: 640 bytes take 40 ms, and any read
                    // takes at least 1 ms.
                    Thread.sleep(Math.max(1, size / 16));
                } catch (InterruptedException e) {
                    // Keeps the interrupt flag for the reading thread.
                    Thread.currentThread().interrupt();
                }
                for (int i = offset; i < offset + size; i++) {
                    // The sign flips every 16 bytes, that is every 8 samples. 16 samples per
                    // period at 8000 Hz gives a 500 Hz tone.
                    buffer[i] = (byte) ((i / 16) % 2 == 0 ? 8 : -8);
                }
                return size;
            }
        });
    }

    @SuppressWarnings("deprecation")
    public static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both Wi-Fi and mobile are marked disconnected, so no network is reported.
        for (int type : new int[] { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE }) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
    }
}
