/*
 * Holds one message of thirteen numbered fields, five of them repeated, and converts it to and
 * from a tagged stream. a(input) reads tags until it meets tag 0 or l.a rejects an unknown tag. It
 * merges into the current values, so arrays grow rather than being replaced, and it keeps
 * unhandled tags in s_2. a(output) and b() walk the fields in the same order with the same skip
 * rules, so the size b() caches in t matches what a(output) writes. equals and hashCode cover
 * every field and s_2.
 */
package com.google.a.b.a.a;

import com.google.b.b.a.i;
import com.google.b.b.a.l;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;

public final class b extends com.google.b.b.a.d {

  /**
   * Shared zero-length default for the message-array fields; parsing never writes into it, because
   * each repeated tag copies into a newly allocated array first.
   */
  public static final b[] a = new b[0];

  /**
   * Field 1; a(input) keeps it within 1..9, and a(output) writes it even when it holds the
   * default.
   */
  public int b_3 = 1;
  public String c = "";
  public b[] d = a;
  public b[] e = a;
  public b[] f = a;
  public String g = "";
  public String h = "";
  public long i_2 = 0L;
  /**
   * Field 12, while n below is field 9, so field names do not follow field-number order.
   */
  public boolean j = false;
  public b[] k = a;
  public String l_2 = "";
  /**
   * Must stay non-null: case 80 reads m.length without the null check that the message-array cases
   * make.
   */
  public int[] m = l.p;
  public boolean n = false;

  /**
   * Creates a fresh instance and passes it with the bytes to i.a, casting the result back.
   */
  public static b a(byte[] bytes) {
    return (b) i.a(new b(), bytes);
  }

  /**
   * Builds an empty instance and merges the whole stream into it through a(input).
   */
  public static b b(com.google.b.b.a.a input) {
    return new b().a(input);
  }

  /**
   * Restores every field to its declared default, clears the unknown-field list s_2 and sets t to
   * -1, the value b() replaces with a computed size; returns this for chaining.
   */
  public final b a() {
    b_3 = 1;
    c = "";
    d = a;
    e = a;
    f = a;
    g = "";
    h = "";
    i_2 = 0L;
    j = false;
    k = a;
    l_2 = "";
    m = l.p;
    n = false;
    s_2 = null;
    t = -1;
    return this;
  }

