/*
 * Holds ten int arrays and reads and writes them as numbered fields, with every array element sent
 * as its own field numbered 1 to 10. mergeFrom appends each run of values it reads to the matching
 * array, growing the array by copying. Because of this, reading the same bytes into one object
 * twice doubles its contents. a(b) writes each element under its field number, and b() totals the
 * size in that order and stores it in t. Unknown fields are kept in s_2, and nothing in this class
 * ties the lengths of the ten arrays together.
 */
package com.google.cache;

import com.google.b.b.a.a;
import com.google.b.b.a.b;
import com.google.b.b.a.c;
import com.google.b.b.a.d;
import com.google.b.b.a.i;
import com.google.b.b.a.l;
import java.util.ArrayList;
import java.util.Arrays;

public final class PageIndex extends d {
  public static final PageIndex[] EMPTY = new PageIndex[0];
  /**
   * Field numbers follow declaration order: pageIds is field 1, and so on up to pageTags as field
   * 10.
   */
  public int[] pageIds;
  public int[] pageOffsets;
  public int[] pageSizes;
  public int[] pageFlags;
  public int[] pageTimes;
  public int[] pageHits;
  public int[] pageMisses;
  public int[] pageLinks;
  public int[] pageRefs;
  public int[] pageTags;

  public PageIndex() {
    // Every array starts as the shared l.p, so a new object and a reset one compare equal and hash
    // alike.
    this.pageIds = l.p;
    this.pageOffsets = l.p;
    this.pageSizes = l.p;
    this.pageFlags = l.p;
    this.pageTimes = l.p;
    this.pageHits = l.p;
    this.pageMisses = l.p;
    this.pageLinks = l.p;
    this.pageRefs = l.p;
    this.pageTags = l.p;
  }

  public static PageIndex parseFrom(byte[] data) {
    return (PageIndex) i.a(new PageIndex(), data);
  }

  public static PageIndex parseFrom(a input) {
    return new PageIndex().mergeFrom(input);
  }

  public final PageIndex reset() {
    this.pageIds = l.p;
    this.pageOffsets = l.p;
    this.pageSizes = l.p;
    this.pageFlags = l.p;
    this.pageTimes = l.p;
    this.pageHits = l.p;
    this.pageMisses = l.p;
    this.pageLinks = l.p;
    this.pageRefs = l.p;
    this.pageTags = l.p;
    // Unknown fields are dropped here too, so a reset object writes nothing it read before.
    this.s_2 = null;
    this.t = -1;
    return this;
  }

