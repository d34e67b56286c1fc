/*
 * Declares an empty public interface with no constants or methods.
 */
package com.google.a.a.b;

public interface a {}
