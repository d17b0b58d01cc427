/*
 * Routes rich content commits from an input method through a listener before the default handling.
 * On API 25 and later, the platform info is wrapped in the compat type the listener expects.
 */
package content.input;

import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

/**
 * Wraps an input connection so content commits reach the commit listener first; only unhandled
 * commits go to the wrapped connection.
 */
public final class CommitContentConnection extends InputConnectionWrapper {
    public final OnCommitContentListener commitHandler;

    public CommitContentConnection(InputConnection ic, OnCommitContentListener commitHandler) {
        // Passing false makes the wrapped target fixed for this wrapper's lifetime.
        super(ic, false);
        this.commitHandler = commitHandler;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags,
                                 Bundle opts) {
        InputContentInfoCompat commitRequest = null;

        // Below API 25, or with null info, the listener receives null instead of a compat object.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            commitRequest = InputContentInfoCompat.wrap(inputContentInfo);
        }

        boolean handled = commitHandler.onCommitContent(commitRequest, flags, opts);

        if (handled) {
            return true;
        }

        // Reached only when the listener returned false, so the wrapped connection handles the
        // commit.
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
