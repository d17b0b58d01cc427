/*
 * Reads the pilgrimage screen's required arguments out of a Bundle and exposes them through typed
 * getters. fromBundle is the only way to fill an instance. It checks the id first, then the name,
 * and throws IllegalArgumentException for a missing key or a null name. equals and toString
 * compare and print the two stored values.
 */
package app.fragment.coroutine;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for the pilgrimage screen, keyed "pilgrimageId" and "name". The keys match
 * those written by ActionPilgrimagesToPilgrimageArgs.getArguments.
 */
public final class PilgrimageFragmentArgs implements NavArgs {
    /**
     * After a successful fromBundle, holds an Integer under "pilgrimageId" and a non-null String
     * under "name".
     */
    public final HashMap values = new HashMap();

    public static PilgrimageFragmentArgs fromBundle(Bundle bundle) {
        PilgrimageFragmentArgs pilgrimageFragmentArgs = new PilgrimageFragmentArgs();
        // The class loader is set before any value is read from the bundle.
        bundle.setClassLoader(PilgrimageFragmentArgs.class.getClassLoader());
        // Checks run in order, so a bundle missing both keys reports the id, and only a bundle
        // with an id gets as far as the name checks.
        if (bundle.containsKey("pilgrimageId")) {
            pilgrimageFragmentArgs.values.put("pilgrimageId", Integer.valueOf(bundle.getInt("pilgrimageId")));
            if (bundle.containsKey("name")) {
                String string = bundle.getString("name");
                // A present but null name is rejected with a message of its own, separate from a
                // missing key.
                if (string != null) {
                    pilgrimageFragmentArgs.values.put("name", string);
                    return pilgrimageFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"pilgrimageId\" is missing and does not have an android:defaultValue");
    }

    public final String getName() {
        return (String) this.values.get("name");
    }

    public final int getPilgrimageId() {
        return ((Integer) this.values.get("pilgrimageId")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PilgrimageFragmentArgs.class != obj.getClass()) {
            return false;
        }
        PilgrimageFragmentArgs pilgrimageFragmentArgs = (PilgrimageFragmentArgs) obj;
        if (this.values.containsKey("pilgrimageId") != pilgrimageFragmentArgs.values.containsKey("pilgrimageId") || getPilgrimageId() != pilgrimageFragmentArgs.getPilgrimageId() || this.values.containsKey("name") != pilgrimageFragmentArgs.values.containsKey("name")) {
            return false;
        }
        if (getName() == null ? pilgrimageFragmentArgs.getName() == null : getName().equals(pilgrimageFragmentArgs.getName())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Unlike the action classes, no action id is added. For id 5 and a null name this gives
        // (5+31)*31 = 1116.
        return ((getPilgrimageId() + 31) * 31) + (getName() != null ? getName().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PilgrimageFragmentArgs{pilgrimageId=" + getPilgrimageId() + ", name=" + getName() + "}";
    }
}
