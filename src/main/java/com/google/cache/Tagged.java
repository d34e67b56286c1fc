/*
 * Declares an empty public interface that has no constants or methods.
 */
package com.google.cache;

public abstract interface Tagged
{}
