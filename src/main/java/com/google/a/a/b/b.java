/*
 * Models a message holding one Group (field 1, tag 10) and a repeated list of h messages (field 2,
 * tag 18). New instances come from the static builders, which parse through a(input). a(output)
 * and b() write and size the fields using matching skip rules. Unhandled tags are collected in the
 * inherited s_2, and the inherited t keeps the last size that b() computed. Each h entry is itself
 * a full message, so parsing and writing nest into h's own methods.
 */
package com.google.a.a.b;

import com.google.cache.Group;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;

public final class b
  extends com.google.b.b.a.d
{
  public static final b[] a = new b[0];
  public Group b_3 = null;
  /**
   * Parsing grows this array from its current length, so a second read into the same object adds h
   * entries after the existing ones.
   */
  public h[] c = h.a;
  
  public static b a(byte[] data)
  {
    return (b)com.google.b.b.a.i.a(new b(), data);
  }
  
  public static b b(com.google.b.b.a.a input)
  {
    return new b().a(input);
  }
  
  /**
   * Puts Group and the array back to their declared defaults, discards kept unhandled tags and
   * clears the size that b() stored in t.
   */
  public final b a()
  {
    this.b_3 = null;
    this.c = h.a;
    this.s_2 = null;
    this.t = -1;
    return this;
  }
  
  /**
   * Tag 10 is field 1 and tag 18 is field 2, both length-delimited. A second field 1 replaces the
   * Group with a new object. Any other tag goes to s_2 until the call on it returns false.
   */
  public b a(com.google.b.b.a.a input)
  {
    while (true)
    {
      int tag = input.a();
      switch (tag)
      {
      case 0: 
        break;
      case 10: 
        this.b_3 = new Group();
        input.a(this.b_3);
        continue;
      case 18: 
      {
        // grow the array by the run of repeated entries that follows
        int count = com.google.b.b.a.l.b(input, 18);
        int index;
        if (this.c == null) {
          index = 0;
        } else {
          index = this.c.length;
        }
        // Example: with the empty h.a held and count 1, grown has length 1. The loop below runs
        // zero times, and the single entry is read after it.
        h[] grown = new h[count + index];
        if (this.c != null) {
          System.arraycopy(this.c, 0, grown, 0, index);
        }
        this.c = grown;
        for (; index < this.c.length - 1; index++)
        {
          this.c[index] = new h();
          input.a(this.c[index]);
          input.a();
        }
        this.c[index] = new h();
        input.a(this.c[index]);
        continue;
      }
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
  
  /**
   * Writes the Group first, then one field 2 entry per array element, then the kept unhandled
   * tags, so output follows field order.
   */
  @Override
  public void a(com.google.b.b.a.b output)
    throws com.google.b.b.a.c, UnsupportedEncodingException
  {
    if (this.b_3 != null) {
      output.b(1, this.b_3);
    }
    if (this.c != null)
    {
      h[] entries = this.c;
      for (h entry : entries) {
        output.b(2, entry);
      }
    }
    com.google.b.b.a.l.a(this.s_2, output);
  }
  
  /**
   * index is declared up front and only used to walk the array. A null Group or a null array adds
   * nothing to the size.
   */
  @Override
  public int b()
  {
    int index = 0;
    int size;
    if (this.b_3 != null) {
      size = com.google.b.b.a.b.d(1, this.b_3) + 0;
    } else {
      size = 0;
    }
    if (this.c != null)
    {
      h[] entries = this.c;
      int length = entries.length;
      for (; index < length; index++) {
        size += com.google.b.b.a.b.d(2, entries[index]);
      }
    }
    // the computed size is cached in t
    return this.t = size + com.google.b.b.a.l.a(this.s_2);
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
      if (!(o instanceof b))
      {
        result = false;
      }
      else
      {
        b other = (b)o;
        if ((this.b_3 == null ? other.b_3 != null : !this.b_3.equals(other.b_3)) || !Arrays.equals(this.c, other.c)
            || (this.s_2 == null ? other.s_2 != null : !this.s_2.equals(other.s_2))) {
          result = false;
        }
      }
    }
    return result;
  }
  
  /**
   * The Group hash, or 0 when it is null, is added to 527. A null array multiplies by 31 once, but
   * a non-null array only folds its elements in. With a null Group, a null array gives 16337
   * before the final multiply, while an empty array leaves 527.
   */
  @Override
  public int hashCode()
  {
    int fallback = 0;
    int hash;
    if (this.b_3 == null) {
      hash = 0;
    } else {
      hash = this.b_3.hashCode();
    }
    hash += 527;
    if (this.c == null) {
      hash *= 31;
    } else {
      for (int index = 0; index < this.c.length; index++) {
        hash = (this.c[index] == null ? 0 : this.c[index].hashCode()) + hash * 31;
      }
    }
    return hash * 31 + (this.s_2 != null ? this.s_2.hashCode() : fallback);
  }
}
