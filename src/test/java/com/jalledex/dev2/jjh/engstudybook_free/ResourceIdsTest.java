/*
 * Reflects over eight generated R classes and asserts that every public field equals the
 * same-named field of a matching constant class, then pins two ids to literal values.
 */
package com.jalledex.dev2.jjh.engstudybook_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

/** Every R field equals the number that the first commit's constant class holds for it. */
public class ResourceIdsTest {

    /**
     * A name missing from the constant class throws NoSuchFieldException and fails the test;
     * mismatches are reported with labels such as "id.webView".
     */
    private static int check(Class<?> r, Class<?> constants) throws Exception {
        int n = 0;
        for (Field f : r.getFields()) {
            assertEquals(r.getSimpleName() + "." + f.getName(), constants.getField(f.getName()).getInt(null), f.getInt(null));
            n++;
        }
        return n;
    }

    @Test
    public void everyResourceKeepsItsConstantId() throws Exception {
        int n = check(R.id.class, ViewIds.class) + check(R.layout.class, LayoutIds.class)
                + check(R.string.class, Strings.class) + check(R.array.class, StringRes.class)
                + check(R.color.class, StyleRes.class) + check(R.drawable.class, DrawableIds.class)
                + check(R.anim.class, AnimRes.class) + check(R.style.class, Styles.class);
        // Keeps the test from passing when the R classes expose few or no fields.
        assertTrue(n >= 231);
        assertEquals(2131427329, R.id.webView);
        assertEquals(2130903043, R.layout.activity_main);
    }
}
