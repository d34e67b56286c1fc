/*
 * Stand-in for Google Play Licensing (LVL) ServerManagedPolicy. It never allows access: no licence
 * server response can be had here.
 */
package com.google.android.vending.licensing;

import android.content.Context;

public class ServerManagedPolicy implements Policy {
    /**
     * Both are ignored, while LVL keeps its state in SharedPreferences through them.
     */
    public ServerManagedPolicy(Context context, Obfuscator obfuscator) {
    }
}
