/* Stand-in for a Google Analytics internal (store-state listener), only as the library's own ac uses it. */
package com.google.a.c.a;

interface h {
  void a(boolean storeIsEmpty);
}