  /**
   * Scalars take the last value seen and arrays are appended to. Each tag is the field number
   * times eight plus a wire type, as the writer's numbers show: 26 is field 3 and 80 is field 10.
   */
  public b a(com.google.b.b.a.a input) {
    int tag;
loop:
    do {
      tag = input.a();
      switch (tag) {
      case 0:
        // Tag 0 ends the message.
        break loop;

      case 8: {
        int value = input.g();
        // values outside 1..9 fall back to 1
        switch (value) {
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
          case 7:
          case 8:
          case 9:
            b_3 = value;
            break;

          default:
            b_3 = 1;
            break;
        }
        break;
      }

      case 18:
        c = input.k();
        break;

      case 26: {
        // Example: with d holding 2 items and length 3, newItems has 5 slots. The loop fills slots
        // 2 and 3, reading the repeated tag between them; slot 4 is filled after the loop with no
        // tag read, so the outer loop's input.a() gets the next tag.
        int length = l.b(input, 26);
        int ix = d != null ? d.length : 0;
        b[] newItems = new b[length + ix];
        if (d != null)
          System.arraycopy(d, 0, newItems, 0, ix);
        d = newItems;
        for (; ix < d.length - 1; ix++) {
          d[ix] = new b();
          input.a(d[ix]);
          input.a();
        }

        d[ix] = new b();
        input.a(d[ix]);
        break;
      }

      case 34: {
        // Same append pattern as tag 26, applied to field 4.
        int length = l.b(input, 34);
        int ix = e != null ? e.length : 0;
        b[] newItems = new b[length + ix];
        if (e != null)
          System.arraycopy(e, 0, newItems, 0, ix);
        e = newItems;
        for (; ix < e.length - 1; ix++) {
          e[ix] = new b();
          input.a(e[ix]);
          input.a();
        }

        e[ix] = new b();
        input.a(e[ix]);
        break;
      }

      case 42: {
        // Same append pattern as tag 26, applied to field 5.
        int length = l.b(input, 42);
        int ix = f != null ? f.length : 0;
        b[] newItems = new b[length + ix];
        if (f != null)
          System.arraycopy(f, 0, newItems, 0, ix);
        f = newItems;
        for (; ix < f.length - 1; ix++) {
          f[ix] = new b();
          input.a(f[ix]);
          input.a();
        }

        f[ix] = new b();
        input.a(f[ix]);
        break;
      }

      case 50:
        g = input.k();
        break;

      case 58:
        h = input.k();
        break;

      case 64:
        i_2 = input.f();
        break;

      case 72:
        n = input.j();
        break;

      case 80: {
        // Same append pattern as the message arrays, but each element is one input.g() value.
        int length = l.b(input, 80);
        int ix = m.length;
        int[] newValues = new int[length + ix];
        System.arraycopy(m, 0, newValues, 0, ix);
        m = newValues;
        for (; ix < m.length - 1; ix++) {
          m[ix] = input.g();
          input.a();
        }

        m[ix] = input.g();
        break;
      }

      case 90: {
        // Same append pattern as tag 26, applied to field 11.
        int length = l.b(input, 90);
        int ix = k != null ? k.length : 0;
        b[] newItems = new b[length + ix];
        if (k != null)
          System.arraycopy(k, 0, newItems, 0, ix);
        k = newItems;
        for (; ix < k.length - 1; ix++) {
          k[ix] = new b();
          input.a(k[ix]);
          input.a();
        }

        k[ix] = new b();
        input.a(k[ix]);
        break;
      }

      case 96:
        j = input.j();
        break;

      case 106:
        l_2 = input.k();
        break;

      default:
        // keep fields this message does not know; stop when they can't be stored
        if (s_2 == null)
          s_2 = new ArrayList<>();
        if (!l.a(s_2, input, tag))
          break loop;
        break;
      }
    } while (true);
    return this;
  }

  /**
   * Writes in ascending field-number order: field 1 always, the rest only when non-default; each
   * array element becomes its own tagged entry.
   */
  @Override
  public void a(com.google.b.b.a.b output) throws com.google.b.b.a.c, UnsupportedEncodingException {
    output.a(1, b_3);
    if (!c.equals(""))
      output.a(2, c);
    if (d != null) {
      for (b item : d)
        output.b(3, item);
    }
    if (e != null) {
      for (b item : e)
        output.b(4, item);
    }
    if (f != null) {
      for (b item : f)
        output.b(5, item);
    }
    if (!g.equals(""))
      output.a(6, g);
    if (!h.equals(""))
      output.a(7, h);
    if (i_2 != 0L)
      output.b(8, i_2);
    if (n)
      output.a(9, n);
    if (m != null && m.length > 0) {
      for (int elem : m)
        output.a(10, elem);
    }
    if (k != null) {
      for (b item : k)
        output.b(11, item);
    }
    if (j)
      output.a(12, j);
    if (!l_2.equals(""))
      output.a(13, l_2);
    // Retained unknown fields go after all known ones.
    l.a(s_2, output);
  }

