package app.builders;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Kotlin's buildSet builder: an insertion-ordered set, built in place.
 */
public final class SetBuilder<E> extends LinkedHashSet<E> {
    public Set<E> build() {
        return this;
    }
}
