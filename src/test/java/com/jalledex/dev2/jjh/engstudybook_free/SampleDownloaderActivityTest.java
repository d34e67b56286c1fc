/*
 * Runs SampleDownloaderActivity and SampleAlarmReceiver under Robolectric with no expansion file
 * on disk. The first test follows onCreate's download branch: a service start is queued, each
 * pause click flips statePaused and the label and queues a command, and the service's state
 * broadcast is delivered back to the screen's receiver. The second test shows that the alarm
 * receiver starts the service only until the file at the main version 3 path exists.
 */
package com.jalledex.dev2.jjh.engstudybook_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.b.a.a.a.q;
import com.google.android.b.a.a.d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SampleDownloaderActivityTest {

    @Test
    public void missingExpansionFileStartsTheDownloadAndTheToggleFlipsPause() {
        SampleDownloaderActivity activity = Robolectric.buildActivity(SampleDownloaderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SampleDownloaderActivity.class)).setup().get();

        // getNextStartedService removes what it returns, so the later calls see only the intents
        // the pause clicks sent.
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(SampleDownloaderService.class.getName(), started.getComponent().getClassName());
        Button pause = (Button) activity.findViewById(R.id.pauseButton);
        assertEquals("일시 정지", pause.getText().toString());

        pause.performClick();
        assertTrue(activity.statePaused);
        assertEquals("계속", pause.getText().toString());
        // Pausing sends command 1, and resuming sends command 2.
        assertEquals(1, shadowOf(activity).getNextStartedService().getIntExtra(d.EXTRA_COMMAND, 0));
        pause.performClick();
        assertFalse(activity.statePaused);
        assertEquals(2, shadowOf(activity).getNextStartedService().getIntExtra(d.EXTRA_COMMAND, 0));

        // the service stand-in cannot reach Google Play: it reports the failure to the screen
        SampleDownloaderService service = Robolectric.setupService(SampleDownloaderService.class);
        service.onStartCommand(started, 0, 1);
        // The service's first recorded broadcast must carry STATE_FAILED_UNLICENSED, which the
        // receiver maps to the failure text.
        Intent report = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(q.STATE_FAILED_UNLICENSED, report.getIntExtra(q.EXTRA_STATE, 0));
        activity.sendBroadcast(report);
        // The receiver runs on the main looper, so the status text changes only after idling it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(((TextView) activity.findViewById(R.id.statusText)).getText().toString().contains("Google Play"));
    }

    @Test
    public void alarmReceiverStartsTheServiceOnlyWhileTheFileIsMissing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new SampleAlarmReceiver().onReceive(app, new Intent());
        assertNotNull(shadowOf(app).getNextStartedService());

        // Uses the same path expression the activity checks, for the single main version 3 entry.
        java.io.File obb = new java.io.File(com.google.android.b.a.a.m.a(app,
                com.google.android.b.a.a.m.a(app, true, 3)));
        // The parent folder must exist before createNewFile, and asserting true guards against a
        // file left by an earlier run.
        obb.getParentFile().mkdirs();
        assertTrue(obb.createNewFile());
        new SampleAlarmReceiver().onReceive(app, new Intent());
        // An empty queue returns null, so nothing was started once the file exists.
        assertEquals(null, shadowOf(app).getNextStartedService());
    }
}