  /**
   * Adds up the encoded size with exactly the skip rules of a(output) and caches it in t, so any
   * change to one method needs the same change in the other.
   */
  @Override
  public int b() {
    int size = 0;
    size += com.google.b.b.a.b.g(1, b_3);
    if (!c.equals(""))
      size += com.google.b.b.a.b.b(2, c);
    if (d != null) {
      for (b item : d)
        size += com.google.b.b.a.b.d(3, item);
    }
    if (e != null) {
      for (b item : e)
        size += com.google.b.b.a.b.d(4, item);
    }
    if (f != null) {
      for (b item : f)
        size += com.google.b.b.a.b.d(5, item);
    }
    if (!g.equals(""))
      size += com.google.b.b.a.b.b(6, g);
    if (!h.equals(""))
      size += com.google.b.b.a.b.b(7, h);
    if (i_2 != 0L)
      size += com.google.b.b.a.b.g(8, i_2);
    if (n)
      size += com.google.b.b.a.b.b(9, n);
    if (m != null && m.length > 0) {
      int dataSize = 0;
      for (int element : m)
        dataSize += com.google.b.b.a.b.g(element);

      size += dataSize;
      // one tag byte per element
      size += 1 * m.length;
    }
    if (k != null) {
      for (b item : k)
        size += com.google.b.b.a.b.d(11, item);
    }
    if (j)
      size += com.google.b.b.a.b.b(12, j);
    if (!l_2.equals(""))
      size += com.google.b.b.a.b.b(13, l_2);
    size += l.a(s_2);
    t = size;
    return size;
  }

  /**
   * Fills the base class's parse hook by delegating to a(input), so both entry points merge the
   * same way.
   */
  @Override
  public i c(com.google.b.b.a.a input) {
    return a(input);
  }

  /**
   * Arrays.equals compares element by element using each b's own equals, so nested messages
   * compare by value.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this)
      return true;
    if (!(o instanceof b))
      return false;
    b other = (b)o;
    return b_3 == other.b_3 && (c != null ? c.equals(other.c) : other.c == null) && Arrays.equals(d, other.d) && Arrays.equals(e, other.e) && Arrays.equals(f, other.f) && (g != null ? g.equals(other.g) : other.g == null) && (h != null ? h.equals(other.h) : other.h == null) && i_2 == other.i_2 && j == other.j && Arrays.equals(k, other.k) && (l_2 != null ? l_2.equals(other.l_2) : other.l_2 == null) && Arrays.equals(m, other.m) && n == other.n && (s_2 != null ? s_2.equals(other.s_2) : other.s_2 == null);
  }

  /**
   * A null array only multiplies the running result by 31, while an empty one leaves it unchanged;
   * this matches equals, which also tells null from empty.
   */
  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + b_3;
    result = 31 * result + (c != null ? c.hashCode() : 0);
    if (d != null) {
      for (int i = 0; i < d.length; i++)
        result = 31 * result + (d[i] != null ? d[i].hashCode() : 0);

    } else {
      result *= 31;
    }
    if (e != null) {
      for (int i = 0; i < e.length; i++)
        result = 31 * result + (e[i] != null ? e[i].hashCode() : 0);

    } else {
      result *= 31;
    }
    if (f != null) {
      for (int i = 0; i < f.length; i++)
        result = 31 * result + (f[i] != null ? f[i].hashCode() : 0);

    } else {
      result *= 31;
    }
    result = 31 * result + (g != null ? g.hashCode() : 0);
    result = 31 * result + (h != null ? h.hashCode() : 0);
    // Folds the upper 32 bits into the lower; for i_2 = 2^32 this term is 1.
    result = 31 * result + (int)(i_2 ^ i_2 >>> 32);
    // Booleans contribute 1 for true and 2 for false.
    result = 31 * result + (j ? 1 : 2);
    if (k != null) {
      for (int i = 0; i < k.length; i++)
        result = 31 * result + (k[i] != null ? k[i].hashCode() : 0);

    } else {
      result *= 31;
    }
    result = 31 * result + (l_2 != null ? l_2.hashCode() : 0);
    if (m != null) {
      for (int i = 0; i < m.length; i++)
        result = 31 * result + m[i];

    } else {
      result *= 31;
    }
    result = 31 * result + (n ? 1 : 2);
    result = 31 * result + (s_2 != null ? s_2.hashCode() : 0);
    return result;
  }
}
