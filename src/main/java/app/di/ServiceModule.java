/*
 * Acts as the activity-retained component: it keeps one lifecycle object for its whole lifetime
 * and creates builders for the activity components under it.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Wraps InstanceProvider once at construction and keeps it in instanceProvider.
 * (The activity-retained component.)
 */
public final class ServiceModule implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent, ActivityRetainedComponent {
    public final ApplicationComponent applicationComponent;
    public final Provider instanceProvider;

    public final ServiceModule self;

    public ServiceModule(ApplicationComponent applicationComponent) {
        this.self = this;
        this.applicationComponent = applicationComponent;
        // DoubleCheck makes the first get() create the lifecycle and return that same object
        // afterwards. Every call to getActivityRetainedLifecycle() on this component therefore
        // gets the same instance.
        this.instanceProvider = DoubleCheck.provider(new InstanceProvider());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Each call makes a new builder given the application component and this retained
        // component.
        return new ComponentBuilders.ActivityBuilder(this.applicationComponent, this);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast relies on InstanceProvider returning a RetainedLifecycleImpl.
        return (ActivityRetainedLifecycle) this.instanceProvider.get();
    }
}
