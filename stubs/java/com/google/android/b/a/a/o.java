/*
 * Stand-in for the APK expansion downloader's IDownloaderService (obfuscated): a(int) sets the
 * download flags, b_() asks for a pause, c_() to continue.
 */
package com.google.android.b.a.a;

public interface o {
    int FLAGS_DOWNLOAD_OVER_CELLULAR = 1;

    void a(int flags);

    void b_();

    void c_();
}
