/*
 * Static helpers for logging, text, size and bitmap conversion, with no shared state besides
 * constants.
 */
package com.jalledex.dev2.jjh.engstudybook_free.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.jalledex.dev2.jjh.engstudybook_free.DebugFlags;

import java.util.Locale;
import java.util.StringTokenizer;

/**
 * 공통 유틸리티 (로그, 변환, 비트맵)
 */
public class AppUtils {
    private static final String TAG = "EngStudyBook";

    // YouTube 플레이어 API 키 (자리 표시용, 검사하는 곳 없음)
    public static final String youTubeApiKey = "YOUTUBE_API_KEY";

    public static void logMessage(String msg) {
        // Debug messages appear only when DebugFlags.DEBUG is on, while logException always logs.
        if (DebugFlags.DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public static void logException(Exception e) {
        Log.e(TAG, e.toString(), e);
    }

    // 경로의 마지막 토큰 ("/a/b/0701" -> "0701"), null 이면 ""
    public static String lastToken(String text, String delim) {
        String last = "";
        if (text == null) {
            return last;
        }
        // StringTokenizer skips empty tokens, so a trailing delimiter is ignored: "/a/b/" gives
        // "b", and text made only of delimiters gives "".
        StringTokenizer tokens = new StringTokenizer(text, delim);
        while (tokens.hasMoreTokens()) {
            last = tokens.nextToken();
        }
        return last;
    }

    public static int pxToDp(Context context, int px) {
        // Truncates toward zero: 100 px at density 1.5 gives 66.
        return (int) (px / context.getResources().getDisplayMetrics().density);
    }

    // 저장된 단어 이미지, scaleDown 이면 절반 크기로 읽는다
    public static Bitmap loadBitmap(String path, boolean scaleDown) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 2 decodes every second pixel in each direction, a quarter of the
        // pixels.
        options.inSampleSize = scaleDown ? 2 : 1;
        return BitmapFactory.decodeFile(path, options);
    }

    // "1.23MB /4.56MB"
    public static String formatSizeProgress(long done, long total) {
        // A zero total shows nothing instead of a progress pair.
        if (total == 0) {
            return "";
        }
        // Uses 1048576 bytes per MB: 1310720 done of 4194304 prints "1.25MB /4.00MB".
        return String.format(Locale.US, "%.2fMB /%.2fMB", done / 1048576.0f, total / 1048576.0f);
    }
}
