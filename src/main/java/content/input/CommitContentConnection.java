package content.input;

import callback.BillingCallback;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import commit.CommitRequest;

/**
 * Wraps an input connection so content commits reach the billing callback first; only unhandled
 * commits go to the wrapped connection.
 */
public final class CommitContentConnection extends InputConnectionWrapper {
    public final BillingCallback commitHandler;

    public CommitContentConnection(InputConnection ic, BillingCallback commitHandler) {
        // Passing false makes the wrapper immutable, so its target cannot be replaced later.
        super(ic, false);
        this.commitHandler = commitHandler;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags,
                                 Bundle opts) {
        CommitRequest commitRequest = null;

        // InputContentInfo exists only from API 25; a null info or an older device gives the
        // handler a null request.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            commitRequest = new CommitRequest(17, new InputContentInfoWrapper(inputContentInfo));
        }

        boolean handled = commitHandler.handleCommit(commitRequest, flags, opts);

        if (handled) {
            return true;
        }

        return super.commitContent(inputContentInfo, flags, opts);
    }
}
