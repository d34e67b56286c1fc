/*
 * Holds a message with a repeated int list, two ints and two flags, and keeps unrecognised fields
 * in s_2. a(a) loops over tags until it reads 0 or an unknown field that cannot be stored. a(b)
 * writes the fields back under numbers 1, 2, 3, 4 and 6, and b() sums the sizes of those same
 * fields and caches the total in t. a() restores every default so an instance can be reused.
 */
package com.google.a.a.b;

import com.google.b.b.a.a;
import com.google.b.b.a.b;
import com.google.b.b.a.c;
import com.google.b.b.a.d;
import com.google.b.b.a.i;
import com.google.b.b.a.l;
import java.util.ArrayList;
import java.util.Arrays;

public final class p extends d {
  public static final p[] a = new p[0];
  /**
   * Parsing never writes into the shared l.p array; it always copies into a new, larger one.
   */
  public int[] b_3 = l.p;
  public int c = 0;
  public int d = 0;
  public boolean e = false;
  public boolean f = false;

  public static p a(byte[] data)
  {
    return (p)i.a(new p(), data);
  }

  public static p b(a input)
  {
    return new p().a(input);
  }

  public final p a()
  {
    this.b_3 = l.p;
    this.c = 0;
    this.d = 0;
    this.e = false;
    this.f = false;
    this.s_2 = null;
    this.t = -1;
    return this;
  }

  public p a(a input)
  {
    while (true)
    {
      // Tags map to a(b)'s field numbers as number × 8 plus low bits: 8 is field 1, 16 is field 2,
      // 24 is field 3, 32 is field 4 and 48 is field 6.
      int tag = input.a();
      switch (tag)
      {
      case 0:
        return this;
      case 8:
        this.f = input.j();
        break;
      case 16:
        this.c = input.g();
        break;
      case 24:
      {
        // Repeated field: grow the array by the number of consecutive entries, then read them
        int count = l.b(input, 24);
        int index = this.b_3.length;
        int[] values = new int[count + index];
        System.arraycopy(this.b_3, 0, values, 0, index);
        this.b_3 = values;
        // Example: two stored values and a count of 3 give a length-5 array. Indexes 2 and 3 are
        // each read and then followed by input.a() to pass the next tag. Index 4 is read with no
        // tag step, because the outer loop reads the next tag itself.
        for (; index < this.b_3.length - 1; index++)
        {
          this.b_3[index] = input.g();
          input.a();
        }
        this.b_3[index] = input.g();
        break;
      }
      case 32:
        this.d = input.g();
        break;
      case 48:
        this.e = input.j();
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
    throws c
  {
    if (this.f)
      output.a(1, this.f);
    // c is written even when it is 0, while d, e and f are skipped at their defaults; b() keeps
    // the same rules so the computed size matches what is written.
    output.a(2, this.c);
    if (this.b_3 != null)
    {
      int[] values = this.b_3;
      for (int value : values)
        output.a(3, value);
    }
    if (this.d != 0)
      output.a(4, this.d);
    if (this.e)
      output.a(6, this.e);
    l.a(this.s_2, output);
  }

  @Override
  public int b()
  {
    int size = (this.f ? b.b(1, this.f) : 0) + b.g(2, this.c);
    if ((this.b_3 != null) && (this.b_3.length > 0))
    {
      int dataSize = 0;
      int[] values = this.b_3;
      for (int value : values)
        dataSize += b.g(value);
      // one tag byte per element
      size = size + dataSize + 1 * this.b_3.length;
    }
    if (this.d != 0)
      size += b.g(4, this.d);
    if (this.e)
      size += b.b(6, this.e);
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
      if (!(o instanceof p))
      {
        result = false;
      }
      else
      {
        p other = (p)o;
        if ((!Arrays.equals(this.b_3, other.b_3)) || (this.c != other.c) || (this.d != other.d) || (this.e != other.e) || (this.f != other.f) || (this.s_2 == null ? other.s_2 != null : !this.s_2.equals(other.s_2)))
          result = false;
      }
    }
    return result;
  }

  @Override
  public int hashCode()
  {
    int hash;
    if (this.b_3 == null)
    {
      // A null list starts at 527 but an empty one at 17, so the two hash differently; {5} gives
      // 17 × 31 + 5 = 532.
      hash = 527;
    }
    else
    {
      hash = 17;
      for (int k = 0; k < this.b_3.length; k++)
        hash = hash * 31 + this.b_3[k];
    }
    int m = ((hash * 31 + this.c) * 31 + this.d) * 31;
    // Each boolean adds 1 for true and 2 for false, and a null s_2 adds 0.
    return (((this.e ? 1 : 2) + m) * 31 + (this.f ? 1 : 2)) * 31 + (this.s_2 != null ? this.s_2.hashCode() : 0);
  }
}
