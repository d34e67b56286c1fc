/*
 * Tracks two independent values: increment raises count by one, add sums lengths into total, and
 * reset zeroes both.
 */
package com.jalledex.dev2.jjh.engstudybook_free.model;

public class Counter {

    private int count = 0;
    private int total = 0;

    public void reset() {

        count = 0;
        total = 0;
    }

    public void add(int len) {

        total += len;
    }

    public void increment() {

        count++;
    }

    public int getCount() {

        return count;
    }

    public int getTotal() {

        return total;
    }
}
