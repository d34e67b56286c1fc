/*
 * Stand-in for Google Play Licensing (LVL) LicenseChecker. The Play licence server cannot be
 * reached from here, so every check is refused: checkAccess always ends in dontAllow, whatever
 * the key, policy, setting or date.
 */
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {
    public LicenseChecker(Context context, Policy policy, String encodedPublicKey) {
    }

    public void checkAccess(LicenseCheckerCallback callback) {
        callback.dontAllow(Policy.NOT_LICENSED);
    }

    public void onDestroy() {
    }
}
