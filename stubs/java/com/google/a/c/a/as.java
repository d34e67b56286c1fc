/* Stand-in for a Google Analytics internal (usage flags), only the members the library's own ad uses. */
package com.google.a.c.a;

class as {
  private static final as instance = new as();

  static as a() {
    return instance;
  }

  void a(boolean disableUsage) {
  }
}
