/*
 * Contract for turning an input stream into a raw ArrayList of parsed items.
 */
package com.jalledex.dev2.jjh.engstudybook_free.common;

import java.io.InputStream;
import java.util.ArrayList;

public interface StreamParser {
	ArrayList parse(InputStream in);
}
