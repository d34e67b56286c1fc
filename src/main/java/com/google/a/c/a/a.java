/*
 * Package-private callback contract: three no-argument methods plus one taking push data, a
 * response id, a response key and bind ids.
 */
package com.google.a.c.a;

import java.util.List;
import java.util.Map;

interface a {
  void a();
  void a(Map pushData, long responseId,
      String responseKey, List bindIds);
  void b();
  void c();
}
