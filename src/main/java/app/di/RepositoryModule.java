package app.di;

import java.util.Collections;
import java.util.Map;

import app.activities.MainActivityInjector;

/**
 * Holds the application component and the service module. It exposes itself through self.
 */
public final class RepositoryModule implements MainActivityInjector, K2.a_2, L2.g_2, N2.a_2 {
    public final ApplicationComponent applicationComponent;

    public final RepositoryModule self;

    public final ServiceModule serviceModule;

    public RepositoryModule(ApplicationComponent applicationComponent, ServiceModule serviceModule) {
        this.self = this;
        this.applicationComponent = applicationComponent;
        this.serviceModule = serviceModule;
    }

    public final d1.e buildFeatureFlags() {
        O2.c_2 builder = new O2.c_2(0);
        Boolean enabled = Boolean.TRUE;
        Map keys = builder.a;
        keys.put("p2.b", enabled);
        keys.put("p2.e", enabled);
        keys.put("p2.j", enabled);
        keys.put("p2.s", enabled);
        keys.put("p2.u", enabled);
        keys.put("p2.A", enabled);
        keys.put("p2.E", enabled);
        keys.put("p2.G", enabled);
        keys.put("p2.N", enabled);
        keys.put("p2.Q", enabled);
        keys.put("p2.T", enabled);
        // Every key maps to TRUE. With eleven entries the map is never empty, so the unmodifiable
        // view is always the one taken.
        return new d1.e(new O2.b_2(keys.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(keys)), new d1.e(this.applicationComponent, this.serviceModule, 25, false), 7, false);
    }
}
