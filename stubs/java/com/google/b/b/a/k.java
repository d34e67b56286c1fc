/*
 * Stand-in for the protocol-buffer "nano" runtime that Google Analytics / Tag Manager shipped
 * inside its library (obfuscated package com.google.b.b.a), with only the members the message
 * classes of com.google.cache, com.google.a.a.b and com.google.a.b.a.a call.
 * The byte coding is handed on to protobuf-javanano.
 */
package com.google.b.b.a;

import java.util.Arrays;

/** UnknownFieldData: one field kept as its tag and raw bytes. */
final class k {
  final int tag;
  final byte[] bytes;

  k(int tag, byte[] bytes) {
    this.tag = tag;
    this.bytes = bytes;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof k && ((k) o).tag == tag && Arrays.equals(((k) o).bytes, bytes);
  }

  @Override
  public int hashCode() {
    return 31 * tag + Arrays.hashCode(bytes);
  }
}
