package com.google.a.a.b;

import com.google.b.b.a.a;
import com.google.b.b.a.b;
import com.google.b.b.a.c;
import com.google.b.b.a.d;
import com.google.b.b.a.i;
import com.google.b.b.a.l;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;

public final class r extends d {
  public static final r[] a = new r[0];
  public com.google.a.b.a.a.b[] b_3 = com.google.a.b.a.a.b.a;
  public com.google.a.b.a.a.b[] c = com.google.a.b.a.a.b.a;
  public q[] d = q.a;

  public static r a(byte[] data)
  {
    return (r)i.a(new r(), data);
  }

  public static r b(a input)
  {
    return new r().a(input);
  }

  public final r a()
  {
    this.b_3 = com.google.a.b.a.a.b.a;
    this.c = com.google.a.b.a.a.b.a;
    this.d = q.a;
    this.s_2 = null;
    this.t = -1;
    return this;
  }

  public r a(a input)
  {
    while (true)
    {
      int tag = input.a();
      switch (tag)
      {
      case 0:
        return this;
      case 10:
      {
        // Repeated message: grow the array by the number of consecutive entries, then read them
        int count = l.b(input, 10);
        int index;
        if (this.b_3 == null)
          index = 0;
        else
          index = this.b_3.length;
        com.google.a.b.a.a.b[] values = new com.google.a.b.a.a.b[count + index];
        if (this.b_3 != null)
          System.arraycopy(this.b_3, 0, values, 0, index);
        this.b_3 = values;
        for (; index < this.b_3.length - 1; index++)
        {
          this.b_3[index] = new com.google.a.b.a.a.b();
          input.a(this.b_3[index]);
          input.a();
        }
        this.b_3[index] = new com.google.a.b.a.a.b();
        input.a(this.b_3[index]);
        break;
      }
      case 18:
      {
        int count = l.b(input, 18);
        int index;
        if (this.c == null)
          index = 0;
        else
          index = this.c.length;
        com.google.a.b.a.a.b[] values = new com.google.a.b.a.a.b[count + index];
        if (this.c != null)
          System.arraycopy(this.c, 0, values, 0, index);
        this.c = values;
        for (; index < this.c.length - 1; index++)
        {
          this.c[index] = new com.google.a.b.a.a.b();
          input.a(this.c[index]);
          input.a();
        }
        this.c[index] = new com.google.a.b.a.a.b();
        input.a(this.c[index]);
        break;
      }
      case 26:
      {
        int count = l.b(input, 26);
        int index;
        if (this.d == null)
          index = 0;
        else
          index = this.d.length;
        q[] values = new q[count + index];
        if (this.d != null)
          System.arraycopy(this.d, 0, values, 0, index);
        this.d = values;
        for (; index < this.d.length - 1; index++)
        {
          this.d[index] = new q();
          input.a(this.d[index]);
          input.a();
        }
        this.d[index] = new q();
        input.a(this.d[index]);
        break;
      }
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
    throws c, UnsupportedEncodingException
  {
    if (this.b_3 != null)
    {
      com.google.a.b.a.a.b[] values = this.b_3;
      for (com.google.a.b.a.a.b value : values)
        output.b(1, value);
    }
    if (this.c != null)
    {
      com.google.a.b.a.a.b[] values = this.c;
      for (com.google.a.b.a.a.b value : values)
        output.b(2, value);
    }
    if (this.d != null)
    {
      q[] values = this.d;
      for (q value : values)
        output.b(3, value);
    }
    l.a(this.s_2, output);
  }

  @Override
  public int b()
  {
    int size = 0;
    if (this.b_3 != null)
    {
      com.google.a.b.a.a.b[] values = this.b_3;
      for (com.google.a.b.a.a.b value : values)
        size = b.d(1, value) + size;
    }
    if (this.c != null)
    {
      com.google.a.b.a.a.b[] values = this.c;
      for (com.google.a.b.a.a.b value : values)
        size = b.d(2, value) + size;
    }
    if (this.d != null)
    {
      q[] values = this.d;
      for (q value : values)
        size += b.d(3, value);
    }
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
      if (!(o instanceof r))
      {
        result = false;
      }
      else
      {
        r other = (r)o;
        if ((!Arrays.equals(this.b_3, other.b_3)) || (!Arrays.equals(this.c, other.c)) || (!Arrays.equals(this.d, other.d)) || (this.s_2 == null ? other.s_2 != null : !this.s_2.equals(other.s_2)))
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
      hash = 527;
    }
    else
    {
      hash = 17;
      for (int k = 0; k < this.b_3.length; k++)
        hash = (this.b_3[k] == null ? 0 : this.b_3[k].hashCode()) + hash * 31;
    }
    if (this.c == null)
    {
      hash *= 31;
    }
    else
    {
      for (int k = 0; k < this.c.length; k++)
        hash = (this.c[k] == null ? 0 : this.c[k].hashCode()) + hash * 31;
    }
    if (this.d == null)
    {
      hash *= 31;
    }
    else
    {
      for (int k = 0; k < this.d.length; k++)
        hash = (this.d[k] == null ? 0 : this.d[k].hashCode()) + hash * 31;
    }
    return hash * 31 + (this.s_2 != null ? this.s_2.hashCode() : 0);
  }
}
