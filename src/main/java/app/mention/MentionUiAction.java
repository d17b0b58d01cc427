package app.mention;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import checks.NullChecks;

import collections.CollectionsKt;

import com.dortania.salawatcount.ui.MainActivity;
import com.dortania.salawatcount.ui.fragment.MainFragment;

import app.coroutines.AboutViewModel;
import app.coroutines.SaveIdsCoroutine;
import app.coroutines.SaveSetCoroutine;
import app.coroutines.SyncViewModel;
import app.coroutines.ViewUtils;

import core.Unit;

import coroutines.CoroutineLauncher;

import databinding.SettingsBinding;

import functions.Function1;

import io.CloseableKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import app.fragment.coroutine.MainSettingsLoader;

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

import settings.AppSettings;

import sqlite.DatabaseConnection;
import sqlite.SqliteStatement;

import support.ArgumentHolder;

import viewbinding.FragmentBinding;

/**
 * Dispatches on kind. state and target hold different types per kind and are cast inside each
 * branch, so a wrong pairing fails with ClassCastException.
 */
public final class MentionUiAction implements Function1 {
    public final int kind;
    public final Object state;
    public final Object target;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        BackStackEntry entry = null;
        Object obj2 = this.target;
        Object obj3 = this.state;
        switch (this.kind) {
            case 0: {
                DatabaseConnection db = (DatabaseConnection) obj;
                NullChecks.checkParameterNotNull("_connection", db);
                MentionDaoHolder mentionDaoHolder = (MentionDaoHolder) obj3;
                MentionWriter mentionWriter = mentionDaoHolder.updateWriter;
                ArrayList list = (ArrayList) obj2;
                // One statement is reused for every mention in the list. It is reset after each
                // step so it can run again with fresh bindings.
                SqliteStatement statement = db.prepare("UPDATE OR ABORT `mention` SET `id` = ?,`name` = ?,`translation` = ?,`counter` = ?,`max` = ?,`description` = ?,`position` = ? WHERE `id` = ?");
                try {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object mention = it.next();
                        // Null list entries are skipped and do not reach bindEntity.
                        if (mention != null) {
                            mentionWriter.bindEntity(statement, mention);
                            statement.step();
                            statement.reset();
                            // The changed-row count is read but not used. A row that matches no id
                            // is not reported.
                            ViewUtils.getTotalChangedRows(db);
                        }
                    }
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        CloseableKt.closeFinally(statement, error);
                    }
                }
                // Closes the statement on the success path only. The catch block above already
                // closes it on failure.
                CloseableKt.closeFinally(statement, null);
                return unit;
            }
            case 1: {
                String added = (String) obj;
                // The new value is added to a mutable version of the current set before it is
                // saved.
                Set<String> values = CollectionsKt.toMutableSet((Set) obj3);
                values.add(added);
                int i = MainActivity.INITIAL_STATE;
                MainActivity mainActivity = (MainActivity) obj2;
                SyncViewModel settingsViewModel = mainActivity.getSettingsViewModel();
                // The save is launched and not awaited, so the settings refresh and the message
                // below can run before it finishes.
                CoroutineLauncher.launch(androidx.lifecycle.O_2.g(settingsViewModel), null, new SaveIdsCoroutine(settingsViewModel, values, null), 3);
                SyncViewModel settingsViewModel2 = mainActivity.getSettingsViewModel();
                AppSettings appSettings = mainActivity.settings;
                // settings must be initialized before this branch runs. Otherwise
                // throwUninitialized throws.
                if (appSettings == null) {
                    NullChecks.throwUninitialized("setting");
                    throw null;
                }
                settingsViewModel2.observeSetting(AppSettings.copy(appSettings, false, false, 0, false, false, false, false, 0.0f, 0.0f, 0.0f, 0, 0, false, false, null, null, false, 0, 0.0f, false, null, 16777151));
                SettingsBinding settingsBinding = mainActivity.binding;
                // binding must be set, which means the view must exist before the message can be
                // shown.
                if (settingsBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                DrawerLayout drawerLayout = (DrawerLayout) settingsBinding.rootView;
                NullChecks.checkValueNotNull("getRoot(...)", drawerLayout);
                String string = mainActivity.getString(2131951932);
                NullChecks.checkValueNotNull("getString(...)", string);
                ViewUtils.showMessage(drawerLayout, string);
                return unit;
            }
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
            default: {
                // Same add-and-save flow as kind 1, but for the fragment's view model. It also
                // reloads the fragment's settings.
                String added = (String) obj;
                Set<String> values = CollectionsKt.toMutableSet((Set) obj3);
                values.add(added);
                MainFragment mainFragment = (MainFragment) obj2;
                AboutViewModel aboutViewModel = (AboutViewModel) mainFragment.viewModel.getValue();
                CoroutineLauncher.launch(androidx.lifecycle.O_2.g(aboutViewModel), null, new SaveSetCoroutine(aboutViewModel, values, null), 3);
                // Launched alongside the save and not after it, so the reload may read the set
                // before the save lands.
                CoroutineLauncher.launch(androidx.lifecycle.O_2.e(mainFragment), null, new MainSettingsLoader(mainFragment, null), 3);
                FragmentBinding fragmentBinding = mainFragment.binding;
                if (fragmentBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ConstraintLayout constraintLayout = (ConstraintLayout) fragmentBinding.rootView;
                NullChecks.checkValueNotNull("getRoot(...)", constraintLayout);
                // Uses the same message resource as kind 1.
                String message = mainFragment.getString(2131951932);
                NullChecks.checkValueNotNull("getString(...)", message);
                ViewUtils.showMessage(constraintLayout, message);
                return unit;
            }
        }
    }

    public MentionUiAction(Object state, int kind, Object target) {
        this.kind = kind;
        this.state = state;
        this.target = target;
    }
}
