/*
 * Calls h() on its ae manager whenever it is run.
 */
package com.google.a.c.a;

class ag implements Runnable {
  final ae a;

  ag(ae manager) {
    a = manager;
  }

  @Override
  public void run() {
    a.h();
  }
}
