/*
 * Stand-in for the protocol-buffer "nano" runtime that Google Analytics / Tag Manager shipped
 * inside its library (obfuscated package com.google.b.b.a), with only the members the message
 * classes of com.google.cache, com.google.a.a.b and com.google.a.b.a.a call.
 * The byte coding is handed on to protobuf-javanano.
 */
package com.google.b.b.a;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/** CodedOutputByteBufferNano. */
public class b {
  final CodedOutputByteBufferNano out;

  public b(byte[] buffer) {
    out = CodedOutputByteBufferNano.newInstance(buffer);
  }

  static c outOfSpace(IOException e) {
    c failure = new c();
    failure.initCause(e);
    return failure;
  }

  /** writeInt32 */
  public void a(int field, int value) throws c {
    try {
      out.writeInt32(field, value);
    } catch (IOException e) {
      throw outOfSpace(e);
    }
  }

  /** writeString */
  public void a(int field, String value) throws c {
    try {
      out.writeString(field, value);
    } catch (IOException e) {
      throw outOfSpace(e);
    }
  }

  /** writeBool */
  public void a(int field, boolean value) throws c {
    try {
      out.writeBool(field, value);
    } catch (IOException e) {
      throw outOfSpace(e);
    }
  }

  /** writeFloat */
  public void a(int field, float value) throws c {
    try {
      out.writeFloat(field, value);
    } catch (IOException e) {
      throw outOfSpace(e);
    }
  }

  /** writeInt64 */
  public void b(int field, long value) throws c {
    try {
      out.writeInt64(field, value);
    } catch (IOException e) {
      throw outOfSpace(e);
    }
  }

  /** writeMessage: the cached size is used when the message has one */
  public void b(int field, i message) throws c, UnsupportedEncodingException {
    try {
      out.writeTag(field, 2);
      out.writeRawVarint32(message.t < 0 ? message.b() : message.t);
      message.a(this);
    } catch (c | UnsupportedEncodingException e) {
      throw e;
    } catch (IOException e) {
      throw outOfSpace(e);
    }
  }

  /** computeStringSize */
  public static int b(int field, String value) {
    return CodedOutputByteBufferNano.computeStringSize(field, value);
  }

  /** computeStringSizeNoTag */
  public static int b(String value) {
    return CodedOutputByteBufferNano.computeStringSizeNoTag(value);
  }

  /** computeFloatSize */
  public static int b(int field, float value) {
    return CodedOutputByteBufferNano.computeFloatSize(field, value);
  }

  /** computeBoolSize */
  public static int b(int field, boolean value) {
    return CodedOutputByteBufferNano.computeBoolSize(field, value);
  }

  /** computeMessageSize */
  public static int d(int field, i message) {
    int size = message.b();
    return CodedOutputByteBufferNano.computeTagSize(field) + CodedOutputByteBufferNano.computeRawVarint32Size(size) + size;
  }

  /** computeInt32Size */
  public static int g(int field, int value) {
    return CodedOutputByteBufferNano.computeInt32Size(field, value);
  }

  /** computeInt64Size */
  public static int g(int field, long value) {
    return CodedOutputByteBufferNano.computeInt64Size(field, value);
  }

  /** computeInt32SizeNoTag */
  public static int g(int value) {
    return CodedOutputByteBufferNano.computeInt32SizeNoTag(value);
  }
}
