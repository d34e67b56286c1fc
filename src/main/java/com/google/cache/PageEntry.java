/*
 * Holds one keyed entry with an optional metadata object and an optional payload object, and reads
 * and writes it as numbered fields. parseFrom and mergeFrom loop over incoming tags and fill key,
 * metadata and payload. a(b) writes the same data back as fields 1, 2 and 3, and b() adds up the
 * size in that same order. Fields the loop does not recognise go into s_2, are written after the
 * known ones, and are also compared in equals and counted in hashCode.
 */
package com.google.cache;

import com.google.b.b.a.a;
import com.google.b.b.a.b;
import com.google.b.b.a.c;
import com.google.b.b.a.d;
import com.google.b.b.a.i;
import com.google.b.b.a.l;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class PageEntry extends d {
  /**
   * One shared zero-length array serves every caller, since an array with no slots cannot be
   * changed by whoever holds it.
   */
  public static final PageEntry[] EMPTY = new PageEntry[0];
  public String key;
  /**
   * metadata and payload stay null until field 2 or field 3 is read or set by a caller; while
   * null, they are left out of a(b) and b().
   */
  public com.google.a.b.a.a.b metadata;
  public com.google.a.a.b.r payload;

  public PageEntry() {
    // key starts empty, not null, because a(b) and b() call key.equals without a null check. An
    // empty key counts as absent and is not written.
    this.key = "";
    this.metadata = null;
    this.payload = null;
  }

  public static PageEntry parseFrom(byte[] data) {
    return (PageEntry) i.a(new PageEntry(), data);
  }

  public static PageEntry parseFrom(a input) {
    // Merging into a fresh object means the result holds only what input supplies, on top of the
    // constructor defaults.
    return new PageEntry().mergeFrom(input);
  }

  /**
   * Clears unknown fields and sets t back to -1 as well as the three data fields. Returning this
   * allows chained calls.
   */
  public final PageEntry reset() {
    this.key = "";
    this.metadata = null;
    this.payload = null;
    this.s_2 = null;
    this.t = -1;
    return this;
  }

  public PageEntry mergeFrom(a input) {
    while (true) {
      int tag = input.a();
      switch (tag) {

        case 0:
          return this;

        // Tag 10 pairs with field 1 in a(b): 10 >> 3 is 1, and the low three bits are 2. A later
        // key overwrites an earlier one.
        case 10:
          this.key = input.k();
          continue;

        case 18:
          // A new object is made for each occurrence, so a second field 2 replaces the first one
          // instead of merging into it.
          this.metadata = new com.google.a.b.a.a.b();
          input.a(this.metadata);
          continue;

        case 26:
          // Tag 26 (3 << 3 | 2) is field 3. As with field 2, each occurrence replaces payload with
          // a freshly read object.
          this.payload = new com.google.a.a.b.r();
          input.a(this.payload);
          continue;

        default:
          // Unrecognised fields are kept so they are written back out.
          if (this.s_2 == null) {
            this.s_2 = new ArrayList();
          }
          if (l.a(this.s_2, input, tag)) {

            continue;
          }
          // When l.a returns false, reading stops and the message filled so far is returned.
          return this;

      }
    }
  }

  @Override
  public void a(b output) throws c, UnsupportedEncodingException {
    // An empty key is skipped, so it reads back as the constructor's empty string.
    if (!this.key.equals("")) {
      output.a(1, this.key);
    }
    if (this.metadata != null) {
      output.b(2, this.metadata);
    }
    if (this.payload != null) {
      output.b(3, this.payload);
    }
    // Unknown fields are written after fields 1 to 3.
    l.a(this.s_2, output);
  }

  @Override
  public int b() {
    int size = 0;
    if (!this.key.equals("")) {
      // The sum follows the same field order that a(b) writes, and it starts from 0 because key
      // comes first.
      size = 0 + b.b(1, this.key);
    }
    if (this.metadata != null) {
      size += b.d(2, this.metadata);
    }
    if (this.payload != null) {
      size += b.d(3, this.payload);
    }
    // The total is stored in t as well as returned; reset puts t back to -1.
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
    if (!(obj instanceof PageEntry)) {
      return false;
    }
    PageEntry other = (PageEntry) obj;

    // key can only be null if a caller sets it to null, so this check lets equals tolerate that
    // without throwing.
    if (this.key == null
        ? other.key != null
        : !this.key.equals(other.key)) {
      return false;
    }
    if (this.metadata == null
        ? other.metadata != null
        : !this.metadata.equals(other.metadata)) {
      return false;
    }
    if (this.payload == null
        ? other.payload != null
        : !this.payload.equals(other.payload)) {
      return false;
    }
    return this.s_2 == null
        ? other.s_2 == null
        : this.s_2.equals(other.s_2);
  }

  @Override
  public int hashCode() {
    // For a new entry: i is 527. The empty key hashes to 0, so result is 31 * 527 = 16337. result2
    // is 31 * 16337 = 506447, and the return value is 31 * 506447 = 15699857.
    int i = 17 * 31;
    int hashCode = this.key == null ? 0 : this.key.hashCode();
    int result = 31 * (i + hashCode);
    int hashCode2 = this.metadata == null ? 0 : this.metadata.hashCode();
    int result2 = 31 * (result + hashCode2);
    int hashCode3 = this.payload == null ? 0 : this.payload.hashCode();
    return 31 * (result2 + hashCode3) + (this.s_2 == null ? 0 : this.s_2.hashCode());
  }
}
