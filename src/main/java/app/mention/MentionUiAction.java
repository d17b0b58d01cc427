/*
 * Callback whose kind decides what state and target hold. Kind 0 takes an SQLiteConnection and
 * updates every mention in a list. Kind 1 (a MainActivity) and the other kinds (a MainFragment)
 * take an added string, merge it into a set, hand the set to a view model coroutine and show a
 * confirmation message on the screen's root view. Every branch returns Unit and reads its inputs
 * from the fields.
 */
package app.mention;


import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import runtime.NullChecks;

import app.collections.CollectionsKt;

import com.dortania.salawatcount.ui.MainActivity;
import com.dortania.salawatcount.ui.fragment.MainFragment;

import app.coroutines.AboutViewModel;
import app.coroutines.SaveIdsCoroutine;
import app.coroutines.SaveSetCoroutine;
import app.coroutines.SyncViewModel;
import app.coroutines.ViewUtils;

import kotlin.Unit;

import coroutines.CoroutineLauncher;

import databinding.ActivityMainBinding;

import kotlin.jvm.functions.Function1;

import io.CloseableKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import app.fragment.coroutine.MainSettingsLoaderKt;
import kotlin.coroutines.Continuation;





import settings.AppSettings;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteConnectionUtil;


import views.MainBinding;

public final class MentionUiAction implements Function1 {
    public final int kind;
    public final Object state;
    public final Object target;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        Object obj3 = this.state;
        switch (this.kind) {
            case 0: {
                SQLiteConnection db = (SQLiteConnection) obj;
                NullChecks.checkParameterNotNull("_connection", db);
                // For kind 0, state must be the MentionDaoHolder and target an ArrayList of
                // Mention.
                MentionDaoHolder mentionDaoHolder = (MentionDaoHolder) obj3;
                MentionWriter mentionWriter = mentionDaoHolder.updateWriter;
                ArrayList list = (ArrayList) obj2;
                // One prepared UPDATE is reused for the whole list. Each mention is bound, stepped
                // and reset, so the next bind starts from a clean statement.
                SQLiteStatement statement = db.prepare("UPDATE OR ABORT `mention` SET `id` = ?,`name` = ?,`translation` = ?,`counter` = ?,`max` = ?,`description` = ?,`position` = ? WHERE `id` = ?");
                try {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object mention = it.next();
                        // Null entries are skipped; an empty list prepares and closes the
                        // statement without changing any row.
                        if (mention != null) {
                            mentionWriter.bindEntity(statement, mention);
                            statement.step();
                            statement.reset();
                            SQLiteConnectionUtil.getTotalChangedRows(db);
                        }
                    }
                } catch (Throwable error) {
                    // A failure closes the statement with the error attached and ends the loop, so
                    // later mentions in the list are not updated.
                    try {
                        throw error;
                    } finally {
                        CloseableKt.closeFinally(statement, error);
                    }
                }
                // Closes the statement on the success path.
                CloseableKt.closeFinally(statement, null);
                return unit;
            }
            case 1: {
                String added = (String) obj;
                // For kind 1, state is the current set of strings and obj is the one to add. A
                // value already present leaves the set the same size.
                Set<String> values = CollectionsKt.toMutableSet((Set) obj3);
                values.add(added);
                MainActivity mainActivity = (MainActivity) obj2;
                SyncViewModel settingsViewModel = mainActivity.getSettingsViewModel();
                // Hands the enlarged set to SaveIdsCoroutine in the settings view model's scope.
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel), null, new SaveIdsCoroutine(settingsViewModel, values, null), 3);
                SyncViewModel settingsViewModel2 = mainActivity.getSettingsViewModel();
                AppSettings appSettings = mainActivity.setting;
                if (appSettings == null) {
                    // If setting is still unassigned, this branch goes no further.
                    NullChecks.throwUninitialized("setting");
                    throw null;
                }
                // Pushes a copy of the activity's current settings into observeSetting.
                settingsViewModel2.observeSetting(AppSettings.copy(appSettings, false, false, 0, false, false, false, false, 0.0f, 0.0f, 0.0f, 0, 0, false, false, null, null, false, 0, 0.0f, false, null, 16777151));
                ActivityMainBinding settingsBinding = mainActivity.binding;
                if (settingsBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                DrawerLayout drawerLayout = (DrawerLayout) settingsBinding.root;
                NullChecks.checkValueNotNull("getRoot(...)", drawerLayout);
                // Both UI branches show the same string resource as a message on the root layout.
                String string = mainActivity.getString(2131951932);
                NullChecks.checkValueNotNull("getString(...)", string);
                ViewUtils.showMessage(drawerLayout, string);
                return unit;
            }
            default: {
                String added = (String) obj;
                Set<String> values = CollectionsKt.toMutableSet((Set) obj3);
                values.add(added);
                // For the other kinds, target is a MainFragment whose viewModel supplies the
                // AboutViewModel.
                MainFragment mainFragment = (MainFragment) obj2;
                AboutViewModel aboutViewModel = (AboutViewModel) mainFragment.viewModel.getValue();
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(aboutViewModel), null, new SaveSetCoroutine(aboutViewModel, values, null), 3);
                // Starts MainSettingsLoader in the fragment's lifecycle scope, which is separate
                // from the view model scope used for saving.
                CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainFragment), null, (scope, cont) -> MainSettingsLoaderKt.MainSettingsLoader(mainFragment, (Continuation) cont), 3);
                MainBinding fragmentBinding = mainFragment.binding;
                if (fragmentBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ConstraintLayout constraintLayout = (ConstraintLayout) fragmentBinding.root;
                NullChecks.checkValueNotNull("getRoot(...)", constraintLayout);
                String message = mainFragment.getString(2131951932);
                NullChecks.checkValueNotNull("getString(...)", message);
                ViewUtils.showMessage(constraintLayout, message);
                return unit;
            }
        }
    }

    /**
     * Argument order is state, kind, target.
     */
    public MentionUiAction(Object state, int kind, Object target) {
        this.kind = kind;
        this.state = state;
        this.target = target;
    }
}
