package app.coroutines;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.bridge.CallbackHolder;
import app.checks.NullChecks;
import app.concurrency.CoroutineJob;
import app.concurrency.CoroutineLauncher;
import app.concurrency.Deferred;
import app.concurrency.StandardRunner;
import app.settings.AppSettings;

public final class SyncViewModel extends ViewModel {
    public StandardRunner seedJob;
    public final CallbackHolder primaryHolder;
    public final CallbackHolder secondaryHolder;
    public final Context context;

    public SyncViewModel(CallbackHolder primaryHolder, CallbackHolder secondaryHolder, Context context) {
        NullChecks.checkNotNullParameter("context", context);
        this.primaryHolder = primaryHolder;
        this.secondaryHolder = secondaryHolder;
        this.context = context;
        // Seeding is launched before the check coroutine below, so it is started first.
        reloadItems();
        CoroutineLauncher.launch(androidx.lifecycle.O_2.g(this), null, new CheckItemCoroutine(this, null), 3);
    }

    // Cancels a still running seeding job and starts a new one
    public final void reloadItems() {
        CoroutineJob job = this.seedJob;
        if (job != null && job.isActive()) {
            CoroutineJob runningJob = this.seedJob;
            if (runningJob != null) {
                runningJob.cancel(null);
            }
        }
        // Only the newest seed job is tracked. A cancelled job is dropped from seedJob by this
        // assignment.
        this.seedJob = CoroutineLauncher.launch(androidx.lifecycle.O_2.g(this), null, new SeedItemsCoroutine(this, null), 3);
    }

    /**
     * Each call launches its own job and returns it, so callers can wait for or cancel a single
     * update.
     */
    public final Deferred updateSetting(AppSettings setting) {
        NullChecks.checkNotNullParameter("setting", setting);
        return CoroutineLauncher.launch(androidx.lifecycle.O_2.g(this), null, new JobFetchCoroutine(this, setting, null), 3);
    }
}
