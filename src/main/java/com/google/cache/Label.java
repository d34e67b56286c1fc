/*
 * Holds a text string and an optional nested detail message of type b, and moves them to and from
 * the same tag-driven stream. mergeFrom fills text from tag 10 and detail from tag 18, keeps other
 * tags in s_2, and stops on tag 0. Both a(output) and b() skip empty text and null detail, so a
 * default Label writes only what s_2 holds.
 */
package com.google.cache;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class Label
    extends com.google.b.b.a.d
{
  public static final Label[] EMPTY = new Label[0];
  public String text = "";
  public com.google.a.b.a.a.b detail = null;
  
  public static Label parseFrom(byte[] data)
  {
    return (Label)com.google.b.b.a.i.a(new Label(), data);
  }
  
  public static Label parseFrom(com.google.b.b.a.a input)
  {
    return new Label().mergeFrom(input);
  }
  
  public final Label clear()
  {
    this.text = "";
    this.detail = null;
    this.s_2 = null;
    this.t = -1;
    return this;
  }
  
  public Label mergeFrom(com.google.b.b.a.a input)
  {
    for (;;)
    {
      int tag = input.a();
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
        this.text = input.k();
        break;
      case 18: 
        // Each detail entry builds a new object, so a later entry replaces an earlier one.
        this.detail = new com.google.a.b.a.a.b();
        input.a(this.detail);
      }
    }
  }
  
  @Override
  public void a(com.google.b.b.a.b output)
    throws com.google.b.b.a.c, UnsupportedEncodingException
  {
    if (!this.text.equals("")) {
      output.a(1, this.text);
    }
    if (this.detail != null) {
      output.b(2, this.detail);
    }
    com.google.b.b.a.l.a(this.s_2, output);
  }
  
  @Override
  public int b()
  {
    int size = 0;
    if (!this.text.equals("")) {
      size = 0 + com.google.b.b.a.b.b(1, this.text);
    }
    if (this.detail != null) {
      size += com.google.b.b.a.b.d(2, this.detail);
    }
    // The skip checks here mirror those in a(output), so the size cached in t matches what
    // a(output) writes.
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
    if (!(other instanceof Label)) {
      return false;
    }
    Label label = (Label)other;
    if (this.text == null ? label.text != null : !this.text.equals(label.text)) {
      return false;
    }
    if (this.detail == null ? label.detail != null : !this.detail.equals(label.detail)) {
      return false;
    }
    return this.s_2 == null ? label.s_2 == null : this.s_2.equals(label.s_2);
  }
  
  @Override
  public int hashCode()
  {
    // With the defaults (empty text, null detail, null s_2), the result runs 527, then 16337, then
    // 506447.
    int result = 527 + (this.text == null ? 0 : this.text.hashCode());
    result = result * 31 + (this.detail == null ? 0 : this.detail.hashCode());
    return result * 31 + (this.s_2 == null ? 0 : this.s_2.hashCode());
  }
}
