/*
 * Models a message with an int field (field 1) limited to 1 or 2 on parse, three strings (fields 2
 * to 4), an f message (field 6) and a b message (field 7). The static builders fill a new instance
 * through a(input). a(output) writes only the fields that differ from their defaults, and b()
 * sizes the same fields by the same tests. Through f and b, this message nests Group, h and
 * further messages. Unhandled tags are kept in the inherited s_2, and t caches the last computed
 * size.
 */
package com.google.a.a.b;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class d
  extends com.google.b.b.a.d
{
  public static final d[] a = new d[0];
  /**
   * Defaults to 1. Parsing only ever stores 1 or 2, the two constants declared in e.
   */
  public int b_3 = 1;
  public String c = "";
  public String d = "";
  public String e = "";
  public f f = null;
  public b g = null;
  
  public static d a(byte[] data)
  {
    return (d)com.google.b.b.a.i.a(new d(), data);
  }
  
  public static d b(com.google.b.b.a.a input)
  {
    return new d().a(input);
  }
  
  /**
   * Puts the int back to 1, the strings back to empty and both nested messages back to null. Also
   * drops kept unhandled tags and clears the size held in t.
   */
  public final d a()
  {
    this.b_3 = 1;
    this.c = "";
    this.d = "";
    this.e = "";
    this.f = null;
    this.g = null;
    this.s_2 = null;
    this.t = -1;
    return this;
  }
  
  public d a(com.google.b.b.a.a input)
  {
    while (true)
    {
      // Tags 18, 26 and 34 are fields 2 to 4, and 50 and 58 are fields 6 and 7, all
      // length-delimited. A tag for field 5 goes to the default branch like any other unhandled
      // tag.
      int tag = input.a();
      switch (tag)
      {
      case 0: 
        break;
      case 8: 
      {
        // Tag 8 is field 1 as a varint, with wire type 0. For example, a read of 3 stores 1, while
        // a read of 2 stores 2.
        int value = input.g();
        // values other than 1 and 2 fall back to the default
        if (value != 1 && value != 2)
        {
          this.b_3 = 1;
          continue;
        }
        this.b_3 = value;
        continue;
      }
      case 18: 
        this.c = input.k();
        continue;
      case 26: 
        this.d = input.k();
        continue;
      case 34: 
        this.e = input.k();
        continue;
      case 50: 
        // A second field 6 or field 7 replaces the nested message with a new object instead of
        // merging into the old one.
        this.f = new f();
        input.a(this.f);
        continue;
      case 58: 
        this.g = new b();
        input.a(this.g);
        continue;
      default: 
        if (this.s_2 == null) {
          this.s_2 = new ArrayList<>();
        }
        if (!com.google.b.b.a.l.a(this.s_2, input, tag)) {
          break;
        }
        continue;
      }
      return this;
    }
  }
  
  @Override
  public void a(com.google.b.b.a.b output)
    throws com.google.b.b.a.c, UnsupportedEncodingException
  {
    // A value of 1 is never written. Parsing starts from 1, so the value still comes back as 1.
    if (this.b_3 != 1) {
      output.a(1, this.b_3);
    }
    if (!this.c.equals("")) {
      output.a(2, this.c);
    }
    if (!this.d.equals("")) {
      output.a(3, this.d);
    }
    if (!this.e.equals("")) {
      output.a(4, this.e);
    }
    if (this.f != null) {
      output.b(6, this.f);
    }
    if (this.g != null) {
      output.b(7, this.g);
    }
    com.google.b.b.a.l.a(this.s_2, output);
  }
  
  /**
   * Sizes the int with g(1, ...) and each string with b(n, ...), and includes exactly the fields
   * that a(output) writes.
   */
  @Override
  public int b()
  {
    int size = 0;
    if (this.b_3 != 1) {
      size = 0 + com.google.b.b.a.b.g(1, this.b_3);
    }
    if (!this.c.equals("")) {
      size += com.google.b.b.a.b.b(2, this.c);
    }
    if (!this.d.equals("")) {
      size += com.google.b.b.a.b.b(3, this.d);
    }
    if (!this.e.equals("")) {
      size += com.google.b.b.a.b.b(4, this.e);
    }
    if (this.f != null) {
      size += com.google.b.b.a.b.d(6, this.f);
    }
    // the computed size is cached in t
    return this.t = (this.g != null ? size + com.google.b.b.a.b.d(7, this.g) : size) + com.google.b.b.a.l.a(this.s_2);
  }
  
  @Override
  public com.google.b.b.a.i c(com.google.b.b.a.a input)
  {
    return a(input);
  }
  
  @Override
  public final boolean equals(Object o)
  {
    boolean result = true;
    if (o != this) {
      if (!(o instanceof d))
      {
        result = false;
      }
      else
      {
        d other = (d)o;
        // The int is compared by value. Each object field counts as equal only when both are null
        // or when equals holds.
        if (this.b_3 != other.b_3 || (this.c == null ? other.c != null : !this.c.equals(other.c))
            || (this.d == null ? other.d != null : !this.d.equals(other.d)) || (this.e == null ? other.e != null : !this.e.equals(other.e))
            || (this.f == null ? other.f != null : !this.f.equals(other.f)) || (this.g == null ? other.g != null : !this.g.equals(other.g))
            || (this.s_2 == null ? other.s_2 != null : !this.s_2.equals(other.s_2))) {
          result = false;
        }
      }
    }
    return result;
  }
  
  @Override
  public int hashCode()
  {
    // With default values, withKind is 528 times 31, which is 16368. Each later field is then
    // added and multiplied by 31, and s_2 is added last.
    int withKind = (this.b_3 + 527) * 31;
    int withC = ((this.c == null ? 0 : this.c.hashCode()) + withKind) * 31;
    int withD = ((this.d == null ? 0 : this.d.hashCode()) + withC) * 31;
    int withE = ((this.e == null ? 0 : this.e.hashCode()) + withD) * 31;
    int withF = ((this.f == null ? 0 : this.f.hashCode()) + withE) * 31;
    return ((this.g == null ? 0 : this.g.hashCode()) + withF) * 31 + (this.s_2 != null ? this.s_2.hashCode() : 0);
  }
}
