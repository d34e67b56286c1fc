/*
 * Shows the expansion-file screen. onCreate wires the pause, Wi-Fi settings, cellular and cancel
 * buttons to listener objects that each receive this activity, and registers a receiver that turns
 * state broadcasts into status text. It then checks every entry of expansionFiles on disk: if any
 * file is missing, it passes the launch intent to d.a with SampleDownloaderService and stops
 * there; only when all files are present does it mount each one through StorageManager. The
 * package-private fields can be reached from those same-package listeners, and onDestroy
 * unregisters the receiver that onCreate registered.
 */
package com.jalledex.dev2.jjh.engstudybook_free;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.b.a.a.a.q;
import com.google.android.b.a.a.d;
import com.google.android.b.a.a.m;
import com.google.android.b.a.a.o;
import com.jalledex.dev2.jjh.engstudybook_free.common.AppUtils;
import com.jalledex.dev2.jjh.engstudybook_free.common.ObbManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 확장 파일(OBB) 다운로드 화면
 */
public class SampleDownloaderActivity extends Activity {

    // main.3 확장 파일
    static final ExpansionFile[] expansionFiles = { new ExpansionFile(true, 3, 0L) };

    /**
     * Set from d.b in onCreate on every start, whether or not the files are already present.
     */
    o downloaderService;
    View cellularMessage;
    /**
     * Written by setPausedState, which keeps it in step with the pause button's label.
     */
    boolean statePaused;
    boolean confirmed;
    StorageManager storageManager;

    private TextView statusText;
    private Button pauseButton;

    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0, so every state except STATE_PAUSED_BY_REQUEST, 0
            // included, shows the unlicensed-failure text.
            int state = intent.getIntExtra(q.EXTRA_STATE, 0);
            statusText.setText(state == q.STATE_PAUSED_BY_REQUEST ? R.string.state_paused_by_request
                    : R.string.state_failed_unlicensed);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        storageManager = (StorageManager) getSystemService(Context.STORAGE_SERVICE);

        statusText = (TextView) findViewById(R.id.statusText);
        pauseButton = (Button) findViewById(R.id.pauseButton);
        cellularMessage = findViewById(R.id.approveCellular);
        pauseButton.setOnClickListener(new ToggleClickListener(this));
        findViewById(R.id.wifiSettingsButton).setOnClickListener(new WifiSettingsClickListener(this));
        findViewById(R.id.resumeOverCellular).setOnClickListener(new HideProgressClickListener(this));
        findViewById(R.id.cancelButton).setOnClickListener(new ExitClickListener(this));

        // Registered before any download is started below; onDestroy unregisters it, so the two
        // calls must stay paired.
        registerReceiver(stateReceiver, new IntentFilter(q.ACTION_STATE));
        downloaderService = d.b(this, SampleDownloaderService.class);
        ObbManager.getInstance(this, new NoOpDownloadListener(this), false);

        // The two paths exclude each other: with any file missing nothing is mounted, because the
        // return skips the loop.
        if (!expansionFilesDelivered()) {
            try {
                d.a(this, getIntent(), SampleDownloaderService.class);
            } catch (PackageManager.NameNotFoundException e) {
                // A NameNotFoundException is only logged and the screen stays open.
                AppUtils.logException(e);
            }
            return;
        }
        for (ExpansionFile file : expansionFiles) {
            // Uses the same path expression as expansionFilesDelivered, so the files mounted are
            // exactly the ones found there; the key is null and each mount reports to its own
            // ObbMountListener.
            String path = m.a(this, m.a(this, file.isMain, file.fileVersion));
            storageManager.mountObb(path, null, new ObbMountListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(stateReceiver);
        super.onDestroy();
    }

    /**
     * Returns false at the first entry whose file is absent; with the single main version 3 entry,
     * the result is just whether that one file exists.
     */
    boolean expansionFilesDelivered() {
        for (ExpansionFile file : expansionFiles) {
            if (!new File(m.a(this, m.a(this, file.isMain, file.fileVersion))).exists()) {
                return false;
            }
        }
        return true;
    }

    void setPausedState(boolean paused) {
        statePaused = paused;
        pauseButton.setText(paused ? R.string.text_button_resume : R.string.text_button_pause);
    }

    /**
     * Reads the whole stream as UTF-8 and appends '\n' after every line, the last one included, so
     * a two-line file shows as "a\nb\n"; on a read error, whatever was read so far is still shown.
     */
    void loadTestText(FileInputStream stream) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            AppUtils.logException(e);
        }
        statusText.setText(text.toString());
    }
}
