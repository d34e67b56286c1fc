/* Stand-in for a Google Analytics internal (service proxy), only the members the library's own ag and aj use. */
package com.google.a.c.a;

import java.util.LinkedList;
import java.util.Queue;
import java.util.Timer;

class ae {
  ai f = ai.DISCONNECTED;
  Queue<Object> m = new LinkedList<Object>();
  long e;
  long w;
  o v = new af(this);
  Timer q;

  void h() {
  }

  void l() {
    f = ai.DISCONNECTED;
  }
}
