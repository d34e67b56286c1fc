/*
 * Forwards each boolean callback to its ab host, passing the host's own j alongside.
 */
package com.google.a.c.a;

class ac implements h {
  final ab a;

  ac(ab host) {
    a = host;
  }

  @Override
  public void a(boolean isBlocked) {
    a.a(isBlocked, a.j);
  }
}
