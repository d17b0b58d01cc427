/*
 * Filters the pilgrimage list by a search query and a list of selected category positions. Each
 * invoke creates a new instance, stores both arguments in its fields and runs invokeSuspend
 * directly. That returns a new list in the order of stepper.allItems without suspending. An empty
 * selection leaves only the title test.
 */
package app.coroutines;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import pilgrimage.Pilgrimage;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.ErrorLogger;
import text.StringUtils;

public final class FilterItemsCoroutine extends ContinuationImpl implements Function3 {
    public String query;
    public List selectedIndexes;
    public final PilgrimagesViewModel stepper;

    public FilterItemsCoroutine(PilgrimagesViewModel stepper, Continuation continuation) {
        super(continuation);
        this.stepper = stepper;
    }

    @Override
    public final Object invoke(Object query, Object selectedIndexes, Object continuation) {
        FilterItemsCoroutine filterItemsCoroutine = new FilterItemsCoroutine(this.stepper, (Continuation) continuation);
        filterItemsCoroutine.query = (String) query;
        filterItemsCoroutine.selectedIndexes = (List) selectedIndexes;
        return filterItemsCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    // Keeps the items matching the query and, when categories are selected, one of them
    @Override
    public final Object invokeSuspend(Object result) {
        String query = this.query;
        List selectedIndexes = (List) this.selectedIndexes;
        ErrorLogger.throwOnFailure(result);
        PilgrimagesViewModel stepper = this.stepper;
        Iterable items = (Iterable) stepper.allItems;
        ArrayList filtered = new ArrayList<>();
        for (Object item : items) {
            Pilgrimage entry = (Pilgrimage) item;
            if (StringUtils.contains(entry.title, query)) {
                if (!selectedIndexes.isEmpty()) {
                    // An item's category becomes its position in the current categories list, or
                    // -1 when it is absent. With categories [A, B, C] and selection [0, 2], items
                    // in A or C pass and items in B are dropped.
                    int categoryIndex = ((List) stepper.categories.getValue()).indexOf(entry.category);
                    // Boxed Integer equality compares values, so contains matches by number and
                    // not by instance.
                    if (!selectedIndexes.contains(new Integer(categoryIndex))) {
                        continue;
                    }
                }
                filtered.add(item);
            }
        }
        return filtered;
    }
}
