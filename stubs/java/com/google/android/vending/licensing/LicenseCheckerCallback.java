/*
 * Stand-in for Google Play Licensing (LVL) LicenseCheckerCallback.
 */
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {
    void allow(int reason);

    void dontAllow(int reason);

    void applicationError(int errorCode);
}
