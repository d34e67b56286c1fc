/*
 * Holds four int arrays and three single int counts, and reads and writes them as fields numbered
 * 1 to 7. mergeFrom appends each run of array values the same way PageIndex does, while each count
 * keeps only the last value read. a(b) writes a count only when it is non-zero, and b() mirrors
 * that, so a zero count and an absent one read back the same. Unknown fields go into s_2, and a
 * static extensionRegistry is built from a PageParserFactory.
 */
package com.google.cache;

import com.google.b.b.a.a;
import com.google.b.b.a.b;
import com.google.b.b.a.c;
import com.google.b.b.a.d;
import com.google.b.b.a.e;
import com.google.b.b.a.i;
import com.google.b.b.a.l;
import java.util.ArrayList;
import java.util.Arrays;

public final class PageStats extends d {
  public static final PageStats[] EMPTY = new PageStats[0];
  /**
   * Static and final, so it is created once when PageStats is initialised and shared by every
   * instance; 101 and the factory are passed to e.a as they stand.
   */
  public static final e extensionRegistry = e.a(101, new PageParserFactory());
  public int[] pageKeys;
  public int[] pageValues;
  public int[] pageFlags;
  /**
   * pageCount, pageHits and pageMisses are single values in fields 4, 6 and 7; 0 is both their
   * default and the value left unwritten.
   */
  public int pageCount;
  public int[] pageSizes;
  public int pageHits;
  public int pageMisses;

  public PageStats() {
    this.pageKeys = l.p;
    this.pageValues = l.p;
    this.pageFlags = l.p;
    this.pageCount = 0;
    this.pageSizes = l.p;
    this.pageHits = 0;
    this.pageMisses = 0;
  }

  public static PageStats parseFrom(byte[] data) {
    return (PageStats) i.a(new PageStats(), data);
  }

  public static PageStats parseFrom(a input) {
    return new PageStats().mergeFrom(input);
  }

  public final PageStats reset() {
    this.pageKeys = l.p;
    this.pageValues = l.p;
    this.pageFlags = l.p;
    this.pageCount = 0;
    this.pageSizes = l.p;
    this.pageHits = 0;
    this.pageMisses = 0;
    this.s_2 = null;
    this.t = -1;
    return this;
  }

  public PageStats mergeFrom(a input) {
    while (true) {
      int tag = input.a();
      switch (tag) {

        case 0:
          return this;

        // Tag 8 is field 1, pageKeys. The array grows by length, old values stay in front, and
        // input.a() runs only between new values.
        case 8:
          int length = l.b(input, 8);
          int i = this.pageKeys.length;
          int[] newArray = new int[(i + length)];
          System.arraycopy(this.pageKeys, 0, newArray, 0, i);
          this.pageKeys = newArray;
          while (i < this.pageKeys.length - 1) {
            this.pageKeys[i] = input.g();
            input.a();
            i++;
          }
          this.pageKeys[i] = input.g();
          continue;

        // Tag 16 is field 2, pageValues, with the same append steps.
        case 16:
          int length16 = l.b(input, 16);
          int i16 = this.pageValues.length;
          int[] newArray16 = new int[(i16 + length16)];
          System.arraycopy(this.pageValues, 0, newArray16, 0, i16);
          this.pageValues = newArray16;
          while (i16 < this.pageValues.length - 1) {
            this.pageValues[i16] = input.g();
            input.a();
            i16++;
          }
          this.pageValues[i16] = input.g();
          continue;

        // Tag 24 is field 3, pageFlags, with the same append steps.
        case 24:
          int length24 = l.b(input, 24);
          int i24 = this.pageFlags.length;
          int[] newArray24 = new int[(i24 + length24)];
          System.arraycopy(this.pageFlags, 0, newArray24, 0, i24);
          this.pageFlags = newArray24;
          while (i24 < this.pageFlags.length - 1) {
            this.pageFlags[i24] = input.g();
            input.a();
            i24++;
          }
          this.pageFlags[i24] = input.g();
          continue;

        // Tag 32 is field 4. A later pageCount overwrites an earlier one instead of adding to it.
        case 32:
          this.pageCount = input.g();
          continue;

        // Tag 40 is field 5, pageSizes, with the same append steps, so the array fields are not
        // all next to each other in number.
        case 40:
          int length40 = l.b(input, 40);
          int i40 = this.pageSizes.length;
          int[] newArray40 = new int[(i40 + length40)];
          System.arraycopy(this.pageSizes, 0, newArray40, 0, i40);
          this.pageSizes = newArray40;
          while (i40 < this.pageSizes.length - 1) {
            this.pageSizes[i40] = input.g();
            input.a();
            i40++;
          }
          this.pageSizes[i40] = input.g();
          continue;

        // Tags 48 and 56 are fields 6 and 7, and each keeps only the last value read.
        case 48:
          this.pageHits = input.g();
          continue;

        case 56:
          this.pageMisses = input.g();
          continue;

        default:
          // Unrecognised fields are kept so they are written back out.
          if (this.s_2 == null) {
            this.s_2 = new ArrayList();
          }
          if (l.a(this.s_2, input, tag)) {

            continue;
          }
          // If l.a returns false, reading stops and the fields read so far stay set.
          return this;

      }
    }
  }

