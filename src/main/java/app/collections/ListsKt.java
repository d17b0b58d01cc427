/*
 * Holds one shared read-only empty list from Kotlin's emptyList.
 */
package app.collections;

import java.util.List;

/**
 * Kotlin's empty list.
 */
public final class ListsKt {
    private ListsKt() {
    }

    public static final List EMPTY_LIST = kotlin.collections.CollectionsKt.emptyList();
}
