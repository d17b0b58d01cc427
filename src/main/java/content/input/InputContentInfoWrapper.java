/*
 * Implements ContentInfoSource by delegating each call to one platform InputContentInfo. That
 * object is either passed in as an Object or built from a content URI, a description and a link
 * URI.
 */
package content.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements ContentInfoSource {
    public final InputContentInfo info;

    public InputContentInfoWrapper(Object obj) {
        // The cast is unchecked, so any object that is not an InputContentInfo throws
        // ClassCastException here.
        this.info = (InputContentInfo) obj;
    }

    @Override
    public final void requestPermission() {
        this.info.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return this.info.getDescription();
    }

    @Override
    public final Object getInfoObject() {
        // Returns the wrapped platform object itself, for callers that need the framework type.
        return this.info;
    }

    @Override
    public final Uri getContentUri() {
        return this.info.getContentUri();
    }

    public InputContentInfoWrapper(Uri uri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(uri, description, linkUri);
    }
}
