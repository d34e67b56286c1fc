/*
 * Stand-in for Google Play Licensing (LVL) Policy. The licence server cannot be had here;
 * see LicenseChecker.
 */
package com.google.android.vending.licensing;

/**
 * Only NOT_LICENSED is declared, while LVL's Policy also has allowAccess and
 * processServerResponse.
 */
public interface Policy {
    int NOT_LICENSED = 0x0231;
}
