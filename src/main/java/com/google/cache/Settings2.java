/*
 * Holds three ints, a mode that mergeFrom limits to 1, 2 or 3, an offset and a limit, and moves
 * them to and from the same tag-driven stream. mergeFrom reads them from tags 8, 16 and 24, keeps
 * other tags in s_2, and stops on tag 0. a(output) writes each field only when it differs from its
 * default (1, 0 and 0). b() sums the sizes of those same writes into t.
 */
package com.google.cache;

import java.util.ArrayList;

public final class Settings2
    extends com.google.b.b.a.d
{
  public static final Settings2[] EMPTY = new Settings2[0];
  public int mode = 1;
  public int offset = 0;
  public int limit = 0;
  
  public static Settings2 parseFrom(byte[] data)
  {
    return (Settings2)com.google.b.b.a.i.a(new Settings2(), data);
  }
  
  public static Settings2 parseFrom(com.google.b.b.a.a input)
  {
    return new Settings2().mergeFrom(input);
  }
  
  public final Settings2 clear()
  {
    this.mode = 1;
    this.offset = 0;
    this.limit = 0;
    this.s_2 = null;
    this.t = -1;
    return this;
  }
  
  public Settings2 mergeFrom(com.google.b.b.a.a input)
  {
    for (;;)
    {
      int tag = input.a();
      int value;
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
      case 8: 
        // For example, a value of 5 is not 1, 2 or 3, so mode becomes 1, which a(output) then
        // leaves out.
        value = input.g();
        // values outside the known levels fall back to 1
        switch (value)
        {
        default: 
          this.mode = 1;
          break;
        case 1: 
        case 2: 
        case 3: 
          this.mode = value;
          break;
        }
        break;
      case 16: 
        // offset and limit take whatever int is read, with no range check.
        this.offset = input.g();
        break;
      case 24: 
        this.limit = input.g();
      }
    }
  }
  
  @Override
  public void a(com.google.b.b.a.b output)
    throws com.google.b.b.a.c
  {
    // Default values are left out, so a Settings2 with mode 1, offset 0 and limit 0 writes only
    // its s_2 entries.
    if (this.mode != 1) {
      output.a(1, this.mode);
    }
    if (this.offset != 0) {
      output.a(2, this.offset);
    }
    if (this.limit != 0) {
      output.a(3, this.limit);
    }
    com.google.b.b.a.l.a(this.s_2, output);
  }
  
  @Override
  public int b()
  {
    int size = 0;
    if (this.mode != 1) {
      size = 0 + com.google.b.b.a.b.g(1, this.mode);
    }
    if (this.offset != 0) {
      size += com.google.b.b.a.b.g(2, this.offset);
    }
    if (this.limit != 0) {
      size += com.google.b.b.a.b.g(3, this.limit);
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
    if (!(other instanceof Settings2)) {
      return false;
    }
    Settings2 settings = (Settings2)other;
    if (this.mode != settings.mode) {
      return false;
    }
    if (this.offset != settings.offset) {
      return false;
    }
    if (this.limit != settings.limit) {
      return false;
    }
    return this.s_2 == null ? settings.s_2 == null : this.s_2.equals(settings.s_2);
  }
  
  @Override
  public int hashCode()
  {
    // With the defaults, (1 + 527) * 31 = 16368, then 16368 * 31 = 507408, then 507408 * 31 =
    // 15729648, plus 0 for a null s_2.
    int result = (((this.mode + 527) * 31 + this.offset) * 31 + this.limit) * 31;
    return (this.s_2 == null ? 0 : this.s_2.hashCode()) + result;
  }
}
