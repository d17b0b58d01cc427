/*
 * Gives access to committed input content: its description, content and link URIs, the underlying
 * platform object, and a request for read permission.
 */
package content.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfoSource {
    ClipDescription getDescription();

    Uri getContentUri();

    Object getInfoObject();

    Uri getLinkUri();

    void requestPermission();
}
