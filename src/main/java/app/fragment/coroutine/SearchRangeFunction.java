/*
 * Serves three uses, picked by kind. Kinds 0 and 1 take an id and a name from a list click, hide
 * the keyboard and navigate to the pilgrimage or sura screen through ViewUtils.safeNavigate. Other
 * kinds hold a list of delimiter strings as target and, given a text and a start index, return the
 * position and length of the earliest delimiter at or after that index, or null. The returned Pair
 * holds (index, length) rather than the delimiter itself.
 */
package app.fragment.coroutine;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import app.coroutines.ViewUtils;

import com.dortania.salawatcount.ui.fragment.PilgrimagesFragment;
import com.dortania.salawatcount.ui.fragment.QuranFragment;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class SearchRangeFunction implements Function2 {
    public final int kind;
    /**
     * A fragment for kinds 0 and 1, a List of Strings for any other kind; the wrong type fails
     * with ClassCastException.
     */
    public final Object target;

    public SearchRangeFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object result;
        switch (kind) {
            // Kind 0: first is the Integer pilgrimage id and second the name.
            case 0:
                int pilgrimageId = ((Integer) first).intValue();
                PilgrimagesFragment pilgrimagesFragment = (PilgrimagesFragment) target;
                String name = (String) second;
                FragmentActivity activity = pilgrimagesFragment.getActivity();
                if (activity != null) {
                    ViewUtils.hideKeyboard(activity);
                }
                // The args constructor throws on a null name before safeNavigate is reached, so
                // that failure is not covered by it.
                ViewUtils.safeNavigate(NavHostFragment.findNavController(pilgrimagesFragment), new ActionPilgrimagesToPilgrimageArgs(pilgrimageId, name));
                result = Unit.INSTANCE;
                break;
            case 1:
                int suraId = ((Integer) first).intValue();
                QuranFragment quranFragment = (QuranFragment) target;
                String suraName = (String) second;
                FragmentActivity quranActivity = quranFragment.getActivity();
                if (quranActivity != null) {
                    ViewUtils.hideKeyboard(quranActivity);
                }
                // Same steps as kind 0, using the Quran fragment and the sura action.
                ViewUtils.safeNavigate(NavHostFragment.findNavController(quranFragment), new ActionQuranToSuraArgs(suraId, suraName));
                result = Unit.INSTANCE;
                break;
            default:
                // Finds the first delimiter occurring at or after startIndex; yields (index, length)
                CharSequence charSequence = (CharSequence) first;
                int startIndex = ((Integer) second).intValue();
                List delimiters = (List) target;
                Pair found;
                // A list of exactly one delimiter takes the indexOf path. An empty list goes to
                // the scan below, finds nothing and yields null.
                if (delimiters.size() == 1) {
                    Object element;
                    Iterable iterable = delimiters;
                    // target is always a List here, so the first branch is taken. It re-checks
                    // that the size is exactly 1 before reading element 0.
                    if (iterable instanceof List) {
                        List list = (List) iterable;
                        int listSize = list.size();
                        if (listSize == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (listSize != 1) {
                            throw new IllegalArgumentException("List has more than one element.");
                        }
                        element = list.get(0);
                    } else {
                        Iterator iterator = iterable.iterator();
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection is empty.");
                        }
                        element = iterator.next();
                        if (iterator.hasNext()) {
                            throw new IllegalArgumentException("Collection has more than one element.");
                        }
                    }
                    String single = (String) element;
                    // Case-sensitive search from startIndex. For text "a,b" and delimiter "," from
                    // 0, position is 1, giving (1, 1) below.
                    int position = StringsKt.indexOf(charSequence, single, startIndex, false);
                    if (position >= 0) {
                        found = new Pair(Integer.valueOf(position), single);
                    } else {
                        found = null;
                    }
                } else {
                    // A negative start is raised to 0.
                    int index = startIndex < 0 ? 0 : startIndex;
                    // The range ends at length inclusive, so the scan also tries the index just
                    // past the last character. A non-empty delimiter cannot match there.
                    IntRange range = new IntRange(index, charSequence.length());
                    boolean isString = charSequence instanceof String;
                    int last = range.getLast();
                    found = null;
                    // The two branches differ only in the regionMatches overload used, one for any
                    // CharSequence and one for String.
                    if (!isString) {
                        if (index <= last) {
                            while (true) {
                                Iterator it = delimiters.iterator();
                                String match = null;
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    String candidate = (String) it.next();
                                    // At each index the delimiters are tried in list order, and
                                    // the first that matches wins. With ["ab", "a"] and text
                                    // "xab", index 1 yields "ab", not "a".
                                    if (StringsKt.regionMatches(candidate, 0, charSequence, index, candidate.length(), false)) {
                                        match = candidate;
                                        break;
                                    }
                                }
                                if (match != null) {
                                    // Indices are tried in increasing order, so the lowest
                                    // matching position is returned. For "a,b;c" with [",", ";"]
                                    // and start 2, index 2 fails and index 3 matches ";".
                                    found = new Pair(Integer.valueOf(index), match);
                                    break;
                                }
                                // Scanning ends at the first index with a match, or after the
                                // index equal to range.getLast().
                                if (index != last) {
                                    index++;
                                } else {
                                    break;
                                }
                            }
                        }
                    } else {
                        if (index <= last) {
                            while (true) {
                                Iterator it2 = delimiters.iterator();
                                String match = null;
                                while (true) {
                                    if (!it2.hasNext()) {
                                        break;
                                    }
                                    String candidate = (String) it2.next();
                                    if (StringsKt.regionMatches(candidate, 0, (String) charSequence, index, candidate.length(), false)) {
                                        match = candidate;
                                        break;
                                    }
                                }
                                if (match != null) {
                                    found = new Pair(Integer.valueOf(index), match);
                                    break;
                                }
                                if (index != last) {
                                    index++;
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                }
                if (found != null) {
                    int length = ((String) found.getSecond()).length();
                    // Replaces the matched string with its length: the ";" match at 3 becomes (3,
                    // 1).
                    result = new Pair(found.getFirst(), Integer.valueOf(length));
                } else {
                    result = null;
                }
                break;
        }
        return result;
    }
}
