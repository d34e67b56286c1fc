/*
 * Holds a message with one string, three longs and a flag, and keeps unrecognised fields in s_2.
 * a(a) reads tags until it reads 0 or an unknown field that cannot be stored. a(b) writes only the
 * fields that differ from their defaults, and b() sums the sizes of exactly those fields and
 * caches the total in t. a() puts every field back to its default.
 */
package com.google.a.a.b;

import com.google.b.b.a.a;
import com.google.b.b.a.b;
import com.google.b.b.a.c;
import com.google.b.b.a.d;
import com.google.b.b.a.i;
import com.google.b.b.a.l;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class q extends d {
  public static final q[] a = new q[0];
  public String b_3 = "";
  public long c = 0L;
  /**
   * The default is Integer.MAX_VALUE, not 0; a(), a(b) and b() all compare against this same
   * value, so any change must be made in all three.
   */
  public long d = 2147483647L;
  public boolean e = false;
  public long f = 0L;

  public static q a(byte[] data)
  {
    return (q)i.a(new q(), data);
  }

  public static q b(a input)
  {
    return new q().a(input);
  }

  public final q a()
  {
    this.b_3 = "";
    this.c = 0L;
    this.d = 2147483647L;
    this.e = false;
    this.f = 0L;
    this.s_2 = null;
    this.t = -1;
    return this;
  }

  public q a(a input)
  {
    while (true)
    {
      int tag = input.a();
      switch (tag)
      {
      case 0:
        return this;
      // Tag 10 is field 1 with low bits 2 (10 = 1 × 8 + 2), matching the string that a(b) writes;
      // the other tags are number × 8, such as 40 for field 5.
      case 10:
        this.b_3 = input.k();
        break;
      case 16:
        this.c = input.f();
        break;
      case 24:
        this.d = input.f();
        break;
      case 32:
        this.e = input.j();
        break;
      case 40:
        this.f = input.f();
        break;
      default:
        if (this.s_2 == null)
          this.s_2 = new ArrayList<>();
        // Unknown fields are kept; reading stops when one cannot be stored
        if (!l.a(this.s_2, input, tag))
          return this;
        break;
      }
    }
  }

  @Override
  public void a(b output)
    throws c, UnsupportedEncodingException
  {
    if (!this.b_3.equals(""))
      output.a(1, this.b_3);
    if (this.c != 0L)
      output.b(2, this.c);
    // When d equals its default it is omitted, so a fresh instance parsing the output never sees
    // tag 24 and keeps that same default.
    if (this.d != 2147483647L)
      output.b(3, this.d);
    if (this.e)
      output.a(4, this.e);
    if (this.f != 0L)
      output.b(5, this.f);
    l.a(this.s_2, output);
  }

  @Override
  public int b()
  {
    int size = 0;
    if (!this.b_3.equals(""))
      size += b.b(1, this.b_3);
    if (this.c != 0L)
      size += b.g(2, this.c);
    if (this.d != 2147483647L)
      size += b.g(3, this.d);
    if (this.e)
      size += b.b(4, this.e);
    if (this.f != 0L)
      size += b.g(5, this.f);
    size += l.a(this.s_2);
    this.t = size;
    return size;
  }

  @Override
  public i c(a input)
  {
    return a(input);
  }

  @Override
  public final boolean equals(Object o)
  {
    boolean result = true;
    if (o != this)
    {
      if (!(o instanceof q))
      {
        result = false;
      }
      else
      {
        q other = (q)o;
        if ((this.b_3 == null ? other.b_3 != null : !this.b_3.equals(other.b_3)) || (this.c != other.c) || (this.d != other.d) || (this.e != other.e) || (this.f != other.f) || (this.s_2 == null ? other.s_2 != null : !this.s_2.equals(other.s_2)))
          result = false;
      }
    }
    return result;
  }

  @Override
  public int hashCode()
  {
    int hash = (this.b_3 == null ? 0 : this.b_3.hashCode()) + 527;
    // Each long is folded to an int as its high 32 bits XOR its low 32 bits; for example, c = 1L
    // << 32 contributes 1.
    int m = ((hash * 31 + (int)(this.c ^ this.c >>> 32)) * 31 + (int)(this.d ^ this.d >>> 32)) * 31;
    return (((this.e ? 1 : 2) + m) * 31 + (int)(this.f ^ this.f >>> 32)) * 31 + (this.s_2 != null ? this.s_2.hashCode() : 0);
  }
}
