/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.jalledex.dev2.jjh.engstudybook_free.page;

class PageHolder {
}
