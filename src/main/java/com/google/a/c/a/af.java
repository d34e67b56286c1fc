/*
 * Supplies the current wall-clock time in milliseconds as an o implementation.
 */
package com.google.a.c.a;

class af implements o {
  final ae a;

  af(ae manager) {
    a = manager;
  }

  @Override
  public long a() {
    return System.currentTimeMillis();
  }
}
