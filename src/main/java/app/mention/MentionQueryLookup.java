/*
 * Single Function1 whose kind picks one of many small lookups. Kinds 0 to 2 read mention and
 * pilgrimage rows from an SQLiteConnection. Kinds 3 to 12 and 15 to 17 either walk Android
 * context, view and navigation hierarchies one step, create navigation view models or read a
 * destination id, and kind 13 tests for null. Kind 19 and the default branch consume an
 * SQLiteStatement, and the database constructor sets kind 18. Cursor branches close their
 * statement in a finally block, and throwables from any branch are rethrown unchanged.
 */
package app.mention;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavController;
import androidx.navigation.NavControllerViewModel;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.builders.SetBuilder;

import runtime.NullChecks;

import com.dortania.salawatcount.R;

import app.coroutines.CommonUtilsKt;

import kotlin.NotImplementedError;

import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import pilgrimage.Pilgrimage;

import app.provider.SetsKt;

public final class MentionQueryLookup implements Function1 {
    /**
     * Selects the branch in invoke; kinds with no case of their own, such as 14, run the default
     * set-building branch.
     */
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    NullChecks.checkParameterNotNull("_connection", connection);
                    // Only rows with an id above 11 are returned, highest id first.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM mention WHERE id>11 ORDER BY id DESC");
                    try {
                        // Indexes are resolved by column name once, so the loop below does not
                        // depend on the table's column order.
                        int idIndex = CommonUtilsKt.columnIndexOf(statement, "id");
                        int nameIndex = CommonUtilsKt.columnIndexOf(statement, "name");
                        int translationIndex = CommonUtilsKt.columnIndexOf(statement, "translation");
                        int counterIndex = CommonUtilsKt.columnIndexOf(statement, "counter");
                        int maxIndex = CommonUtilsKt.columnIndexOf(statement, "max");
                        int descriptionIndex = CommonUtilsKt.columnIndexOf(statement, "description");
                        int positionIndex = CommonUtilsKt.columnIndexOf(statement, "position");
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            // Integer columns are read as long and narrowed to int, so values
                            // beyond the int range wrap.
                            int id = (int) statement.getLong(idIndex);
                            String name = statement.getText(nameIndex);
                            String translation = statement.getText(translationIndex);
                            int counter = (int) statement.getLong(counterIndex);
                            int max = (int) statement.getLong(maxIndex);
                            String description = statement.getText(descriptionIndex);
                            int position = (int) statement.getLong(positionIndex);
                            // Rows are collected in query order into a new list, which is empty
                            // when no row matches.
                            arrayList.add(new Mention(id, name, translation, counter, max, description, position));
                        }
                        return arrayList;
                    } finally {
                        // Runs on both success and exception, so the statement is released before
                        // the list or the error leaves.
                        statement.close();
                    }
                }
                case 1: {
                    SQLiteConnection connection2 = (SQLiteConnection) obj;
                    NullChecks.checkParameterNotNull("_connection", connection2);
                    SQLiteStatement statement2 = connection2.prepare("SELECT DISTINCT type FROM pilgrimage");
                    try {
                        ArrayList arrayList2 = new ArrayList();
                        while (statement2.step()) {
                            // The single selected column is at index 0, and DISTINCT leaves one
                            // entry per type.
                            arrayList2.add(statement2.getText(0));
                        }
                        return arrayList2;
                    } finally {
                        statement2.close();
                    }
                }
                case 2: {
                    SQLiteConnection connection3 = (SQLiteConnection) obj;
                    NullChecks.checkParameterNotNull("_connection", connection3);
                    SQLiteStatement statement3 = connection3.prepare("SELECT * FROM pilgrimage");
                    try {
                        int idIndex = CommonUtilsKt.columnIndexOf(statement3, "id");
                        int nameIndex = CommonUtilsKt.columnIndexOf(statement3, "name");
                        int typeIndex = CommonUtilsKt.columnIndexOf(statement3, "type");
                        int contentIndex = CommonUtilsKt.columnIndexOf(statement3, "content");
                        ArrayList arrayList3 = new ArrayList();
                        while (statement3.step()) {
                            int id = (int) statement3.getLong(idIndex);
                            String name = statement3.getText(nameIndex);
                            String type = statement3.getText(typeIndex);
                            String content = statement3.getText(contentIndex);
                            // Pilgrimage rows are read with all four columns and no filtering.
                            arrayList3.add(new Pilgrimage(id, name, type, content));
                        }
                        return arrayList3;
                    } finally {
                        statement3.close();
                    }
                }
                case 3: {
                    Context it = (Context) obj;
                    NullChecks.checkParameterNotNull("it", it);
                    // Unwraps one level of ContextWrapper; a Context that is not a wrapper gives
                    // null. Cases 4 and 6 compute the same result.
                    return it instanceof ContextWrapper ? ((ContextWrapper) it).getBaseContext() : null;
                }
                case 4: {
                    Context it2 = (Context) obj;
                    NullChecks.checkParameterNotNull("it", it2);
                    return it2 instanceof ContextWrapper ? ((ContextWrapper) it2).getBaseContext() : null;
                }
                case 5:
                    NullChecks.checkParameterNotNull("$this$initializer", (CreationExtras) obj);
                    // Creates a fresh NavControllerViewModel on each call; the CreationExtras
                    // receiver is only null-checked.
                    return new NavControllerViewModel();
                case 6: {
                    Context it3 = (Context) obj;
                    NullChecks.checkParameterNotNull("it", it3);
                    ContextWrapper contextWrapper = it3 instanceof ContextWrapper ? (ContextWrapper) it3 : null;
                    if (contextWrapper != null) {
                        return contextWrapper.getBaseContext();
                    }
                    return null;
                }
                case 7: {
                    Context it4 = (Context) obj;
                    NullChecks.checkParameterNotNull("it", it4);
                    // Returns the context itself when it is an Activity and null otherwise,
                    // without unwrapping.
                    return it4 instanceof Activity ? (Activity) it4 : null;
                }
                case 8: {
                    NavDestination it5 = (NavDestination) obj;
                    NullChecks.checkParameterNotNull("it", it5);
                    // Moves one step up to the enclosing navigation graph, giving null at the
                    // root.
                    return it5.getParent();
                }
                case 9: {
                    NavDestination it6 = (NavDestination) obj;
                    NullChecks.checkParameterNotNull("it", it6);
                    // For a graph, looks up its start destination among its nodes; any other
                    // destination gives null.
                    return it6 instanceof NavGraph ? ((NavGraph) it6).findNode(((NavGraph) it6).getStartDestinationId()) : null;
                }
                case 10: {
                    View it7 = (View) obj;
                    NullChecks.checkParameterNotNull("it", it7);
                    // A parent that is not itself a View, as at the top of a hierarchy, yields
                    // null.
                    ViewParent parent = it7.getParent();
                    if (parent instanceof View) {
                        return (View) parent;
                    }
                    return null;
                }
                case 11: {
                    View it8 = (View) obj;
                    NullChecks.checkParameterNotNull("it", it8);
                    // The tag may hold the controller directly or through a WeakReference. A
                    // cleared reference yields null, as does any other tag.
                    Object tag = it8.getTag(R.id.nav_controller_view_tag);
                    if (tag instanceof WeakReference) {
                        return (NavController) ((WeakReference) tag).get();
                    }
                    if (tag instanceof NavController) {
                        return (NavController) tag;
                    }
                    return null;
                }
                case 12:
                    NullChecks.checkParameterNotNull("$this$initializer", (CreationExtras) obj);
                    return new FragmentNavigator.ClearEntryStateViewModel();
                case 13:
                    // Answers true exactly when the argument is null; unlike the other branches it
                    // accepts null.
                    return Boolean.valueOf(obj == null);
                case 15: {
                    NavDestination destination = (NavDestination) obj;
                    NullChecks.checkParameterNotNull("destination", destination);
                    NavGraph parentGraph = destination.getParent();
                    // Returns the parent only when this destination is that graph's start
                    // destination, and null otherwise. Case 16 is identical.
                    if (parentGraph != null && parentGraph.getStartDestinationId() == destination.getId()) {
                        return parentGraph;
                    }
                    return null;
                }
                case 16: {
                    NavDestination destination2 = (NavDestination) obj;
                    NullChecks.checkParameterNotNull("destination", destination2);
                    NavGraph parentGraph2 = destination2.getParent();
                    if (parentGraph2 != null && parentGraph2.getStartDestinationId() == destination2.getId()) {
                        return parentGraph2;
                    }
                    return null;
                }
                case 17: {
                    NavDestination it9 = (NavDestination) obj;
                    NullChecks.checkParameterNotNull("it", it9);
                    return Integer.valueOf(it9.getId());
                }
                case 18:
                    NullChecks.checkParameterNotNull("config", (DatabaseConfiguration) obj);
                    throw new NotImplementedError();
                case 19: {
                    SQLiteStatement statement4 = (SQLiteStatement) obj;
                    NullChecks.checkParameterNotNull("it", statement4);
                    // Advances the statement one row and reports whether a row was available;
                    // MentionWriter.execute uses this to run a statement once.
                    return Boolean.valueOf(statement4.step());
                }
                default: {
                    SQLiteStatement statement5 = (SQLiteStatement) obj;
                    NullChecks.checkParameterNotNull("statement", statement5);
                    SetBuilder setBuilder = new SetBuilder();
                    while (statement5.step()) {
                        // Reads column 0 of every row as an int; repeated values are kept once
                        // because the result is a set.
                        setBuilder.add(Integer.valueOf((int) statement5.getLong(0)));
                    }
                    return SetsKt.build(setBuilder);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the caught throwable unchanged, so checked SQLite errors escape the
            // Function1 signature.
            throw sneakyThrow(thrown);
        }
    }

    public MentionQueryLookup(int kind) {
        this.kind = kind;
    }

    /**
     * Always selects kind 18; the database argument is not kept.
     */
    public MentionQueryLookup(RoomDatabase roomDatabase) {
        this.kind = 18;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
