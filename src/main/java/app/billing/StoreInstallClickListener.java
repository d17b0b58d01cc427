package app.billing;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.sheet.SheetDialog;

import ir.myket.billingclient.util.DialogActivity;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Kind 0 of MultiActionClickListener as the first commit has it: the store client's own "install
 * the store" button (a lambda of its DialogActivity, with its background task and payload). It is
 * library code that no job reaches with the stand-in, and its task classes are not served, so it
 * stays on build/excluded.txt.
 */
public final class StoreInstallClickListener implements View.OnClickListener {
    public final Object primary;
    public final Object secondary;

    public StoreInstallClickListener(Object obj, Object obj2) {
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.primary;
        Object obj2 = this.secondary;
        switch (0) {
            case 0:
                int i = DialogActivity.b;
                DialogActivity dialogActivity = (DialogActivity) obj;
                // The task runs off the main thread and gets a main-looper handler to post back to
                // the UI. The sheet and activity close at once without waiting for it.
                Executor executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                TaskData taskData = new TaskData();
                executor.execute(new BackgroundTask(dialogActivity, taskData, handler, 0));
                ((SheetDialog) obj2).dismiss();
                dialogActivity.finish();
                return;
        }
    }
}