  @Override
  public void a(b output) throws c {
    if (this.pageKeys != null) {
      for (int i : this.pageKeys) {
        output.a(1, i);
      }
    }
    if (this.pageValues != null) {
      for (int i : this.pageValues) {
        output.a(2, i);
      }
    }
    if (this.pageFlags != null) {
      for (int i : this.pageFlags) {
        output.a(3, i);
      }
    }
    // A zero count is skipped, so it reads back as the constructor's 0.
    if (this.pageCount != 0) {
      output.a(4, this.pageCount);
    }
    if (this.pageSizes != null) {
      for (int i : this.pageSizes) {
        output.a(5, i);
      }
    }
    if (this.pageHits != 0) {
      output.a(6, this.pageHits);
    }
    if (this.pageMisses != 0) {
      output.a(7, this.pageMisses);
    }
    l.a(this.s_2, output);
  }

  @Override
  public int b() {
    int size = 0;
    if (this.pageKeys != null && this.pageKeys.length > 0) {
      int dataSize = 0;
      for (int element : this.pageKeys) {
        dataSize += b.g(element);
      }
      // dataSize sums b.g over the values, and 1 * length adds one byte per value; the tags for
      // these array fields are 8, 16, 24 and 40.
      size = 0 + dataSize + (1 * this.pageKeys.length);
    }
    if (this.pageValues != null && this.pageValues.length > 0) {
      int dataSize = 0;
      for (int element : this.pageValues) {
        dataSize += b.g(element);
      }
      size = size + dataSize + (1 * this.pageValues.length);
    }
    if (this.pageFlags != null && this.pageFlags.length > 0) {
      int dataSize = 0;
      for (int element : this.pageFlags) {
        dataSize += b.g(element);
      }
      size = size + dataSize + (1 * this.pageFlags.length);
    }
    if (this.pageCount != 0) {
      // A single count is sized through b.g with its field number passed in, unlike the arrays,
      // which add their tag bytes as 1 * length.
      size += b.g(4, this.pageCount);
    }
    if (this.pageSizes != null && this.pageSizes.length > 0) {
      int dataSize = 0;
      for (int element : this.pageSizes) {
        dataSize += b.g(element);
      }
      size = size + dataSize + (1 * this.pageSizes.length);
    }
    if (this.pageHits != 0) {
      size += b.g(6, this.pageHits);
    }
    if (this.pageMisses != 0) {
      size += b.g(7, this.pageMisses);
    }
    // The total is stored in t and returned; reset puts t back to -1.
    this.t = size + l.a(this.s_2);
    return this.t;
  }

  @Override
  public i c(a input) {

    return mergeFrom(input);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof PageStats)) {
      return false;
    }
    PageStats other = (PageStats) obj;

    if (!Arrays.equals(this.pageKeys, other.pageKeys)) {
      return false;
    }
    if (!Arrays.equals(this.pageValues, other.pageValues)) {
      return false;
    }
    if (!Arrays.equals(this.pageFlags, other.pageFlags)) {
      return false;
    }
    // Counts are compared by value between the array checks, in field order.
    if (this.pageCount != other.pageCount) {
      return false;
    }
    if (!Arrays.equals(this.pageSizes, other.pageSizes)) {
      return false;
    }
    if (this.pageHits != other.pageHits) {
      return false;
    }
    if (this.pageMisses != other.pageMisses) {
      return false;
    }
    return this.s_2 == null
        ? other.s_2 == null
        : this.s_2.equals(other.s_2);
  }

  @Override
  public int hashCode() {
    int result = 17;
    int[] keys = this.pageKeys;
    if (keys == null) {
      result *= 31;
    } else {
      for (int element : keys) {
        result = 31 * result + element;
      }
    }
    int[] values = this.pageValues;
    if (values == null) {
      result *= 31;
    } else {
      for (int element : values) {
        result = 31 * result + element;
      }
    }
    int[] flags = this.pageFlags;
    if (flags == null) {
      result *= 31;
    } else {
      for (int element : flags) {
        result = 31 * result + element;
      }
    }
    // Each count takes one step in field order. For example, with the three arrays before it
    // holding no elements and pageCount 2, result becomes 31 * 17 + 2 = 529.
    result = 31 * result + this.pageCount;
    int[] sizes = this.pageSizes;
    // A null array multiplies by 31, while an array with no elements leaves result as it is, in
    // step with Arrays.equals.
    if (sizes == null) {
      result *= 31;
    } else {
      for (int element : sizes) {
        result = 31 * result + element;
      }
    }
    result = 31 * result + this.pageHits;
    result = 31 * result + this.pageMisses;
    // Unknown fields come last, with 0 used when s_2 is null.
    return 31 * result + (this.s_2 == null ? 0 : this.s_2.hashCode());
  }
}