  public PageIndex mergeFrom(a input) {
    while (true) {
      int tag = input.a();
      switch (tag) {

        case 0:
          return this;

        // Tag 8 is field 1, pageIds: 8 >> 3 is 1, and the low three bits are 0.
        case 8:
          // length sets how many slots are added and filled, and old values stay at the front. For
          // example, 2 existing ids and a length of 3 give a 5-slot array, with the new values in
          // slots 2, 3 and 4.
          int length = l.b(input, 8);
          int i = this.pageIds.length;
          int[] newArray = new int[(i + length)];
          System.arraycopy(this.pageIds, 0, newArray, 0, i);
          this.pageIds = newArray;
          // The loop stops one slot short of the end, so input.a() runs once fewer than the number
          // of values read; the next call to it is the outer loop's.
          while (i < this.pageIds.length - 1) {
            this.pageIds[i] = input.g();
            input.a();
            i++;
          }
          // The final slot is filled without a following input.a() call.
          this.pageIds[i] = input.g();
          continue;

        // Tag 16 is field 2, pageOffsets, and uses the same append steps as field 1.
        case 16:
          int length16 = l.b(input, 16);
          int i16 = this.pageOffsets.length;
          int[] newArray16 = new int[(i16 + length16)];
          System.arraycopy(this.pageOffsets, 0, newArray16, 0, i16);
          this.pageOffsets = newArray16;
          while (i16 < this.pageOffsets.length - 1) {
            this.pageOffsets[i16] = input.g();
            input.a();
            i16++;
          }
          this.pageOffsets[i16] = input.g();
          continue;

        // Tag 24 is field 3, pageSizes, with the same append steps.
        case 24:
          int length24 = l.b(input, 24);
          int i24 = this.pageSizes.length;
          int[] newArray24 = new int[(i24 + length24)];
          System.arraycopy(this.pageSizes, 0, newArray24, 0, i24);
          this.pageSizes = newArray24;
          while (i24 < this.pageSizes.length - 1) {
            this.pageSizes[i24] = input.g();
            input.a();
            i24++;
          }
          this.pageSizes[i24] = input.g();
          continue;

        // Tag 32 is field 4, pageFlags, with the same append steps.
        case 32:
          int length32 = l.b(input, 32);
          int i32 = this.pageFlags.length;
          int[] newArray32 = new int[(i32 + length32)];
          System.arraycopy(this.pageFlags, 0, newArray32, 0, i32);
          this.pageFlags = newArray32;
          while (i32 < this.pageFlags.length - 1) {
            this.pageFlags[i32] = input.g();
            input.a();
            i32++;
          }
          this.pageFlags[i32] = input.g();
          continue;

        // Tag 40 is field 5, pageTimes, with the same append steps.
        case 40:
          int length40 = l.b(input, 40);
          int i40 = this.pageTimes.length;
          int[] newArray40 = new int[(i40 + length40)];
          System.arraycopy(this.pageTimes, 0, newArray40, 0, i40);
          this.pageTimes = newArray40;
          while (i40 < this.pageTimes.length - 1) {
            this.pageTimes[i40] = input.g();
            input.a();
            i40++;
          }
          this.pageTimes[i40] = input.g();
          continue;

        // Tag 48 is field 6, pageHits, with the same append steps.
        case 48:
          int length48 = l.b(input, 48);
          int i48 = this.pageHits.length;
          int[] newArray48 = new int[(i48 + length48)];
          System.arraycopy(this.pageHits, 0, newArray48, 0, i48);
          this.pageHits = newArray48;
          while (i48 < this.pageHits.length - 1) {
            this.pageHits[i48] = input.g();
            input.a();
            i48++;
          }
          this.pageHits[i48] = input.g();
          continue;

        // Tag 56 is field 7, pageMisses, with the same append steps.
        case 56:
          int length56 = l.b(input, 56);
          int i56 = this.pageMisses.length;
          int[] newArray56 = new int[(i56 + length56)];
          System.arraycopy(this.pageMisses, 0, newArray56, 0, i56);
          this.pageMisses = newArray56;
          while (i56 < this.pageMisses.length - 1) {
            this.pageMisses[i56] = input.g();
            input.a();
            i56++;
          }
          this.pageMisses[i56] = input.g();
          continue;

        // Tag 64 is field 8, pageLinks, with the same append steps.
        case 64:
          int length64 = l.b(input, 64);
          int i64 = this.pageLinks.length;
          int[] newArray64 = new int[(i64 + length64)];
          System.arraycopy(this.pageLinks, 0, newArray64, 0, i64);
          this.pageLinks = newArray64;
          while (i64 < this.pageLinks.length - 1) {
            this.pageLinks[i64] = input.g();
            input.a();
            i64++;
          }
          this.pageLinks[i64] = input.g();
          continue;

        // Tag 72 is field 9, pageRefs, with the same append steps.
        case 72:
          int length72 = l.b(input, 72);
          int i72 = this.pageRefs.length;
          int[] newArray72 = new int[(i72 + length72)];
          System.arraycopy(this.pageRefs, 0, newArray72, 0, i72);
          this.pageRefs = newArray72;
          while (i72 < this.pageRefs.length - 1) {
            this.pageRefs[i72] = input.g();
            input.a();
            i72++;
          }
          this.pageRefs[i72] = input.g();
          continue;

        // Tag 80 is field 10, pageTags, with the same append steps.
        case 80:
          int length80 = l.b(input, 80);
          int i80 = this.pageTags.length;
          int[] newArray80 = new int[(i80 + length80)];
          System.arraycopy(this.pageTags, 0, newArray80, 0, i80);
          this.pageTags = newArray80;
          while (i80 < this.pageTags.length - 1) {
            this.pageTags[i80] = input.g();
            input.a();
            i80++;
          }
          this.pageTags[i80] = input.g();
          continue;

        default:
          // Unrecognised fields are kept so they are written back out.
          if (this.s_2 == null) {
            this.s_2 = new ArrayList();
          }
          if (l.a(this.s_2, input, tag)) {

            continue;
          }
          // If l.a returns false, reading stops and the arrays keep whatever was appended so far.
          return this;

      }
    }
  }

