/*
 * Holds one compile-time boolean constant, false, which is inlined wherever read.
 */
package com.jalledex.dev2.jjh.engstudybook_free;

public final class DebugFlags {
    public static final boolean DEBUG = false;
}
