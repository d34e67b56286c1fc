/*
 * Two int constants, 1 and 2, the values d's parser stores.
 */
package com.google.a.a.b;

public interface e
{
  int a = 1;
  int b = 2;
}
