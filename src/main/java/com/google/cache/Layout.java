/*
 * Holds six repeated arrays of h elements (parts, notes, links, tags, rules, images) plus an
 * optional meta message, and moves them to and from the same tag-driven stream. mergeFrom handles
 * tags 10, 18, 26, 34, 42 and 50 with one shared append pattern, and replaces meta on tag 58.
 * Other tags go to s_2, and tag 0 ends the loop. a(output) writes the arrays under numbers 1 to 6
 * in declaration order, then meta under 7, then s_2, and b() sums the same pieces into t. Group
 * holds Layouts in its groups array, and Layout.EMPTY is that array's default.
 */
package com.google.cache;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;

public final class Layout
    extends com.google.b.b.a.d
{
  public static final Layout[] EMPTY = new Layout[0];
  
  /**
   * Each array starts as the shared h.a value and clear() puts it back, so a fresh Layout and a
   * cleared one compare equal.
   */
  public com.google.a.a.b.h[] parts = com.google.a.a.b.h.a;
  public com.google.a.a.b.h[] notes = com.google.a.a.b.h.a;
  public com.google.a.a.b.h[] links = com.google.a.a.b.h.a;
  public com.google.a.a.b.h[] tags = com.google.a.a.b.h.a;
  public com.google.a.a.b.h[] rules = com.google.a.a.b.h.a;
  public com.google.a.a.b.h[] images = com.google.a.a.b.h.a;
  /**
   * Unlike the arrays, meta is a single nested message and stays null until tag 58 is read.
   */
  public com.google.a.b.a.a.b meta = null;
  
  public static Layout parseFrom(byte[] data)
  {
    return (Layout)com.google.b.b.a.i.a(new Layout(), data);
  }
  
  public static Layout parseFrom(com.google.b.b.a.a input)
  {
    return new Layout().mergeFrom(input);
  }
  
  public final Layout clear()
  {
    this.parts = com.google.a.a.b.h.a;
    this.notes = com.google.a.a.b.h.a;
    this.links = com.google.a.a.b.h.a;
    this.tags = com.google.a.a.b.h.a;
    this.rules = com.google.a.a.b.h.a;
    this.images = com.google.a.a.b.h.a;
    this.meta = null;
    this.s_2 = null;
    // Setting t to -1 drops any size cached by b().
    this.t = -1;
    return this;
  }
  
  public Layout mergeFrom(com.google.b.b.a.a input)
  {
    for (;;)
    {
      // Each pass reads one int and dispatches on it, but the array branches read further ints
      // themselves before control returns here.
      int tag = input.a();
      int count;
      int index;
      com.google.a.a.b.h[] merged;
      // repeated fields grow by the number of consecutive entries with the same tag
      switch (tag)
      {
      default: 
        if (this.s_2 == null) {
          this.s_2 = new ArrayList();
        }
        // unknown tags are kept; parsing ends when one cannot be stored
        if (!com.google.b.b.a.l.a(this.s_2, input, tag)) {
          return this;
        }
        break;
      case 0: 
        return this;
      case 10: 
        // For example, with count 1 and an empty parts array, merged has 1 slot, the while loop
        // does not run because 0 < 0 is false, and the single element is filled after the loop.
        count = com.google.b.b.a.l.b(input, 10);
        index = this.parts == null ? 0 : this.parts.length;
        merged = new com.google.a.a.b.h[count + index];
        if (this.parts != null) {
          System.arraycopy(this.parts, 0, merged, 0, index);
        }
        this.parts = merged;
        while (index < this.parts.length - 1)
        {
          this.parts[index] = new com.google.a.a.b.h();
          input.a(this.parts[index]);
          // Discarding this int steps over the repeated tag between consecutive entries; the loop
          // stops one short of the end, so no int is consumed after the final entry.
          input.a();
          index += 1;
        }
        this.parts[index] = new com.google.a.a.b.h();
        input.a(this.parts[index]);
        break;
      case 18: 
        // notes follows the parts pattern with tag 18 and is written back under number 2.
        count = com.google.b.b.a.l.b(input, 18);
        index = this.notes == null ? 0 : this.notes.length;
        merged = new com.google.a.a.b.h[count + index];
        if (this.notes != null) {
          System.arraycopy(this.notes, 0, merged, 0, index);
        }
        this.notes = merged;
        while (index < this.notes.length - 1)
        {
          this.notes[index] = new com.google.a.a.b.h();
          input.a(this.notes[index]);
          input.a();
          index += 1;
        }
        this.notes[index] = new com.google.a.a.b.h();
        input.a(this.notes[index]);
        break;
      case 26: 
        // links follows the same pattern with tag 26 and is written back under number 3.
        count = com.google.b.b.a.l.b(input, 26);
        index = this.links == null ? 0 : this.links.length;
        merged = new com.google.a.a.b.h[count + index];
        if (this.links != null) {
          System.arraycopy(this.links, 0, merged, 0, index);
        }
        this.links = merged;
        while (index < this.links.length - 1)
        {
          this.links[index] = new com.google.a.a.b.h();
          input.a(this.links[index]);
          input.a();
          index += 1;
        }
        this.links[index] = new com.google.a.a.b.h();
        input.a(this.links[index]);
        break;
      case 34: 
        // The field this.tags follows the same pattern with tag 34 and output number 4; it is
        // separate from the local variable tag.
        count = com.google.b.b.a.l.b(input, 34);
        index = this.tags == null ? 0 : this.tags.length;
        merged = new com.google.a.a.b.h[count + index];
        if (this.tags != null) {
          System.arraycopy(this.tags, 0, merged, 0, index);
        }
        this.tags = merged;
        while (index < this.tags.length - 1)
        {
          this.tags[index] = new com.google.a.a.b.h();
          input.a(this.tags[index]);
          input.a();
          index += 1;
        }
        this.tags[index] = new com.google.a.a.b.h();
        input.a(this.tags[index]);
        break;
      case 42: 
        // rules follows the same pattern with tag 42 and is written back under number 5.
        count = com.google.b.b.a.l.b(input, 42);
        index = this.rules == null ? 0 : this.rules.length;
        merged = new com.google.a.a.b.h[count + index];
        if (this.rules != null) {
          System.arraycopy(this.rules, 0, merged, 0, index);
        }
        this.rules = merged;
        while (index < this.rules.length - 1)
        {
          this.rules[index] = new com.google.a.a.b.h();
          input.a(this.rules[index]);
          input.a();
          index += 1;
        }
        this.rules[index] = new com.google.a.a.b.h();
        input.a(this.rules[index]);
        break;
      case 50: 
        // images uses tag 50 and output number 6; as with the other arrays, existing elements keep
        // their positions and new ones follow them.
        count = com.google.b.b.a.l.b(input, 50);
        index = this.images == null ? 0 : this.images.length;
        merged = new com.google.a.a.b.h[count + index];
        if (this.images != null) {
          System.arraycopy(this.images, 0, merged, 0, index);
        }
        this.images = merged;
        while (index < this.images.length - 1)
        {
          this.images[index] = new com.google.a.a.b.h();
          input.a(this.images[index]);
          input.a();
          index += 1;
        }
        this.images[index] = new com.google.a.a.b.h();
        input.a(this.images[index]);
        break;
      case 58: 
        // A new meta object replaces any previous one, so its contents are not merged.
        this.meta = new com.google.a.b.a.a.b();
        input.a(this.meta);
      }
    }
  }
  
  @Override
  public void a(com.google.b.b.a.b output)
    throws com.google.b.b.a.c, UnsupportedEncodingException
  {
    // Fields are written in ascending output number, 1 to 7, followed by the s_2 entries.
    if (this.parts != null)
    {
      for (com.google.a.a.b.h section : this.parts) {
        output.b(1, section);
      }
    }
    if (this.notes != null)
    {
      for (com.google.a.a.b.h section : this.notes) {
        output.b(2, section);
      }
    }
    if (this.links != null)
    {
      for (com.google.a.a.b.h section : this.links) {
        output.b(3, section);
      }
    }
    if (this.tags != null)
    {
      for (com.google.a.a.b.h section : this.tags) {
        output.b(4, section);
      }
    }
    if (this.rules != null)
    {
      for (com.google.a.a.b.h section : this.rules) {
        output.b(5, section);
      }
    }
    if (this.images != null)
    {
      for (com.google.a.a.b.h section : this.images) {
        output.b(6, section);
      }
    }
    // meta is skipped when null, so a default Layout writes nothing for it.
    if (this.meta != null) {
      output.b(7, this.meta);
    }
    com.google.b.b.a.l.a(this.s_2, output);
  }
  
  @Override
  public int b()
  {
    // Each element adds its own d(number, element) size, and the loops follow the same order and
    // null checks as a(output).
    int size = 0;
    if (this.parts != null)
    {
      for (com.google.a.a.b.h section : this.parts) {
        size += com.google.b.b.a.b.d(1, section);
      }
    }
    if (this.notes != null)
    {
      for (com.google.a.a.b.h section : this.notes) {
        size += com.google.b.b.a.b.d(2, section);
      }
    }
    if (this.links != null)
    {
      for (com.google.a.a.b.h section : this.links) {
        size += com.google.b.b.a.b.d(3, section);
      }
    }
    if (this.tags != null)
    {
      for (com.google.a.a.b.h section : this.tags) {
        size += com.google.b.b.a.b.d(4, section);
      }
    }
    if (this.rules != null)
    {
      for (com.google.a.a.b.h section : this.rules) {
        size += com.google.b.b.a.b.d(5, section);
      }
    }
    if (this.images != null)
    {
      for (com.google.a.a.b.h section : this.images) {
        size += com.google.b.b.a.b.d(6, section);
      }
    }
    if (this.meta != null) {
      size += com.google.b.b.a.b.d(7, this.meta);
    }
    // The summed size is stored in t and returned, and each call to b() computes it again from
    // scratch.
    this.t = size + com.google.b.b.a.l.a(this.s_2);
    return this.t;
  }
  
  @Override
  public com.google.b.b.a.i c(com.google.b.b.a.a input)
  {
    return mergeFrom(input);
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof Layout)) {
      return false;
    }
    Layout layout = (Layout)other;
    // Arrays are compared element by element in order, so the same elements in a different order
    // make two Layouts unequal.
    if (!Arrays.equals(this.parts, layout.parts)) {
      return false;
    }
    if (!Arrays.equals(this.notes, layout.notes)) {
      return false;
    }
    if (!Arrays.equals(this.links, layout.links)) {
      return false;
    }
    if (!Arrays.equals(this.tags, layout.tags)) {
      return false;
    }
    if (!Arrays.equals(this.rules, layout.rules)) {
      return false;
    }
    if (!Arrays.equals(this.images, layout.images)) {
      return false;
    }
    if (this.meta == null ? layout.meta != null : !this.meta.equals(layout.meta)) {
      return false;
    }
    return this.s_2 == null ? layout.s_2 == null : this.s_2.equals(layout.s_2);
  }
  
  @Override
  public int hashCode()
  {
    // a missing array multiplies by 31; a present one folds in each element
    int result = 17;
    // For a default Layout, six empty arrays leave result at 17, and the null meta and s_2 then
    // give 17 * 31 = 527 and 527 * 31 = 16337.
    if (this.parts == null) {
      result *= 31;
    } else {
      for (int index = 0; index < this.parts.length; index++) {
        result = (this.parts[index] == null ? 0 : this.parts[index].hashCode()) + result * 31;
      }
    }
    if (this.notes == null) {
      result *= 31;
    } else {
      for (int index = 0; index < this.notes.length; index++) {
        result = (this.notes[index] == null ? 0 : this.notes[index].hashCode()) + result * 31;
      }
    }
    if (this.links == null) {
      result *= 31;
    } else {
      for (int index = 0; index < this.links.length; index++) {
        result = (this.links[index] == null ? 0 : this.links[index].hashCode()) + result * 31;
      }
    }
    if (this.tags == null) {
      result *= 31;
    } else {
      for (int index = 0; index < this.tags.length; index++) {
        result = (this.tags[index] == null ? 0 : this.tags[index].hashCode()) + result * 31;
      }
    }
    if (this.rules == null) {
      result *= 31;
    } else {
      for (int index = 0; index < this.rules.length; index++) {
        result = (this.rules[index] == null ? 0 : this.rules[index].hashCode()) + result * 31;
      }
    }
    if (this.images == null) {
      result *= 31;
    } else {
      for (int index = 0; index < this.images.length; index++) {
        result = (this.images[index] == null ? 0 : this.images[index].hashCode()) + result * 31;
      }
    }
    // meta and s_2 are folded in last, in the same order that equals checks them.
    result = result * 31 + (this.meta == null ? 0 : this.meta.hashCode());
    return result * 31 + (this.s_2 == null ? 0 : this.s_2.hashCode());
  }
}
