package app.collections;

import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's collection helpers as the code calls them.
 */
public final class CollectionsKt {
    private CollectionsKt() {
    }

    /**
     * joinToString with Kotlin's defaults for every argument given as null (", " and no prefix or
     * postfix); defaultsMask is the compiler's mask and is not needed.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaultsMask) {
        return kotlin.collections.CollectionsKt.joinToString(items, separator != null ? separator : ", ", prefix != null ? prefix : "", postfix != null ? postfix : "", -1, "...", transform);
    }

    public static Set toMutableSet(Iterable items) {
        return kotlin.collections.CollectionsKt.toMutableSet(items);
    }
}