  @Override
  public void a(b output) throws c {
    // Each element becomes its own field 1, so an array of n ids gives n fields. A null array is
    // skipped, and an array with no elements writes nothing either way.
    if (this.pageIds != null) {
      for (int i : this.pageIds) {
        output.a(1, i);
      }
    }
    if (this.pageOffsets != null) {
      for (int i : this.pageOffsets) {
        output.a(2, i);
      }
    }
    if (this.pageSizes != null) {
      for (int i : this.pageSizes) {
        output.a(3, i);
      }
    }
    if (this.pageFlags != null) {
      for (int i : this.pageFlags) {
        output.a(4, i);
      }
    }
    if (this.pageTimes != null) {
      for (int i : this.pageTimes) {
        output.a(5, i);
      }
    }
    if (this.pageHits != null) {
      for (int i : this.pageHits) {
        output.a(6, i);
      }
    }
    if (this.pageMisses != null) {
      for (int i : this.pageMisses) {
        output.a(7, i);
      }
    }
    if (this.pageLinks != null) {
      for (int i : this.pageLinks) {
        output.a(8, i);
      }
    }
    if (this.pageRefs != null) {
      for (int i : this.pageRefs) {
        output.a(9, i);
      }
    }
    if (this.pageTags != null) {
      for (int i : this.pageTags) {
        output.a(10, i);
      }
    }
    // Unknown fields follow all ten arrays.
    l.a(this.s_2, output);
  }

