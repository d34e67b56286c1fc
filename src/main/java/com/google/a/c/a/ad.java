/*
 * Handles timed messages for an ab host: what 1 with obj equal to ab.b runs host e() between
 * setting as flag true and false, then re-posts itself.
 */
package com.google.a.c.a;

import android.os.Handler;
import android.os.Message;

class ad implements Handler.Callback {
  final ab a;

  ad(ab host) {
    a = host;
  }

  @Override
  public boolean handleMessage(Message msg) {
    if (1 == msg.what && ab.b.equals(msg.obj)) {
      as.a().a(true);
      a.e();
      as.a().a(false);
      // reschedule while a positive period is set and not stopped
      if (a.f > 0 && !a.o) {
        // f counts seconds, so it is multiplied by 1000 for the delay in milliseconds.
        a.m.sendMessageDelayed(
            a.m.obtainMessage(1, ab.b),
            a.f * 1000);
      }
    }
    // Returning true for every message stops Handler from also calling its own handleMessage.
    return true;
  }
}
