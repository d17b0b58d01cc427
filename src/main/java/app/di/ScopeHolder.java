package app.di;


import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The service component: implements ViewInjector over the application component alone.
 */
public final class ScopeHolder implements GeneratedComponent, ServiceComponent {
    public final ApplicationComponent applicationComponent;

    public ScopeHolder(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

}
