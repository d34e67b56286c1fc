/*
 * Stand-in for Google Play Licensing (LVL) Obfuscator: the type AESObfuscator is handed on as.
 */
package com.google.android.vending.licensing;

public interface Obfuscator {
}
