package app.provider;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

public final class CacheProvider {
    public static final CacheProvider INSTANCE = new CacheProvider();

    public PackageManagerWrapper cache = null;

    public static PackageManagerWrapper getCache(Context context) {
        // Locking on INSTANCE makes the null check and creation one step, so concurrent first
        // calls build just one PackageManagerWrapper.
        synchronized (INSTANCE) {
            if (INSTANCE.cache == null) {
                // The given context is used only when getApplicationContext returns null.
                Context appContext = context.getApplicationContext() != null
                        ? context.getApplicationContext()
                        : context;

                INSTANCE.cache = new PackageManagerWrapper(appContext);
            }
            return INSTANCE.cache;
        }
    }
}
