/*
 * Stand-in for the APK expansion downloader's DownloaderClientMarshaller (obfuscated
 * com.google.android.b.a.a.d). a(...) is startDownloadServiceIfRequired: it checks whether the
 * main expansion file of this version is on the storage and, when it is not, starts the download
 * service. b(...) gives the client a handle on that service.
 */
package com.google.android.b.a.a;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.io.File;

public class d {
    public static final int NO_DOWNLOAD_REQUIRED = 0;
    public static final int DOWNLOAD_REQUIRED = 2;
    public static final String EXTRA_COMMAND = "command";

    public static int a(Context context, Intent notificationIntent, Class<?> serviceClass)
            throws PackageManager.NameNotFoundException {
        int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        if (new File(m.a(context, m.a(context, true, versionCode))).exists()) {
            return NO_DOWNLOAD_REQUIRED;
        }
        context.startService(new Intent(context, serviceClass));
        return DOWNLOAD_REQUIRED;
    }

    // DownloaderServiceMarshaller.CreateProxy: each call reaches the service as a start command
    public static o b(final Context context, final Class<?> serviceClass) {
        return new o() {
            @Override
            public void a(int flags) {
                send(1000 + flags);
            }

            @Override
            public void b_() {
                send(1);
            }

            @Override
            public void c_() {
                send(2);
            }

            private void send(int command) {
                context.startService(new Intent(context, serviceClass).putExtra(EXTRA_COMMAND, command));
            }
        };
    }
}
