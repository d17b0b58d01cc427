package app.mention;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.O_2;

import builders.SetBuilder;

import checks.NullChecks;

import com.dortania.salawatcount.R;

import app.coroutines.CommonUtilsKt;

import core.NotImplementedError;

import fragments.FragmentNavigation;

import functions.Function1;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import navigation.Controller;
import navigation.ControllerViewModel;
import navigation.Destination;
import navigation.DestinationGraph;

import pilgrimage.Pilgrimage;

import room.DatabaseConfiguration;
import room.RoomDatabase;

import savedstate.HandleViewModel;

import app.provider.SetsKt;

import sqlite.DatabaseConnection;
import sqlite.SqliteStatement;

import viewmodel.InitializerExtras;

/**
 * Each kind is an unrelated single-argument body chosen by the constructor. The RoomDatabase
 * constructor always selects kind 18.
 */
public final class MentionQueryLookup implements Function1 {
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    DatabaseConnection connection = (DatabaseConnection) obj;
                    NullChecks.checkParameterNotNull("_connection", connection);
                    // Rows with id up to 11 are excluded, and the highest id comes first.
                    SqliteStatement statement = connection.prepare("SELECT * FROM mention WHERE id>11 ORDER BY id DESC");
                    try {
                        // Columns are looked up by name once, before the loop, so the column order
                        // of SELECT * does not matter.
                        int idIndex = CommonUtilsKt.columnIndexOf(statement, "id");
                        int nameIndex = CommonUtilsKt.columnIndexOf(statement, "name");
                        int translationIndex = CommonUtilsKt.columnIndexOf(statement, "translation");
                        int counterIndex = CommonUtilsKt.columnIndexOf(statement, "counter");
                        int maxIndex = CommonUtilsKt.columnIndexOf(statement, "max");
                        int descriptionIndex = CommonUtilsKt.columnIndexOf(statement, "description");
                        int positionIndex = CommonUtilsKt.columnIndexOf(statement, "position");
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            // Long values are narrowed to int. Values outside the int range wrap
                            // around.
                            int id = (int) statement.getLong(idIndex);
                            String name = statement.getText(nameIndex);
                            String translation = statement.getText(translationIndex);
                            int counter = (int) statement.getLong(counterIndex);
                            int max = (int) statement.getLong(maxIndex);
                            String description = statement.getText(descriptionIndex);
                            int position = (int) statement.getLong(positionIndex);
                            arrayList.add(new Mention(id, name, translation, counter, max, description, position));
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
                case 1: {
                    DatabaseConnection connection2 = (DatabaseConnection) obj;
                    NullChecks.checkParameterNotNull("_connection", connection2);
                    SqliteStatement statement2 = connection2.prepare("SELECT DISTINCT type FROM pilgrimage");
                    try {
                        ArrayList arrayList2 = new ArrayList();
                        while (statement2.step()) {
                            // Index 0 is the only selected column. DISTINCT already removed
                            // duplicate types.
                            arrayList2.add(statement2.getText(0));
                        }
                        return arrayList2;
                    } finally {
                        statement2.close();
                    }
                }
                case 2: {
                    DatabaseConnection connection3 = (DatabaseConnection) obj;
                    NullChecks.checkParameterNotNull("_connection", connection3);
                    SqliteStatement statement3 = connection3.prepare("SELECT * FROM pilgrimage");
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
                    // Unwraps one layer. Any Context that is not a ContextWrapper yields null,
                    // which ends a walk up the wrapper chain.
                    return it instanceof ContextWrapper ? ((ContextWrapper) it).getBaseContext() : null;
                }
                case 4: {
                    Context it2 = (Context) obj;
                    NullChecks.checkParameterNotNull("it", it2);
                    // Same result as kind 3.
                    return it2 instanceof ContextWrapper ? ((ContextWrapper) it2).getBaseContext() : null;
                }
                case 5:
                    NullChecks.checkParameterNotNull("$this$initializer", (InitializerExtras) obj);
                    return new ControllerViewModel();
                case 6: {
                    Context it3 = (Context) obj;
                    NullChecks.checkParameterNotNull("it", it3);
                    // Same result as kinds 3 and 4, written with an explicit null check.
                    ContextWrapper contextWrapper = it3 instanceof ContextWrapper ? (ContextWrapper) it3 : null;
                    if (contextWrapper != null) {
                        return contextWrapper.getBaseContext();
                    }
                    return null;
                }
                case 7: {
                    Context it4 = (Context) obj;
                    NullChecks.checkParameterNotNull("it", it4);
                    // Kind 7 returns the context only when it is itself an Activity.
                    return it4 instanceof Activity ? (Activity) it4 : null;
                }
                case 8: {
                    Destination it5 = (Destination) obj;
                    NullChecks.checkParameterNotNull("it", it5);
                    // Null at the root graph. MentionUiAction kind 2 relies on this to end its
                    // parent walk.
                    return it5.parent;
                }
                case 9: {
                    Destination it6 = (Destination) obj;
                    NullChecks.checkParameterNotNull("it", it6);
                    // Returns the graph's start node. Any destination that is not a graph yields
                    // null.
                    return it6 instanceof DestinationGraph ? ((DestinationGraph) it6).findNode(((DestinationGraph) it6).startInfo.id) : null;
                }
                case 10: {
                    View it7 = (View) obj;
                    NullChecks.checkParameterNotNull("it", it7);
                    // A parent that is not a View, such as the window root, yields null and ends
                    // an upward walk.
                    ViewParent parent = it7.getParent();
                    if (parent instanceof View) {
                        return (View) parent;
                    }
                    return null;
                }
                case 11: {
                    View it8 = (View) obj;
                    NullChecks.checkParameterNotNull("it", it8);
                    // The controller tag may hold either a WeakReference or the controller itself.
                    // A cleared reference yields null.
                    Object tag = it8.getTag(R.id.nav_controller_view_tag);
                    if (tag instanceof WeakReference) {
                        return (Controller) ((WeakReference) tag).get();
                    }
                    if (tag instanceof Controller) {
                        return (Controller) tag;
                    }
                    return null;
                }
                case 12:
                    NullChecks.checkParameterNotNull("$this$initializer", (InitializerExtras) obj);
                    return new FragmentNavigation.EntryStateViewModel();
                case 13:
                    // True exactly when the argument is null.
                    return Boolean.valueOf(obj == null);
                case 14: {
                    InitializerExtras initializer = (InitializerExtras) obj;
                    NullChecks.checkParameterNotNull("$this$initializer", initializer);
                    return new HandleViewModel(O_2.c(initializer));
                }
                case 15: {
                    Destination destination = (Destination) obj;
                    NullChecks.checkParameterNotNull("destination", destination);
                    DestinationGraph parentGraph = destination.parent;
                    // Returns the parent only when this destination is that graph's start
                    // destination. An example is a parent with startInfo.id 5 and a destination
                    // whose id is 5.
                    if (parentGraph != null && parentGraph.startInfo.id == destination.info.id) {
                        return parentGraph;
                    }
                    return null;
                }
                case 16: {
                    Destination destination2 = (Destination) obj;
                    NullChecks.checkParameterNotNull("destination", destination2);
                    DestinationGraph parentGraph2 = destination2.parent;
                    // Same rule as kind 15.
                    if (parentGraph2 != null && parentGraph2.startInfo.id == destination2.info.id) {
                        return parentGraph2;
                    }
                    return null;
                }
                case 17: {
                    Destination it9 = (Destination) obj;
                    NullChecks.checkParameterNotNull("it", it9);
                    return Integer.valueOf(it9.info.id);
                }
                case 18:
                    NullChecks.checkParameterNotNull("config", (DatabaseConfiguration) obj);
                    // Kind 18 always throws after the null check, so it never yields a value.
                    throw new NotImplementedError(0);
                case 19: {
                    SqliteStatement statement4 = (SqliteStatement) obj;
                    NullChecks.checkParameterNotNull("it", statement4);
                    // Advances one row and reports whether a row was produced.
                    // MentionWriter.execute passes this kind.
                    return Boolean.valueOf(statement4.step());
                }
                default: {
                    SqliteStatement statement5 = (SqliteStatement) obj;
                    NullChecks.checkParameterNotNull("statement", statement5);
                    SetBuilder setBuilder = new SetBuilder();
                    while (statement5.step()) {
                        // Collects column 0 of every row as int. Repeated values collapse into one
                        // set entry.
                        setBuilder.add(Integer.valueOf((int) statement5.getLong(0)));
                    }
                    return SetsKt.build(setBuilder);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public MentionQueryLookup(int kind) {
        this.kind = kind;
    }

    public MentionQueryLookup(RoomDatabase roomDatabase) {
        this.kind = 18;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
