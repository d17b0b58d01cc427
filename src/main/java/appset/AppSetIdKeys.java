/*
 * Declares the app set ID feature, named "app_set_id" at version 1, and an array holding it for
 * calls that take a list of features.
 */
package appset;

import com.google.android.gms.common.Feature;

public abstract class AppSetIdKeys {
    public static final Feature appSetIdKey = new Feature("app_set_id", 1L);

    public static final Feature[] appSetIdKeys = {AppSetIdKeys.appSetIdKey};
}
