/*
 * Passes each received broadcast's context and intent, together with SampleDownloaderService's
 * class, to d.a; a NameNotFoundException from that call is printed and not rethrown.
 */
package com.jalledex.dev2.jjh.engstudybook_free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.b.a.a.d;

public class SampleAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            d.a(context, intent,
                    SampleDownloaderService.class);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
