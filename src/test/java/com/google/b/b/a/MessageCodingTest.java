/*
 * Checks that message objects survive being written to bytes and parsed back. One case compares a
 * small encoding byte for byte, and one nests and repeats messages from three packages. Another
 * feeds in bytes with fields the message lacks and expects them written back unchanged, and the
 * last expects truncated input to fail with an IllegalArgumentException.
 */
package com.google.b.b.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.google.cache.Group;
import com.google.cache.Label;
import com.google.cache.Layout;

import org.junit.Test;

/** The message classes of the three packages, written to bytes and read back through the runtime stand-in. */
public class MessageCodingTest {

    /**
     * The buffer is sized by message.b() and filled by message.a; if b() overstated the size, the
     * byte-exact asserts would see trailing zero bytes.
     */
    static byte[] bytes(i message) throws Exception {
        byte[] buffer = new byte[message.b()];
        message.a(new b(buffer));
        return buffer;
    }

    /**
     * Every value gets b_3 = 2 and a negative i_2; with no numbers passed, m is an empty array.
     */
    static com.google.a.b.a.a.b value(String text, int... numbers) {
        com.google.a.b.a.a.b v = new com.google.a.b.a.a.b();
        v.b_3 = 2;
        v.c = text;
        v.i_2 = -5L;
        v.m = numbers;
        return v;
    }

    @Test
    public void knownSmallEncodingByteForByte() throws Exception {
        com.google.a.a.b.s property = new com.google.a.a.b.s();
        property.b_3 = 1;
        property.c = 150;
        // 150 does not fit in seven bits, so it takes two bytes: 0x96 (the low bits 0x16 plus the
        // continuation bit 0x80), then 0x01 (150 >> 7).
        assertArrayEquals(new byte[] { 0x08, 0x01, 0x10, (byte) 0x96, 0x01 }, bytes(property));
        assertEquals(property, com.google.a.a.b.s.a(bytes(property)));
    }

    @Test
    public void nestedAndRepeatedMessagesOfEachPackageRoundTrip() throws Exception {
        // com.google.a.b.a.a: a value holding values, non-ASCII text and a negative int
        com.google.a.b.a.a.b outer = value("곰돌이 푸", -7, 3);
        // The empty text checks that a zero-length string survives as "" inside a repeated nested
        // field.
        outer.d = new com.google.a.b.a.a.b[] { value("honey"), value("") };
        assertEquals(outer, com.google.a.b.a.a.b.a(bytes(outer)));

        // com.google.a.a.b: a function call with repeated properties (com.google.cache.Label) and a value
        Label property = new Label();
        property.text = "Ça va";
        property.detail = outer;
        com.google.a.a.b.h call = new com.google.a.a.b.h();
        call.b_3 = new Label[] { property, new Label() };
        call.c = value("x", -1);
        call.d = "함수";
        com.google.a.a.b.h back = com.google.a.a.b.h.a(bytes(call));
        // Parsing must build a new object that is equal, not hand back the original.
        assertNotSame(call, back);
        assertEquals(call, back);
        assertEquals("Ça va", back.b_3[0].text);
        assertEquals(-1, back.c.m[0]);

        // com.google.cache: a group of rules (Layout) and calls (com.google.a.a.b.h)
        Layout rule = new Layout();
        rule.parts = new com.google.a.a.b.h[] { call };
        Group group = new Group();
        group.groups = new Layout[] { rule, new Layout() };
        // The same call appears twice, so a repeated field may hold one object more than once.
        group.items = new com.google.a.a.b.h[] { call, call };
        assertEquals(group, Group.parseFrom(bytes(group)));
    }

    @Test
    public void unknownFieldsAreKeptThroughARoundTrip() throws Exception {
        // field 1 = 1, unknown field 9 varint 300, unknown field 12 string "ab", unknown fixed32 field 13
        byte[] data = { 0x08, 0x01, 0x48, (byte) 0xAC, 0x02, 0x62, 0x02, 'a', 'b', 0x6D, 1, 2, 3, 4 };
        com.google.a.a.b.s property = com.google.a.a.b.s.a(data);
        assertEquals(1, property.b_3);
        // Writing back adds 0x10 0x00 for c, which the parse left at 0, then the three unknown
        // fields in their original order and bytes.
        assertArrayEquals(new byte[] { 0x08, 0x01, 0x10, 0x00, 0x48, (byte) 0xAC, 0x02, 0x62, 0x02, 'a', 'b', 0x6D, 1, 2, 3, 4 },
                bytes(property));
        assertEquals(property, com.google.a.a.b.s.a(bytes(property)));
    }

    @Test
    public void truncatedInputFailsUnchecked() {
        try {
            // Field 3 announces five bytes, but only one follows.
            com.google.a.a.b.h.a(new byte[] { 0x1A, 0x05, 'a' });
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().startsWith("invalid protocol buffer"));
            return;
        }
        // Reached only when nothing was thrown; any other exception type fails the test on its
        // own.
        throw new AssertionError("truncated input was accepted");
    }
}
