/*
 * Stand-in for the protocol-buffer "nano" runtime that Google Analytics / Tag Manager shipped
 * inside its library (obfuscated package com.google.b.b.a), with only the members the message
 * classes of com.google.cache, com.google.a.a.b and com.google.a.b.a.a call.
 * The byte coding is handed on to protobuf-javanano.
 */
package com.google.b.b.a;

import java.io.IOException;

/** MessageNano. */
public abstract class i {
  /** cachedSize */
  protected int t = -1;

  /** writeTo */
  public abstract void a(b output) throws IOException;

  /** getSerializedSize */
  public abstract int b();

  /** mergeFrom */
  public abstract i c(a input);

  /** mergeFrom(message, bytes) */
  public static <T extends i> T a(T message, byte[] data) {
    a input = new a(data);
    message.c(input);
    try {
      input.in.checkLastTagWas(0);
    } catch (IOException e) {
      throw a.invalid(e);
    }
    return message;
  }
}
