/*
 * Holds one shared read-only empty map from Kotlin's emptyMap.
 */
package app.collections;

import java.util.Map;

/**
 * Kotlin's empty map.
 */
public final class MapsKt {
    private MapsKt() {
    }

    public static final Map EMPTY_MAP = kotlin.collections.MapsKt.emptyMap();
}
