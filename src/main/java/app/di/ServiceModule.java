package app.di;

/**
 * Wraps InstanceProvider once at construction and keeps it in instanceProvider.
 */
public final class ServiceModule implements L2.a_2, L2.e, N2.a_2 {
    public final ApplicationComponent applicationComponent;
    public final O2.d_2 instanceProvider;

    public final ServiceModule self;

    public ServiceModule(ApplicationComponent applicationComponent) {
        this.self = this;
        this.applicationComponent = applicationComponent;
        this.instanceProvider = O2.a_2.a(new InstanceProvider());
    }
}
