package app.builders;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Kotlin's buildMap builder: an insertion-ordered map, built in place.
 */
public final class MapBuilder<K, V> extends LinkedHashMap<K, V> {
    public Map<K, V> build() {
        return this;
    }
}
