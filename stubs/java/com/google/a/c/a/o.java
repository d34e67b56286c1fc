/* Stand-in for a Google Analytics internal (clock), only as the library's own af uses it. */
package com.google.a.c.a;

interface o {
  long a();
}
