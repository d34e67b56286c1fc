/*
 * An empty final class that declares no constants or methods.
 */
package com.jalledex.dev2.jjh.engstudybook_free;

public final class MenuRes {
}
