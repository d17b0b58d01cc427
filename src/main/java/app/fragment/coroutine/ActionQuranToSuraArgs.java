/*
 * Carries a sura id and name as a NavDirections action for the move from the Quran list to one
 * sura. It works like the pilgrimage action: the values map is filled once in the constructor,
 * copied key by key into a Bundle by getArguments, and read back through getSuraId and getName for
 * equality, hashing and printing.
 */
package app.fragment.coroutine;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class ActionQuranToSuraArgs implements NavDirections {
    /**
     * Always holds "suraId" as an Integer and "name" as a non-null String once construction
     * succeeds.
     */
    public final HashMap values = new HashMap();

    public ActionQuranToSuraArgs(int suraId, String name) {
        this.values.put("suraId", Integer.valueOf(suraId));
        if (name != null) {
            this.values.put("name", name);
            return;
        }
        // A null name fails construction, so callers never receive an action without a name.
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final int getActionId() {
        // The same id is also mixed into hashCode, so two actions with equal arguments hash alike.
        return 2131296332;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("suraId")) {
            bundle.putInt("suraId", ((Integer) this.values.get("suraId")).intValue());
        }
        if (this.values.containsKey("name")) {
            bundle.putString("name", (String) this.values.get("name"));
        }
        return bundle;
    }

    public final String getName() {
        return (String) this.values.get("name");
    }

    public final int getSuraId() {
        return ((Integer) this.values.get("suraId")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionQuranToSuraArgs.class != obj.getClass()) {
            return false;
        }
        ActionQuranToSuraArgs actionQuranToSuraArgs = (ActionQuranToSuraArgs) obj;
        // Compares key presence first, then the id by value. The name comparison below treats two
        // nulls as equal.
        if (this.values.containsKey("suraId") != actionQuranToSuraArgs.values.containsKey("suraId") || getSuraId() != actionQuranToSuraArgs.getSuraId() || this.values.containsKey("name") != actionQuranToSuraArgs.values.containsKey("name")) {
            return false;
        }
        if (getName() == null ? actionQuranToSuraArgs.getName() == null : getName().equals(actionQuranToSuraArgs.getName())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For suraId 1 and name "a" (hash 97), the part before the action id is ((1+31)*31 +
        // 97)*31 = 33759.
        return (((((getSuraId() + 31) * 31) + (getName() != null ? getName().hashCode() : 0)) * 31) + 2131296332);
    }

    @Override
    public final String toString() {
        return "ActionQuranFragmentToSuraFragment(actionId=" + getActionId() + "){suraId=" + getSuraId() + ", name=" + getName() + "}";
    }
}
