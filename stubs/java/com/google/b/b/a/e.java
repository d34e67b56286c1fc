/*
 * Stand-in for the protocol-buffer "nano" runtime that Google Analytics / Tag Manager shipped
 * inside its library (obfuscated package com.google.b.b.a), with only the members the message
 * classes of com.google.cache, com.google.a.a.b and com.google.a.b.a.a call.
 * The byte coding is handed on to protobuf-javanano.
 */
package com.google.b.b.a;

/** Extension: a field number with the type literal of its value. */
public class e {
  final int field;
  final f type;

  private e(int field, f type) {
    this.field = field;
    this.type = type;
  }

  /** create */
  public static e a(int field, f type) {
    return new e(field, type);
  }
}
