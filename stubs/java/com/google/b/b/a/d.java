/*
 * Stand-in for the protocol-buffer "nano" runtime that Google Analytics / Tag Manager shipped
 * inside its library (obfuscated package com.google.b.b.a), with only the members the message
 * classes of com.google.cache, com.google.a.a.b and com.google.a.b.a.a call.
 * The byte coding is handed on to protobuf-javanano.
 */
package com.google.b.b.a;

import java.util.List;

/** ExtendableMessageNano: keeps the fields it does not know. */
public abstract class d extends i {
  /** unknownFieldData */
  protected List<k> s_2;
}
