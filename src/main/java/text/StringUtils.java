/*
 * Calls Kotlin's string functions from Java with ignoreCase fixed to false, so contains and
 * endsWith are case-sensitive.
 */
package text;

import kotlin.text.StringsKt;

/**
 * Kotlin's string helpers as the code calls them.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * True for an empty text and for text made only of whitespace.
     */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static boolean endsWith(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }
}