  @Override
  public int b() {
    int size = 0;
    // Unlike a(b), this also checks length > 0; an array with no elements would add 0 either way.
    if (this.pageIds != null && this.pageIds.length > 0) {
      int dataSize = 0;
      for (int element : this.pageIds) {
        dataSize += b.g(element);
      }
      // dataSize sums b.g over the values, and 1 * length adds one more byte per value. The tags
      // for fields 1 to 10 run from 8 to 80. For example, three ids add their dataSize plus 3.
      size = 0 + dataSize + (1 * this.pageIds.length);
    }
    if (this.pageOffsets != null && this.pageOffsets.length > 0) {
      int dataSize = 0;
      for (int element : this.pageOffsets) {
        dataSize += b.g(element);
      }
      // Each later array adds onto the running size in the same field order that a(b) writes.
      size = size + dataSize + (1 * this.pageOffsets.length);
    }
    if (this.pageSizes != null && this.pageSizes.length > 0) {
      int dataSize = 0;
      for (int element : this.pageSizes) {
        dataSize += b.g(element);
      }
      size = size + dataSize + (1 * this.pageSizes.length);
    }
    if (this.pageFlags != null && this.pageFlags.length > 0) {
      int dataSize = 0;
      for (int element : this.pageFlags) {
        dataSize += b.g(element);
      }
      size = size + dataSize + (1 * this.pageFlags.length);
    }
    if (this.pageTimes != null && this.pageTimes.length > 0) {
      int dataSize = 0;
      for (int element : this.pageTimes) {
        dataSize += b.g(element);
      }
      size = size + dataSize + (1 * this.pageTimes.length);
    }
    if (this.pageHits != null && this.pageHits.length > 0) {
      int dataSize = 0;
      for (int element : this.pageHits) {
        dataSize += b.g(element);
      }
      size = size + dataSize + (1 * this.pageHits.length);
    }
    if (this.pageMisses != null && this.pageMisses.length > 0) {
      int dataSize = 0;
      for (int element : this.pageMisses) {
        dataSize += b.g(element);
      }
      size = size + dataSize + (1 * this.pageMisses.length);
    }
    if (this.pageLinks != null && this.pageLinks.length > 0) {
      int dataSize = 0;
      for (int element : this.pageLinks) {
        dataSize += b.g(element);
      }
      size = size + dataSize + (1 * this.pageLinks.length);
    }
    if (this.pageRefs != null && this.pageRefs.length > 0) {
      int dataSize = 0;
      for (int element : this.pageRefs) {
        dataSize += b.g(element);
      }
      size = size + dataSize + (1 * this.pageRefs.length);
    }
    if (this.pageTags != null && this.pageTags.length > 0) {
      int dataSize = 0;
      for (int element : this.pageTags) {
        dataSize += b.g(element);
      }
      size = size + dataSize + (1 * this.pageTags.length);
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
    if (!(obj instanceof PageIndex)) {
      return false;
    }
    PageIndex other = (PageIndex) obj;

    // Arrays.equals treats two nulls as equal, and a null as unequal to any array, including one
    // with no elements.
    if (!Arrays.equals(this.pageIds, other.pageIds)) {
      return false;
    }
    if (!Arrays.equals(this.pageOffsets, other.pageOffsets)) {
      return false;
    }
    if (!Arrays.equals(this.pageSizes, other.pageSizes)) {
      return false;
    }
    if (!Arrays.equals(this.pageFlags, other.pageFlags)) {
      return false;
    }
    if (!Arrays.equals(this.pageTimes, other.pageTimes)) {
      return false;
    }
    if (!Arrays.equals(this.pageHits, other.pageHits)) {
      return false;
    }
    if (!Arrays.equals(this.pageMisses, other.pageMisses)) {
      return false;
    }
    if (!Arrays.equals(this.pageLinks, other.pageLinks)) {
      return false;
    }
    if (!Arrays.equals(this.pageRefs, other.pageRefs)) {
      return false;
    }
    if (!Arrays.equals(this.pageTags, other.pageTags)) {
      return false;
    }
    return this.s_2 == null
        ? other.s_2 == null
        : this.s_2.equals(other.s_2);
  }

  @Override
  public int hashCode() {
    // Every element of every array is folded into one running value in field order. For example,
    // starting at 17 with pageIds {2, 3}: 31 * 17 + 2 = 529, then 31 * 529 + 3 = 16402.
    int result = 17;
    int[] ids = this.pageIds;
    // A null array multiplies by 31, while an array with no elements leaves result as it is, so
    // null and empty hash differently, in step with equals.
    if (ids == null) {
      result *= 31;
    } else {
      for (int element : ids) {
        // This is the same step as Arrays.hashCode, but it carries on from the previous array's
        // result instead of restarting at 1.
        result = 31 * result + element;
      }
    }
    int[] offsets = this.pageOffsets;
    if (offsets == null) {
      result *= 31;
    } else {
      for (int element : offsets) {
        result = 31 * result + element;
      }
    }
    int[] sizes = this.pageSizes;
    if (sizes == null) {
      result *= 31;
    } else {
      for (int element : sizes) {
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
    int[] times = this.pageTimes;
    if (times == null) {
      result *= 31;
    } else {
      for (int element : times) {
        result = 31 * result + element;
      }
    }
    int[] hits = this.pageHits;
    if (hits == null) {
      result *= 31;
    } else {
      for (int element : hits) {
        result = 31 * result + element;
      }
    }
    int[] misses = this.pageMisses;
    if (misses == null) {
      result *= 31;
    } else {
      for (int element : misses) {
        result = 31 * result + element;
      }
    }
    int[] links = this.pageLinks;
    if (links == null) {
      result *= 31;
    } else {
      for (int element : links) {
        result = 31 * result + element;
      }
    }
    int[] refs = this.pageRefs;
    if (refs == null) {
      result *= 31;
    } else {
      for (int element : refs) {
        result = 31 * result + element;
      }
    }
    int[] tags = this.pageTags;
    if (tags == null) {
      result *= 31;
    } else {
      for (int element : tags) {
        result = 31 * result + element;
      }
    }
    // Unknown fields are mixed in last, with 0 used when s_2 is null.
    return result * 31 + (this.s_2 == null ? 0 : this.s_2.hashCode());
  }
}
