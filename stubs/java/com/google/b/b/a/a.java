/*
 * Stand-in for the protocol-buffer "nano" runtime that Google Analytics / Tag Manager shipped
 * inside its library (obfuscated package com.google.b.b.a), with only the members the message
 * classes of com.google.cache, com.google.a.a.b and com.google.a.b.a.a call.
 * The byte coding is handed on to protobuf-javanano.
 */
package com.google.b.b.a;

import com.google.protobuf.nano.CodedInputByteBufferNano;

import java.io.IOException;

/** CodedInputByteBufferNano. Read errors are unchecked, as the messages' mergeFrom declares none. */
public class a {
  final CodedInputByteBufferNano in;

  public a(byte[] data) {
    in = CodedInputByteBufferNano.newInstance(data);
  }

  static IllegalArgumentException invalid(IOException e) {
    return new IllegalArgumentException("invalid protocol buffer: " + e.getMessage(), e);
  }

  /** readTag */
  public int a() {
    try {
      return in.readTag();
    } catch (IOException e) {
      throw invalid(e);
    }
  }

  /** readMessage */
  public void a(i message) {
    try {
      int limit = in.pushLimit(in.readRawVarint32());
      message.c(this);
      in.checkLastTagWas(0);
      in.popLimit(limit);
    } catch (IOException e) {
      throw invalid(e);
    }
  }

  /** readFloat */
  public float d() {
    try {
      return in.readFloat();
    } catch (IOException e) {
      throw invalid(e);
    }
  }

  /** readInt64 */
  public long f() {
    try {
      return in.readInt64();
    } catch (IOException e) {
      throw invalid(e);
    }
  }

  /** readInt32 */
  public int g() {
    try {
      return in.readInt32();
    } catch (IOException e) {
      throw invalid(e);
    }
  }

  /** readBool */
  public boolean j() {
    try {
      return in.readBool();
    } catch (IOException e) {
      throw invalid(e);
    }
  }

  /** readString */
  public String k() {
    try {
      return in.readString();
    } catch (IOException e) {
      throw invalid(e);
    }
  }
}
