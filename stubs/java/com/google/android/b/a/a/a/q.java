/*
 * Stand-in for the APK expansion downloader's DownloaderService (obfuscated
 * com.google.android.b.a.a.a.q). Google Play cannot be reached from here, so it never downloads:
 * each start reports the state to the client as a broadcast (ACTION_STATE, extra EXTRA_STATE):
 * paused when the client asked for a pause, otherwise failed (unlicensed).
 */
package com.google.android.b.a.a.a;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.b.a.a.d;

public abstract class q extends Service {
    public static final String ACTION_STATE = "com.google.android.b.a.a.STATE";
    public static final String EXTRA_STATE = "state";
    public static final int STATE_PAUSED_BY_REQUEST = 7;
    public static final int STATE_FAILED_UNLICENSED = 15;

    // getPublicKey
    public abstract String a();

    // getSALT
    public abstract byte[] b();

    // getAlarmReceiverClassName
    public abstract String c();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int command = intent == null ? 0 : intent.getIntExtra(d.EXTRA_COMMAND, 0);
        int state = command == 1 ? STATE_PAUSED_BY_REQUEST : STATE_FAILED_UNLICENSED;
        sendBroadcast(new Intent(ACTION_STATE).setPackage(getPackageName()).putExtra(EXTRA_STATE, state));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
