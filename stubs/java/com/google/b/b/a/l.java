/*
 * Stand-in for the protocol-buffer "nano" runtime that Google Analytics / Tag Manager shipped
 * inside its library (obfuscated package com.google.b.b.a), with only the members the message
 * classes of com.google.cache, com.google.a.a.b and com.google.a.b.a.a call.
 * The byte coding is handed on to protobuf-javanano.
 */
package com.google.b.b.a;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.List;

/** WireFormatNano. */
public final class l {
  /** EMPTY_INT_ARRAY */
  public static final int[] p = WireFormatNano.EMPTY_INT_ARRAY;
  /** EMPTY_STRING_ARRAY */
  public static final String[] u = WireFormatNano.EMPTY_STRING_ARRAY;

  private l() {
  }

  /** storeUnknownField: false at the end of a group, or when the field cannot be skipped */
  public static boolean a(List<k> fields, a input, int tag) {
    if ((tag & 7) == 4) {
      return false;
    }
    int start = input.in.getPosition();
    try {
      if (!input.in.skipField(tag)) {
        return false;
      }
    } catch (IOException e) {
      throw a.invalid(e);
    }
    int end = input.in.getPosition();
    fields.add(new k(tag, input.in.getData(start, end - start)));
    return true;
  }

  /** getRepeatedFieldArrayLength */
  public static int b(a input, int tag) {
    try {
      return WireFormatNano.getRepeatedFieldArrayLength(input.in, tag);
    } catch (IOException e) {
      // Unlike WireFormatNano, which declares IOException, this method declares none and rethrows
      // read errors through a.invalid.
      throw a.invalid(e);
    }
  }

  /** writeUnknownFields */
  public static void a(List<k> fields, b output) throws c {
    if (fields == null) {
      return;
    }
    try {
      for (k field : fields) {
        output.out.writeRawVarint32(field.tag);
        output.out.writeRawBytes(field.bytes);
      }
    } catch (IOException e) {
      throw b.outOfSpace(e);
    }
  }

  /** computeWireSize */
  public static int a(List<k> fields) {
    int size = 0;
    if (fields != null) {
      for (k field : fields) {
        size += CodedOutputByteBufferNano.computeRawVarint32Size(field.tag) + field.bytes.length;
      }
    }
    return size;
  }
}
