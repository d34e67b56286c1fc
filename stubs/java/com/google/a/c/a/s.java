/*
 * Stand-in for Google Analytics' EasyTracker (obfuscated com.google.a.c.a.s): a(Context) gives the
 * tracker, a(Activity) is activityStart, b(Activity) activityStop. No hits are sent anywhere; the
 * tracker only records the activity starts and stops it is told of.
 */
package com.google.a.c.a;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class s {
    private static s instance;

    public final List<String> events = new ArrayList<String>();

    public static synchronized s a(Context context) {
        if (instance == null) {
            instance = new s();
        }
        return instance;
    }

    public synchronized void a(Activity activity) {
        events.add("start " + activity.getClass().getName());
    }

    public synchronized void b(Activity activity) {
        events.add("stop " + activity.getClass().getName());
    }
}
