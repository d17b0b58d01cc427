/*
 * Holds the counter fragment's MentionId navigation argument in a map, which fromBundle fills from
 * a Bundle. Equality, hashing and the text form all use that one value. MentionSpinnerListener
 * writes the same "MentionId" key into the bundle it navigates with, and the action and click
 * listeners read it back through getMentionId.
 */
package app.fragment.coroutine;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class MentionCounterFragmentArgs implements NavArgs {
    public final HashMap values;

    /**
     * An instance built this way has no MentionId until fromBundle stores one, and getMentionId
     * fails until then.
     */
    public MentionCounterFragmentArgs() {
        this.values = new HashMap();
    }

    @SuppressWarnings("unchecked")
    public static MentionCounterFragmentArgs fromBundle(
            Bundle bundle) {
        MentionCounterFragmentArgs __result = new MentionCounterFragmentArgs();
        // Setting the class loader before reading lets the bundle unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(MentionCounterFragmentArgs.class.getClassLoader());
        // A missing key is an error because the argument has no default; Bundle.getInt would
        // otherwise quietly return 0.
        if (bundle.containsKey("MentionId")) {
            int mentionId;
            mentionId = bundle.getInt("MentionId");
            __result.values.put("MentionId", mentionId);
        } else {
            throw new IllegalArgumentException("Required argument \"MentionId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public int getMentionId() {
        // Unboxing the stored value throws NullPointerException when the key is absent.
        return (int) values.get("MentionId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MentionCounterFragmentArgs that = (MentionCounterFragmentArgs) object;
        if (values.containsKey("MentionId") != that.values.containsKey("MentionId")) {
            return false;
        }
        if (getMentionId() != that.getMentionId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: MentionId 5 gives 31 × 1 + 5 = 36.
        result = 31 * result + getMentionId();
        return result;
    }

    @Override
    public String toString() {
        return "MentionCounterFragmentArgs{"
                + "MentionId=" + getMentionId()
                + "}";
    }
}
