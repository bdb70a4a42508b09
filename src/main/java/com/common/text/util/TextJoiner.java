/*
 * Concatenation helpers: join("KA", "01") gives "KA01" with nothing between the parts, and
 * builderOf wraps a text in a StringBuilder for further appends.
 */
package com.common.text.util;

public class TextJoiner {

    /**
     * The parts one after another, with no separator.
     */
    public static String join(String... parts) {
        return String.join("", parts);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
