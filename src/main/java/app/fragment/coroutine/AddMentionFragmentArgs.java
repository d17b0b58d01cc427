/*
 * Holds the navigation arguments for the add-mention screen as a map with one key, "mentionId",
 * which only fromBundle fills. fromBundle rejects a bundle that lacks that key, and the getter,
 * equality, hash and text form all read that single int back.
 */
package app.fragment.coroutine;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class AddMentionFragmentArgs implements NavArgs {
    /**
     * getMentionId needs the key to be present because it unboxes the stored Integer, and only
     * fromBundle puts the key here.
     */
    public final HashMap values = new HashMap();

    public static AddMentionFragmentArgs fromBundle(Bundle bundle) {
        AddMentionFragmentArgs mentionFragmentArgs = new AddMentionFragmentArgs();
        // The class loader is set before any value is read from the bundle. A bundle without
        // "mentionId" throws IllegalArgumentException and never yields a default.
        bundle.setClassLoader(AddMentionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("mentionId")) {
            mentionFragmentArgs.values.put("mentionId", Integer.valueOf(bundle.getInt("mentionId")));
            return mentionFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"mentionId\" is missing and does not have an android:defaultValue");
    }

    public final int getMentionId() {
        return ((Integer) values.get("mentionId"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AddMentionFragmentArgs mentionFragmentArgs = (AddMentionFragmentArgs) obj;
        // Two instances differ if only one of them holds the key; otherwise their ids are
        // compared.
        if (values.containsKey("mentionId") != mentionFragmentArgs.values.containsKey("mentionId")) {
            return false;
        }
        return getMentionId() == mentionFragmentArgs.getMentionId();
    }

    @Override
    public final int hashCode() {
        // The hash is a fixed 31 plus the id, so id 8 hashes to 39, and equal args give equal
        // hashes.
        return 31 + getMentionId();
    }

    @Override
    public final String toString() {
        return "AddMentionFragmentArgs{"
                + "mentionId=" + getMentionId()
                + "}";
    }
}
