package app.mention;

import android.os.Bundle;
import navgraph.GraphUtils;
import navigation.BackStackEntry;
import navigation.Controller;
import navigation.Destination;
import navigation.DestinationGraph;
import navigation.Extras;
import navigation.Navigator;
import navigation.OptionsBuilder;
import navoptions.AnimationOptions;
import sequences.SequencesKt;
import support.ArgumentHolder;
import checks.NullChecks;
import core.Unit;
import java.util.Iterator;

/**
 * Kinds 2 and 3 of MentionUiAction as the first commit had them: NavController's deep-link options
 * and Navigator's navigate lambdas, library pieces that no job reaches and that need the library's
 * internals. Kept out of the build (build/excluded.txt).
 */
final class MentionUiActionNavigation {
    final Object invoke(int kind, Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        BackStackEntry entry = null;
        switch (kind) {
            case 2: {
                OptionsBuilder navOptions = (OptionsBuilder) obj;
                NullChecks.checkParameterNotNull("$this$navOptions", navOptions);
                AnimationOptions animationOptions = navOptions.options;
                // Disables the transition animations for this navigation.
                animationOptions.enterAnim = 0;
                animationOptions.exitAnim = 0;
                Destination destination = (Destination) obj3;
                // Only a graph destination sets a pop target. For any other destination the
                // options are returned without popUpTo.
                if (destination instanceof DestinationGraph) {
                    int marker = Destination.INIT_MARKER;
                    // Walks from the destination through its parents, because kind 8 returns the
                    // parent. The walk ends when the parent is null.
                    Iterator iterator = SequencesKt.generateSequence(destination, new MentionQueryLookup(8)).iterator();
                    Destination ancestor;
                    Destination currentDestination;
                    // Pops up to the start destination unless the current destination's parent is in the chain.
                    do {
                        boolean hasNext = iterator.hasNext();
                        Controller controller = (Controller) obj2;
                        // No ancestor equalled the current destination's parent, so the back stack
                        // is popped to the graph's start destination, including that start
                        // destination.
                        if (!hasNext) {
                            int graphMarker = DestinationGraph.INIT_MARKER;
                            navOptions.popUpToId = GraphUtils.findStartDestination(controller.impl.getGraph()).info.id;
                            navOptions.popUpToInclusive = true;
                            return unit;
                        }
                        ancestor = (Destination) iterator.next();
                        currentDestination = controller.impl.getCurrentDestination();
                    } while (!NullChecks.areEqual(ancestor, currentDestination != null ? currentDestination.parent : null));
                }
                return unit;
            }
            case 3: {
                BackStackEntry backStackEntry = (BackStackEntry) obj;
                NullChecks.checkParameterNotNull("backStackEntry", backStackEntry);
                Destination entryDestination = backStackEntry.destination;
                if (entryDestination == null) {
                    entryDestination = null;
                }
                if (entryDestination != null) {
                    ArgumentHolder arguments = backStackEntry.arguments;
                    Bundle bundle = arguments.getBundle();
                    Extras extras = (Extras) obj2;
                    Navigator navigator = (Navigator) obj3;
                    Destination navigated = navigator.navigate(entryDestination, bundle, extras);
                    if (navigated != null) {
                        // Keeps the same entry when the navigator lands on the requested
                        // destination. Otherwise it builds a new entry with the arguments merged
                        // into the new destination's own arguments.
                        entry = navigated.equals(entryDestination) ? backStackEntry : navigator.getState().createEntry(navigated, navigated.mergeArguments(arguments.getBundle()));
                    }
                }
                // Null when the entry has no destination or the navigator returns null.
                return entry;
            }
        }
        return unit;
    }
}
