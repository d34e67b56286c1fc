/*
 * Models a message holding one Group (field 1, tag 10) and one h (field 3, tag 26), plus a static
 * value shared by every instance. The static builders fill a new instance through a(input).
 * a(output) writes whichever of the two fields is set, followed by the kept unhandled tags, and
 * b() sums the same parts. Unhandled tags are kept in the inherited s_2, and the size from b() is
 * kept in the inherited t.
 */
package com.google.a.a.b;

import com.google.cache.Group;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class f
  extends com.google.b.b.a.d
{
  public static final f[] a = new f[0];
  /**
   * Created once when the class is initialised, by passing a fixed number and a new g to e.a. It
   * is static, so a() never resets it.
   */
  public static final com.google.b.b.a.e b_3 = com.google.b.b.a.e.a(47497405, new g());
  public Group c = null;
  public h d = null;
  
  public static f a(byte[] data)
  {
    return (f)com.google.b.b.a.i.a(new f(), data);
  }
  
  public static f b(com.google.b.b.a.a input)
  {
    return new f().a(input);
  }
  
  /**
   * Sets both fields back to null, drops kept unhandled tags and clears the size cached in t.
   */
  public final f a()
  {
    this.c = null;
    this.d = null;
    this.s_2 = null;
    this.t = -1;
    return this;
  }
  
  /**
   * Field 2 has no case, so tag 18 goes to the default branch. A second field 1 or field 3
   * replaces the earlier object.
   */
  public f a(com.google.b.b.a.a input)
  {
    while (true)
    {
      int tag = input.a();
      switch (tag)
      {
      case 0: 
        break;
      case 10: 
        this.c = new Group();
        input.a(this.c);
        continue;
      case 26: 
        this.d = new h();
        input.a(this.d);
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
  
  /**
   * Writes field 1 and then field 3, skipping either one when null, and finally the kept unhandled
   * tags.
   */
  @Override
  public void a(com.google.b.b.a.b output)
    throws com.google.b.b.a.c, UnsupportedEncodingException
  {
    if (this.c != null) {
      output.b(1, this.c);
    }
    if (this.d != null) {
      output.b(3, this.d);
    }
    com.google.b.b.a.l.a(this.s_2, output);
  }
  
  /**
   * Mirrors a(output): each present field adds its size, and the kept unhandled tags add theirs.
   */
  @Override
  public int b()
  {
    int size = 0;
    if (this.c != null) {
      size = 0 + com.google.b.b.a.b.d(1, this.c);
    }
    // the computed size is cached in t
    return this.t = (this.d != null ? size + com.google.b.b.a.b.d(3, this.d) : size) + com.google.b.b.a.l.a(this.s_2);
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
      if (!(o instanceof f))
      {
        result = false;
      }
      else
      {
        f other = (f)o;
        if ((this.c == null ? other.c != null : !this.c.equals(other.c)) || (this.d == null ? other.d != null : !this.d.equals(other.d))
            || (this.s_2 == null ? other.s_2 != null : !this.s_2.equals(other.s_2))) {
          result = false;
        }
      }
    }
    return result;
  }
  
  /**
   * The Group hash, or 0 when it is null, is added to 527. So a null Group gives 527, which
   * becomes 16337 after the multiply, before the h hash and s_2 are folded in.
   */
  @Override
  public int hashCode()
  {
    int fallback = 0;
    int hash;
    if (this.c == null) {
      hash = 0;
    } else {
      hash = this.c.hashCode();
    }
    hash += 527;
    int withC = hash * 31;
    return ((this.d == null ? 0 : this.d.hashCode()) + withC) * 31 + (this.s_2 != null ? this.s_2.hashCode() : fallback);
  }
}
