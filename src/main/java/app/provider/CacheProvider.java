package app.provider;

import android.content.Context;

import storage.CacheStore;

public final class CacheProvider {
    public static final CacheProvider INSTANCE = new CacheProvider();

    public CacheStore cache = null;

    public static CacheStore getCache(Context context) {
        // Locking on INSTANCE makes the null check and creation one step, so concurrent first
        // calls build just one CacheStore.
        synchronized (INSTANCE) {
            if (INSTANCE.cache == null) {
                // The given context is used only when getApplicationContext returns null.
                Context appContext = context.getApplicationContext() != null
                        ? context.getApplicationContext()
                        : context;

                INSTANCE.cache = new CacheStore(appContext, false);
            }
            return INSTANCE.cache;
        }
    }
}
