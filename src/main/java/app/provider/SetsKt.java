/*
 * Exposes Kotlin's set-building and comparison helpers as static methods. buildSet hands back the
 * same builder, and build finalises it.
 */
package app.provider;

import java.util.Set;

import app.builders.SetBuilder;
import kotlin.comparisons.ComparisonsKt;

/**
 * Kotlin's buildSet end step and compareValues.
 */
public final class SetsKt {
    private SetsKt() {
    }

    public static <E> SetBuilder<E> buildSet(SetBuilder<E> builder) {
        return builder;
    }

    public static <E> Set<E> build(SetBuilder<E> builder) {
        return builder.build();
    }

    /**
     * Delegates to Kotlin's compareValues, where null sorts before any non-null value.
     */
    public static int compareValues(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
