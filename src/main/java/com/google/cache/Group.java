/*
 * Holds two repeated lists, groups of Layout and items of type h, and moves them to and from the
 * same tag-driven stream. mergeFrom appends to the existing arrays rather than replacing them, so
 * parsing into a non-empty Group extends it. Unrecognised tags go to the inherited s_2 list.
 * a(output) writes every groups element under number 1, then every items element under 2, then
 * s_2. b() sums the same sizes into t.
 */
package com.google.cache;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;

public final class Group
    extends com.google.b.b.a.d
{
  public static final Group[] EMPTY = new Group[0];
  
  public Layout[] groups = Layout.EMPTY;
  public com.google.a.a.b.h[] items = com.google.a.a.b.h.a;
  
  public static Group parseFrom(byte[] data)
  {
    return (Group)com.google.b.b.a.i.a(new Group(), data);
  }
  
  public static Group parseFrom(com.google.b.b.a.a input)
  {
    return new Group().mergeFrom(input);
  }
  
  public final Group clear()
  {
    this.groups = Layout.EMPTY;
    this.items = com.google.a.a.b.h.a;
    this.s_2 = null;
    this.t = -1;
    return this;
  }
  
  public Group mergeFrom(com.google.b.b.a.a input)
  {
    for (;;)
    {
      int tag = input.a();
      int count;
      int index;
      Layout[] mergedGroups;
      com.google.a.a.b.h[] mergedItems;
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
        // For example, if count is 3 and groups already holds 2 elements, mergedGroups has 5
        // slots: the old 2 are copied, the loop fills indexes 2 and 3, and index 4 is filled after
        // the loop.
        count = com.google.b.b.a.l.b(input, 10);
        index = this.groups == null ? 0 : this.groups.length;
        mergedGroups = new Layout[count + index];
        // A null array is treated as holding no elements, so the copy is skipped and only the new
        // slots are filled.
        if (this.groups != null) {
          System.arraycopy(this.groups, 0, mergedGroups, 0, index);
        }
        this.groups = mergedGroups;
        while (index < this.groups.length - 1)
        {
          this.groups[index] = new Layout();
          input.a(this.groups[index]);
          // The result is discarded; this is the same call the outer loop uses to read a tag, and
          // here it steps over the repeated tag before the next element.
          input.a();
          index += 1;
        }
        // The last element is parsed outside the loop, so the outer loop, not this branch, reads
        // the tag that follows it.
        this.groups[index] = new Layout();
        input.a(this.groups[index]);
        break;
      case 18: 
        count = com.google.b.b.a.l.b(input, 18);
        index = this.items == null ? 0 : this.items.length;
        mergedItems = new com.google.a.a.b.h[count + index];
        if (this.items != null) {
          System.arraycopy(this.items, 0, mergedItems, 0, index);
        }
        this.items = mergedItems;
        while (index < this.items.length - 1)
        {
          this.items[index] = new com.google.a.a.b.h();
          input.a(this.items[index]);
          input.a();
          index += 1;
        }
        this.items[index] = new com.google.a.a.b.h();
        input.a(this.items[index]);
      }
    }
  }
  
  @Override
  public void a(com.google.b.b.a.b output)
    throws com.google.b.b.a.c, UnsupportedEncodingException
  {
    // Elements are written in array order, which keeps the order in which mergeFrom appended them.
    if (this.groups != null)
    {
      for (Layout layout : this.groups) {
        output.b(1, layout);
      }
    }
    if (this.items != null)
    {
      for (com.google.a.a.b.h section : this.items) {
        output.b(2, section);
      }
    }
    com.google.b.b.a.l.a(this.s_2, output);
  }
  
  @Override
  public int b()
  {
    int size = 0;
    if (this.groups != null)
    {
      for (Layout layout : this.groups) {
        size += com.google.b.b.a.b.d(1, layout);
      }
    }
    if (this.items != null)
    {
      for (com.google.a.a.b.h section : this.items) {
        size += com.google.b.b.a.b.d(2, section);
      }
    }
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
    if (!(other instanceof Group)) {
      return false;
    }
    Group group = (Group)other;
    // Arrays.equals compares element by element with each element's equals, and a null array
    // equals only another null array.
    if (!Arrays.equals(this.groups, group.groups)) {
      return false;
    }
    if (!Arrays.equals(this.items, group.items)) {
      return false;
    }
    return this.s_2 == null ? group.s_2 == null : this.s_2.equals(group.s_2);
  }
  
  @Override
  public int hashCode()
  {
    // a missing array multiplies by 31; a present one folds in each element
    int result = 17;
    // For example, two empty arrays and a null s_2 give 17 * 31 = 527, while two null arrays give
    // 17 * 31 * 31 * 31 = 506447, so empty and null hash differently.
    if (this.groups == null) {
      result *= 31;
    } else {
      for (int index = 0; index < this.groups.length; index++) {
        result = (this.groups[index] == null ? 0 : this.groups[index].hashCode()) + result * 31;
      }
    }
    if (this.items == null) {
      result *= 31;
    } else {
      for (int index = 0; index < this.items.length; index++) {
        result = (this.items[index] == null ? 0 : this.items[index].hashCode()) + result * 31;
      }
    }
    return result * 31 + (this.s_2 == null ? 0 : this.s_2.hashCode());
  }
}
