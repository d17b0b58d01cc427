package app.coroutines;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.bridge.CallbackHolder;
import runtime.NullChecks;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import settings.AppSettings;

public final class SyncViewModel extends ViewModel {
    public Job seedJob;
    public final CallbackHolder primaryHolder;
    public final CallbackHolder secondaryHolder;
    public final Context context;
    /** The stored settings, read again from the store on every collection. */
    public final Flow<AppSettings> setting;

    public SyncViewModel(CallbackHolder primaryHolder, CallbackHolder secondaryHolder, Context context) {
        NullChecks.checkNotNullParameter("context", context);
        this.primaryHolder = primaryHolder;
        this.secondaryHolder = secondaryHolder;
        this.context = context;
        this.setting = secondaryHolder.settingsFlow();
        // Seeding is launched before the check coroutine below, so it is started first.
        reloadItems();
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, new CheckItemCoroutine(this, null), 3);
    }

    // Cancels a still running seeding job and starts a new one
    public final void reloadItems() {
        Job job = this.seedJob;
        if (job != null && job.isActive()) {
            Job runningJob = this.seedJob;
            if (runningJob != null) {
                runningJob.cancel(null);
            }
        }
        // Only the newest seed job is tracked. A cancelled job is dropped from seedJob by this
        // assignment.
        this.seedJob = CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, new SeedItemsCoroutine(this, null), 3);
    }

    /** MainActivity's start: the built-in mentions are written again where missing. */
    public final void prepareData() {
        reloadItems();
    }

    /** MainActivity's start: the stored settings are checked (written on a fresh install). */
    public final Job loadSetting() {
        return CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, new CheckItemCoroutine(this, null), 3);
    }

    /**
     * Each call launches its own job and returns it, so callers can wait for or cancel a single
     * update.
     */
    public final Job updateSetting(AppSettings setting) {
        NullChecks.checkNotNullParameter("setting", setting);
        return CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, new JobFetchCoroutine(this, setting, null), 3);
    }

    /** MentionUiAction's name for updateSetting. */
    public final Job observeSetting(AppSettings setting) {
        return updateSetting(setting);
    }
}
