package app.quotes;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

/**
 * The sayings that counter mode 8 shows at random, each a pair of header and body. These are
 * placeholders: the app's own texts are not part of this source.
 */
public final class Quotes {
    public static final List<Pair<String, String>> quotes = Arrays.asList(
            new Pair<>("On patience", "A placeholder saying about patience."),
            new Pair<>("On kindness", "A placeholder saying about kindness."),
            new Pair<>("On gratitude", "A placeholder saying about gratitude."));

    private Quotes() {
    }
}
