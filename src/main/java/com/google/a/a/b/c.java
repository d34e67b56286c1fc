/*
 * Models a message whose only known field is a repeated list of d messages (field 1, tag 10), and
 * each d can nest further messages. The static builders fill a new instance through a(input),
 * which c(input) also reaches. a(output) writes every element as a separate field 1 entry, and b()
 * sums the same entries. Unhandled tags go to the inherited s_2, and the inherited t holds the
 * size from the last b() call.
 */
package com.google.a.a.b;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;

public final class c
  extends com.google.b.b.a.d
{
  public static final c[] a = new c[0];
  /**
   * Starts as the shared empty d.a. Parsing appends to it, so repeated reads into one object build
   * up entries.
   */
  public d[] b_3 = d.a;
  
  public static c a(byte[] data)
  {
    return (c)com.google.b.b.a.i.a(new c(), data);
  }
  
  public static c b(com.google.b.b.a.a input)
  {
    return new c().a(input);
  }
  
  /**
   * Resets to the empty d.a and drops collected unhandled tags, and clears the size kept in t.
   */
  public final c a()
  {
    this.b_3 = d.a;
    this.s_2 = null;
    this.t = -1;
    return this;
  }
  
  /**
   * Only tag 10 (field 1, wire type 2) is handled directly. A tag of 0 returns this, and every
   * other tag goes to s_2 until the call on it returns false.
   */
  public c a(com.google.b.b.a.a input)
  {
    while (true)
    {
      int tag = input.a();
      switch (tag)
      {
      case 0: 
        break;
      case 10: 
      {
        // grow the array by the run of repeated entries that follows
        int count = com.google.b.b.a.l.b(input, 10);
        int index;
        if (this.b_3 == null) {
          index = 0;
        } else {
          index = this.b_3.length;
        }
        // Example: with 4 entries held and count 2, grown has length 6. Entries 0 to 3 are copied,
        // and 4 and 5 are read below.
        d[] grown = new d[count + index];
        if (this.b_3 != null) {
          System.arraycopy(this.b_3, 0, grown, 0, index);
        }
        this.b_3 = grown;
        // Calls input.a() after every entry but the last to step past the tag that separates
        // entries. The final entry is read outside the loop so the next tag reaches the switch.
        for (; index < this.b_3.length - 1; index++)
        {
          this.b_3[index] = new d();
          input.a(this.b_3[index]);
          input.a();
        }
        this.b_3[index] = new d();
        input.a(this.b_3[index]);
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
   * A null array writes nothing for field 1, but the kept unhandled tags are still passed on.
   */
  @Override
  public void a(com.google.b.b.a.b output)
    throws com.google.b.b.a.c, UnsupportedEncodingException
  {
    if (this.b_3 != null)
    {
      d[] entries = this.b_3;
      for (d entry : entries) {
        output.b(1, entry);
      }
    }
    com.google.b.b.a.l.a(this.s_2, output);
  }
  
  /**
   * Adds one term per element, mirroring a(output), then the size of the kept unhandled tags.
   */
  @Override
  public int b()
  {
    int size = 0;
    if (this.b_3 != null)
    {
      d[] entries = this.b_3;
      for (d entry : entries) {
        size = com.google.b.b.a.b.d(1, entry) + size;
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
      if (!(o instanceof c))
      {
        result = false;
      }
      else
      {
        c other = (c)o;
        // Arrays.equals treats a null array and an empty one as different, and s_2 likewise
        // separates null from an empty list.
        if (!Arrays.equals(this.b_3, other.b_3) || (this.s_2 == null ? other.s_2 != null : !this.s_2.equals(other.s_2))) {
          result = false;
        }
      }
    }
    return result;
  }
  
  /**
   * For an empty array, hash stays 17 and returns 527 plus the s_2 hash. A null array gives 527
   * times 31, which is 16337, plus the same term.
   */
  @Override
  public int hashCode()
  {
    int fallback = 0;
    int hash;
    if (this.b_3 == null)
    {
      hash = 527;
    }
    else
    {
      hash = 17;
      for (int index = 0; index < this.b_3.length; index++) {
        hash = (this.b_3[index] == null ? 0 : this.b_3[index].hashCode()) + hash * 31;
      }
    }
    return hash * 31 + (this.s_2 != null ? this.s_2.hashCode() : fallback);
  }
}
