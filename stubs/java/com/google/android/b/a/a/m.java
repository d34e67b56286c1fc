/*
 * Stand-in for the APK expansion downloader's Helpers (obfuscated com.google.android.b.a.a.m):
 * the expansion file's name and where it is saved.
 */
package com.google.android.b.a.a;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class m {
    // getExpansionAPKFileName: main.<versionCode>.<package>.obb (patch.* for a patch file)
    public static String a(Context context, boolean isMain, int versionCode) {
        return (isMain ? "main." : "patch.") + versionCode + "." + context.getPackageName() + ".obb";
    }

    // generateSaveFileName: <external storage>/Android/obb/<package>/<fileName>
    public static String a(Context context, String fileName) {
        return Environment.getExternalStorageDirectory() + File.separator + "Android" + File.separator + "obb"
                + File.separator + context.getPackageName() + File.separator + fileName;
    }
}
