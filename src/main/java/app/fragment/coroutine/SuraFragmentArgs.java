/*
 * Holds the sura fragment's two required navigation arguments, an int suraId and a non-null String
 * name, in a map that fromBundle fills from a Bundle. Equality, hashing and the text form all use
 * both values, so two instances with the same id and name are equal.
 */
package app.fragment.coroutine;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class SuraFragmentArgs implements NavArgs {
    public final HashMap values;

    /**
     * An instance built this way starts empty, and getSuraId fails until fromBundle stores a
     * value.
     */
    public SuraFragmentArgs() {
        this.values = new HashMap();
    }

    @SuppressWarnings("unchecked")
    public static SuraFragmentArgs fromBundle(Bundle bundle) {
        SuraFragmentArgs __result = new SuraFragmentArgs();
        // Setting the class loader before reading lets the bundle unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(SuraFragmentArgs.class.getClassLoader());
        // A missing required key throws because neither argument has a default, and suraId is
        // checked first, so a bundle missing both reports suraId.
        if (bundle.containsKey("suraId")) {
            int suraId;
            suraId = bundle.getInt("suraId");
            __result.values.put("suraId", suraId);
        } else {
            throw new IllegalArgumentException("Required argument \"suraId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("name")) {
            String name;
            name = bundle.getString("name");
            // A name key present with a null value is rejected, so an instance from fromBundle
            // always holds a non-null name.
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("name", name);
        } else {
            throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }
    public int getSuraId() {
        // Unboxing throws NullPointerException when suraId was never stored.
        return (int) values.get("suraId");
    }

    public String getName() {
        return (String) values.get("name");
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
        SuraFragmentArgs that = (SuraFragmentArgs) object;
        if (values.containsKey("suraId") != that.values.containsKey("suraId")) {
            return false;
        }
        if (getSuraId() != that.getSuraId()) {
            return false;
        }
        if (values.containsKey("name") != that.values.containsKey("name")) {
            return false;
        }
        // Names are compared by content with equals, and two null names count as equal.
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + getSuraId();
        // Example: suraId 2 and a name with hash h give (31 × 1 + 2) × 31 + h = 1023 + h, and a
        // null name adds 0.
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SuraFragmentArgs{"
                + "suraId=" + getSuraId()
                + ", name=" + getName()
                + "}";
    }
}
