/*
 * Stand-in for Google Play Licensing (LVL) AESObfuscator. Nothing is ever obfuscated or stored,
 * because the licence check always refuses (see LicenseChecker).
 */
package com.google.android.vending.licensing;

public class AESObfuscator implements Obfuscator {
    /**
     * All three are ignored, while LVL derives its AES key from them.
     */
    public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
    }
}
