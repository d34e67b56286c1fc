/*
 * Holds a message of two ints plus unrecognised fields in s_2, parsed from tags 8 and 16 and
 * written back as fields 1 and 2.
 */
package com.google.a.a.b;

import com.google.b.b.a.a;
import com.google.b.b.a.b;
import com.google.b.b.a.c;
import com.google.b.b.a.d;
import com.google.b.b.a.i;
import com.google.b.b.a.l;
import java.util.ArrayList;

public final class s extends d {
  public static final s[] a = new s[0];
  public int b_3 = 0;
  public int c = 0;

  public static s a(byte[] data)
  {
    return (s)i.a(new s(), data);
  }

  public static s b(a input)
  {
    return new s().a(input);
  }

  public final s a()
  {
    this.b_3 = 0;
    this.c = 0;
    this.s_2 = null;
    this.t = -1;
    return this;
  }

  public s a(a input)
  {
    while (true)
    {
      int tag = input.a();
      switch (tag)
      {
      case 0:
        return this;
      case 8:
        this.b_3 = input.g();
        break;
      case 16:
        this.c = input.g();
        break;
      default:
        // The list is created only on the first unknown tag, so a message without any keeps s_2
        // null, which equals treats as different from an empty list.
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
    // Both fields are written even when they are 0, and b() always counts both, so the two stay in
    // step.
    output.a(1, this.b_3);
    output.a(2, this.c);
    l.a(this.s_2, output);
  }

  @Override
  public int b()
  {
    // The total is cached in t, which a() resets to -1.
    int size = 0 + b.g(1, this.b_3) + b.g(2, this.c) + l.a(this.s_2);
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
      if (!(o instanceof s))
      {
        result = false;
      }
      else
      {
        s other = (s)o;
        if ((this.b_3 != other.b_3) || (this.c != other.c) || (this.s_2 == null ? other.s_2 != null : !this.s_2.equals(other.s_2)))
          result = false;
      }
    }
    return result;
  }

  @Override
  public int hashCode()
  {
    // Example: b_3 = 1 and c = 2 give (528 × 31 + 2) × 31 = 507470 before s_2's hash is added.
    int hash = ((this.b_3 + 527) * 31 + this.c) * 31;
    return (this.s_2 == null ? 0 : this.s_2.hashCode()) + hash;
  }
}
