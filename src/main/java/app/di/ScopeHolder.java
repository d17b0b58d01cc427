package app.di;

import app.views.ViewInjector;

/**
 * Implements ViewInjector over the application component alone.
 */
public final class ScopeHolder implements ViewInjector, N2.a_2 {
    public final ApplicationComponent applicationComponent;

    public ScopeHolder(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }
}
