/*
 * Carries a pilgrimage id and name as a NavDirections action, so a NavController can read both the
 * action id and the argument bundle from one object. The constructor fills the values map,
 * getArguments copies each stored key into a fresh Bundle, and equals, hashCode and toString read
 * the values back through the typed getters.
 */
package app.fragment.coroutine;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Outgoing arguments from the pilgrimages list to one pilgrimage. getArguments writes the same keys that
 * PilgrimageFragmentArgs.fromBundle requires.
 */
public final class ActionPilgrimagesToPilgrimageArgs implements NavDirections {
    /**
     * Maps each bundle key to its argument. The constructor always stores both keys, so the
     * containsKey checks and the unboxing getters below do not meet a missing entry.
     */
    public final HashMap values = new HashMap();

    public ActionPilgrimagesToPilgrimageArgs(int pilgrimageId, String name) {
        this.values.put("pilgrimageId", Integer.valueOf(pilgrimageId));
        if (name != null) {
            this.values.put("name", name);
            return;
        }
        // A null name is refused here. The id is already in the map, but the half-built object is
        // never returned.
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final int getActionId() {
        return 2131296331;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each key is copied only if present, so the bundle holds exactly what the map holds: an
        // int under "pilgrimageId" and a String under "name".
        if (this.values.containsKey("pilgrimageId")) {
            bundle.putInt("pilgrimageId", ((Integer) this.values.get("pilgrimageId")).intValue());
        }
        if (this.values.containsKey("name")) {
            bundle.putString("name", (String) this.values.get("name"));
        }
        return bundle;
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
        if (obj == null || ActionPilgrimagesToPilgrimageArgs.class != obj.getClass()) {
            return false;
        }
        ActionPilgrimagesToPilgrimageArgs actionPilgrimagesToPilgrimageArgs = (ActionPilgrimagesToPilgrimageArgs) obj;
        // Two instances are equal only if they hold the same keys and the same id, and, checked
        // below, names that are both null or equal by String.equals.
        if (this.values.containsKey("pilgrimageId") != actionPilgrimagesToPilgrimageArgs.values.containsKey("pilgrimageId") || getPilgrimageId() != actionPilgrimagesToPilgrimageArgs.getPilgrimageId() || this.values.containsKey("name") != actionPilgrimagesToPilgrimageArgs.values.containsKey("name")) {
            return false;
        }
        if (getName() == null ? actionPilgrimagesToPilgrimageArgs.getName() == null : getName().equals(actionPilgrimagesToPilgrimageArgs.getName())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the id, the name's hash (0 when null) and the action id together with multiplier
        // 31. For id 5 and a null name, the part before the action id is (5+31)*31*31 = 34596. Int
        // overflow wraps silently.
        return (((((getPilgrimageId() + 31) * 31) + (getName() != null ? getName().hashCode() : 0)) * 31) + 2131296331);
    }

    @Override
    public final String toString() {
        return "ActionPilgrimagesFragmentToPilgrimageFragment(actionId=" + getActionId() + "){pilgrimageId=" + getPilgrimageId() + ", name=" + getName() + "}";
    }
}
