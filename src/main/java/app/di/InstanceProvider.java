/*
 * Makes a new RetainedLifecycleImpl on each get(); the DoubleCheck in ServiceModule keeps the
 * first one.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class InstanceProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
