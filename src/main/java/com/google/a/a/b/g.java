/*
 * Empty subclass of com.google.b.b.a.f; f builds one for its static value.
 */
package com.google.a.a.b;

final class g
  extends com.google.b.b.a.f
{}
