/* Stand-in for a Google Analytics internal (service manager), only the members the library's own ac and ad use. */
package com.google.a.c.a;

import android.os.Handler;

class ab {
  static final Object b = new Object();
  boolean j;
  int f;
  boolean o;
  Handler m;

  void a(boolean storeIsEmpty, boolean connected) {
  }

  void e() {
  }
}
