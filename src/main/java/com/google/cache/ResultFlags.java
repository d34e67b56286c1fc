/*
 * Declares two int constants, KIND_FIRST as 1 and KIND_SECOND as 2, and nothing else.
 */
package com.google.cache;

public interface ResultFlags {
    public static final int KIND_FIRST = 1;
    public static final int KIND_SECOND = 2;
}
