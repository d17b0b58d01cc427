package appset;

import common.AppSetKey;

public abstract class AppSetIdKeys {
    public static final AppSetKey appSetIdKey = new AppSetKey("app_set_id");

    /**
     * Holds only appSetIdKey.
     */
    public static final AppSetKey[] appSetIdKeys = {AppSetIdKeys.appSetIdKey};
}
