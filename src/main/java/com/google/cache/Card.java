/*
 * Holds a record with an optional nested ResultPayload, a name, a kind that mergeFrom limits to 1
 * or 2, and a comment, and moves it to and from a tag-driven stream. mergeFrom loops over int tags
 * from the input, fills fields for known tags, stores other tags in the inherited s_2 list, and
 * stops on tag 0. a(output) writes the fields under numbers 1, 3, 4 and 5 and then the s_2
 * entries. b() adds up the matching sizes and stores the total in t, which clear() resets to -1.
 * equals and hashCode cover source, name, kind, comment and s_2.
 */
package com.google.cache;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class Card
    extends com.google.b.b.a.d
{
  public static final Card[] EMPTY = new Card[0];
  public ResultPayload source = null;
  public String name = "";
  /**
   * Defaults to 1, which is also the value mergeFrom falls back to for unrecognised kinds and the
   * value clear() restores.
   */
  public int kind = 1;
  public String comment = "";
  
  public static Card parseFrom(byte[] data)
  {
    return (Card)com.google.b.b.a.i.a(new Card(), data);
  }
  
  public static Card parseFrom(com.google.b.b.a.a input)
  {
    return new Card().mergeFrom(input);
  }
  
  public final Card clear()
  {
    this.source = null;
    this.name = "";
    this.kind = 1;
    this.comment = "";
    this.s_2 = null;
    this.t = -1;
    return this;
  }
  
  public Card mergeFrom(com.google.b.b.a.a input)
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
        // A fresh ResultPayload replaces any earlier one, so a repeated entry overwrites it rather
        // than merging into it.
        this.source = new ResultPayload();
        input.a(this.source);
        break;
      case 26: 
        this.name = input.k();
        break;
      case 32: 
        tag = input.g();
        // values other than 1 and 2 fall back to 1
        switch (tag)
        {
        default: 
          this.kind = 1;
          break;
        case 1: 
        case 2: 
          this.kind = tag;
          break;
        }
        break;
      case 42: 
        this.comment = input.k();
      }
    }
  }
  
  @Override
  public void a(com.google.b.b.a.b output)
    throws com.google.b.b.a.c, UnsupportedEncodingException
  {
    if (this.source != null) {
      output.b(1, this.source);
    }
    // name and kind are written even at their defaults, while source and comment are skipped when
    // null or empty.
    output.a(3, this.name);
    output.a(4, this.kind);
    if (!this.comment.equals("")) {
      output.a(5, this.comment);
    }
    com.google.b.b.a.l.a(this.s_2, output);
  }
  
  @Override
  public int b()
  {
    int size = 0;
    if (this.source != null) {
      size = 0 + com.google.b.b.a.b.d(1, this.source);
    }
    size += com.google.b.b.a.b.b(3, this.name);
    size += com.google.b.b.a.b.g(4, this.kind);
    if (!this.comment.equals("")) {
      size += com.google.b.b.a.b.b(5, this.comment);
    }
    // The total is cached in t as well as returned, and clear() sets t back to -1.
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
    if (!(other instanceof Card)) {
      return false;
    }
    Card card = (Card)other;
    if (this.source == null ? card.source != null : !this.source.equals(card.source)) {
      return false;
    }
    if (this.name == null ? card.name != null : !this.name.equals(card.name)) {
      return false;
    }
    if (this.kind != card.kind) {
      return false;
    }
    if (this.comment == null ? card.comment != null : !this.comment.equals(card.comment)) {
      return false;
    }
    return this.s_2 == null ? card.s_2 == null : this.s_2.equals(card.s_2);
  }
  
  @Override
  public int hashCode()
  {
    // With every field at its default, the result runs 527, 16337, 506448, 15699888 and finally
    // 486696528.
    int result = 527 + (this.source == null ? 0 : this.source.hashCode());
    result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
    result = result * 31 + this.kind;
    result = result * 31 + (this.comment == null ? 0 : this.comment.hashCode());
    return result * 31 + (this.s_2 == null ? 0 : this.s_2.hashCode());
  }
}
