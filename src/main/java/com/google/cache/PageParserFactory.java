/*
 * Package-private subclass of f with no members; all behaviour comes from f.
 */
package com.google.cache;

import com.google.b.b.a.f;

final class PageParserFactory extends f {
}
