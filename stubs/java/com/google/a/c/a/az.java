/* Stand-in for a Google Analytics internal (logging), only the member the library's own aj uses. */
package com.google.a.c.a;

class az {
  static void c(String message) {
  }
}
