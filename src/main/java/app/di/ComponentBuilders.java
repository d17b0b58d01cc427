/*
 * Supplies Hilt's builder interfaces with concrete builders, each of which builds one generated
 * component class from the parent components it was given. The chain runs from the application to
 * the activity-retained component (ServiceModule), then the activity component (RepositoryModule),
 * then the fragment component (AppComponent). The view-model builder also sits under
 * ServiceModule, and the service builder hangs off the application. Every seed method except
 * savedStateHandle returns the builder without storing its argument, so build depends only on the
 * constructor's parents.
 */
package app.di;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** The component builders that Hilt's managers ask the parent components for. */
public final class ComponentBuilders {
    /**
     * Private, so the class only groups the nested builders.
     */
    private ComponentBuilders() {
    }

    /** Builds the activity-retained component (ServiceModule). */
    public static final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
        /**
         * The root that every component built here is created against.
         */
        private final ApplicationComponent applicationComponent;

        public ActivityRetainedBuilder(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        /**
         * The holder is dropped; the built ServiceModule receives only the application component.
         */
        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Each call creates a new ServiceModule, so calling build twice yields two separate
            // components.
            return new ServiceModule(this.applicationComponent);
        }
    }

    /** Builds the activity component (RepositoryModule). */
    public static final class ActivityBuilder implements ActivityComponentBuilder {
        private final ApplicationComponent applicationComponent;
        /**
         * The activity-retained parent, handed with the application component to each
         * RepositoryModule.
         */
        private final ServiceModule serviceModule;

        public ActivityBuilder(ApplicationComponent applicationComponent, ServiceModule serviceModule) {
            this.applicationComponent = applicationComponent;
            this.serviceModule = serviceModule;
        }

        /**
         * The activity is not kept; RepositoryModule is built from the two parents alone.
         */
        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            return this;
        }

        @Override
        public ActivityComponent build() {
            return new RepositoryModule(this.applicationComponent, this.serviceModule);
        }
    }

    /** Builds the fragment component (AppComponent). */
    public static final class FragmentBuilder implements FragmentComponentBuilder {
        private final ApplicationComponent applicationComponent;
        /**
         * The activity component under which this fragment component is created.
         */
        private final RepositoryModule repositoryModule;

        public FragmentBuilder(ApplicationComponent applicationComponent, RepositoryModule repositoryModule) {
            this.applicationComponent = applicationComponent;
            this.repositoryModule = repositoryModule;
        }

        /**
         * The fragment argument is ignored; AppComponent receives only its two parents.
         */
        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            return this;
        }

        @Override
        public FragmentComponent build() {
            return new AppComponent(this.applicationComponent, this.repositoryModule);
        }
    }

    /** Builds the view-model component (DataSourceModule) with the view model's SavedStateHandle. */
    public static final class ViewModelBuilder implements ViewModelComponentBuilder {
        private final ApplicationComponent applicationComponent;
        private final ServiceModule serviceModule;
        /**
         * Not final: savedStateHandle sets it after construction. If build runs first,
         * DataSourceModule receives null.
         */
        private SavedStateHandle savedStateHandle;

        public ViewModelBuilder(ApplicationComponent applicationComponent, ServiceModule serviceModule) {
            this.applicationComponent = applicationComponent;
            this.serviceModule = serviceModule;
        }

        /**
         * Must be called before build for the handle to reach DataSourceModule; a later call does
         * not change a component already built.
         */
        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        /**
         * The lifecycle is discarded and never reaches DataSourceModule.
         */
        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            return this;
        }

        @Override
        public ViewModelComponent build() {
            return new DataSourceModule(this.applicationComponent, this.serviceModule, this.savedStateHandle);
        }
    }

    /** Builds the service component (ScopeHolder). */
    public static final class ServiceBuilder implements ServiceComponentBuilder {
        private final ApplicationComponent applicationComponent;

        public ServiceBuilder(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        /**
         * The service is ignored; ScopeHolder is built from the application component only.
         */
        @Override
        public ServiceComponentBuilder service(Service service) {
            return this;
        }

        @Override
        public ServiceComponent build() {
            return new ScopeHolder(this.applicationComponent);
        }
    }
}
