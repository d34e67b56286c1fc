package com.google.a.c.a;

import java.util.TimerTask;

class aj extends TimerTask {
  final ae a;

  aj(ae manager) {
    a = manager;
  }

  @Override
  public void run() {
    if (a.f == ai.CONNECTED_SERVICE  // Client is connected
        && a.m.isEmpty()  // Nothing pending
        && (a.e + a.w) < a.v.a()) {  // Timer expired for inactivity
      az.c("Disconnecting due to inactivity");
      a.l();
    } else {
      // A TimerTask cannot be scheduled twice, so a fresh instance is queued each time.
      a.q.schedule(
          new aj(a),
          a.w);
    }
  }
}
