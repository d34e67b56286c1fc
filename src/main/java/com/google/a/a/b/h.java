/*
 * Models a message of repeated Label entries (field 1), one com.google.a.b.a.a.b message (field 2)
 * and a string (field 3). It is the element type of b's field 2 and the type of f's field 3. The
 * static builders fill a new instance through a(input). a(output) writes the set fields in order,
 * and b() sizes them by the same tests. Unhandled tags are kept in the inherited s_2, and the
 * inherited t holds the last size.
 */
package com.google.a.a.b;

import com.google.cache.Label;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;

public final class h
  extends com.google.b.b.a.d
{
  public static final h[] a = new h[0];
  /**
   * Parsing extends this array from its current length, so reading into a used object adds Labels
   * after the ones already there.
   */
  public Label[] b_3 = Label.EMPTY;
  public com.google.a.b.a.a.b c = null;
  public String d = "";
  
  public static h a(byte[] data)
  {
    return (h)com.google.b.b.a.i.a(new h(), data);
  }
  
  public static h b(com.google.b.b.a.a input)
  {
    return new h().a(input);
  }
  
  /**
   * Returns the object to its declared defaults, drops kept unhandled tags and clears the size
   * cached in t, then returns this.
   */
  public final h a()
  {
    this.b_3 = Label.EMPTY;
    this.c = null;
    this.d = "";
    this.s_2 = null;
    this.t = -1;
    return this;
  }
  
  /**
   * Tags 10, 18 and 26 are fields 1, 2 and 3, each with wire type 2. A tag of 0 stops the loop and
   * returns this.
   */
  public h a(com.google.b.b.a.a input)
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
        // Example: with no Labels held and count 3, grown has length 3. The loop below reads slots
        // 0 and 1, and slot 2 is read after it.
        Label[] grown = new Label[count + index];
        if (this.b_3 != null) {
          System.arraycopy(this.b_3, 0, grown, 0, index);
        }
        this.b_3 = grown;
        // Between Labels, input.a() consumes the tag that repeats field 1. The last Label is read
        // outside the loop so the next tag reaches the switch.
        for (; index < this.b_3.length - 1; index++)
        {
          this.b_3[index] = new Label();
          input.a(this.b_3[index]);
          input.a();
        }
        this.b_3[index] = new Label();
        input.a(this.b_3[index]);
        continue;
      }
      case 18: 
        // A repeated field 2 swaps in a new object and drops the earlier one.
        this.c = new com.google.a.b.a.a.b();
        input.a(this.c);
        continue;
      case 26: 
        this.d = input.k();
        continue;
      default: 
        // Created lazily on the first unhandled tag, so a parse with none leaves s_2 null, which
        // equals treats as different from an empty list.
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
   * Writes each Label as its own field 1 entry, then the nested message if set, then the string if
   * non-empty, then the kept unhandled tags.
   */
  @Override
  public void a(com.google.b.b.a.b output)
    throws com.google.b.b.a.c, UnsupportedEncodingException
  {
    if (this.b_3 != null)
    {
      Label[] entries = this.b_3;
      for (Label entry : entries) {
        output.b(1, entry);
      }
    }
    if (this.c != null) {
      output.b(2, this.c);
    }
    if (!this.d.equals("")) {
      output.a(3, this.d);
    }
    com.google.b.b.a.l.a(this.s_2, output);
  }
  
  /**
   * Must stay in step with a(output): each field it writes contributes here under the same
   * condition.
   */
  @Override
  public int b()
  {
    int size = 0;
    if (this.b_3 != null)
    {
      Label[] entries = this.b_3;
      for (Label entry : entries) {
        size = com.google.b.b.a.b.d(1, entry) + size;
      }
    }
    if (this.c != null) {
      size += com.google.b.b.a.b.d(2, this.c);
    }
    // the computed size is cached in t
    return this.t = (!this.d.equals("") ? size + com.google.b.b.a.b.b(3, this.d) : size) + com.google.b.b.a.l.a(this.s_2);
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
      if (!(o instanceof h))
      {
        result = false;
      }
      else
      {
        h other = (h)o;
        // Arrays.equals compares the Label arrays element by element, so a null array is not equal
        // to an empty one.
        if (!Arrays.equals(this.b_3, other.b_3) || (this.c == null ? other.c != null : !this.c.equals(other.c))
            || (this.d == null ? other.d != null : !this.d.equals(other.d))
            || (this.s_2 == null ? other.s_2 != null : !this.s_2.equals(other.s_2))) {
          result = false;
        }
      }
    }
    return result;
  }
  
  /**
   * For an empty array, hash stays 17 and then becomes 527. A null array starts at 527 and becomes
   * 16337. The nested message, the string and s_2 are then folded in with the usual 31 multiplier.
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
    int withEntries = hash * 31;
    int withC = ((this.c == null ? 0 : this.c.hashCode()) + withEntries) * 31;
    return ((this.d == null ? 0 : this.d.hashCode()) + withC) * 31 + (this.s_2 != null ? this.s_2.hashCode() : fallback);
  }
}
