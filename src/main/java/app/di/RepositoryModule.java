/*
 * Acts as the activity-level component. It injects MainActivity's review and update managers,
 * hands out fragment component builders, and supplies the view-model factory used by the activity
 * and its fragments. That factory pairs a set of eleven view-model class names with a builder
 * given the application component and the activity-retained ServiceModule.
 */
package app.di;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

import app.activities.MainActivityInjector;
import app.coroutines.AboutViewModel;
import app.coroutines.HomeViewModel;
import app.coroutines.MentionSortViewModel;
import app.coroutines.MentionCounterViewModel;
import app.coroutines.PilgrimagesViewModel;
import app.coroutines.PreferencesViewModel;
import app.coroutines.ProfileViewModel;
import app.coroutines.QuranViewModel;
import app.coroutines.SessionViewModel;
import app.coroutines.SyncViewModel;
import app.coroutines.ThemeViewModel;
import app.update.InAppUpdateManager;

import com.dortania.salawatcount.ui.MainActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import review.InAppReviewManager;

/**
 * Holds the application component and the service module. It exposes itself through self.
 * (The activity component.)
 */
public final class RepositoryModule implements MainActivityInjector, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, ActivityComponent {
    public final ApplicationComponent applicationComponent;

    public final RepositoryModule self;

    /**
     * The activity-retained component this activity component was built under. It is passed on to
     * every view-model builder.
     */
    public final ServiceModule serviceModule;

    public RepositoryModule(ApplicationComponent applicationComponent, ServiceModule serviceModule) {
        this.self = this;
        this.applicationComponent = applicationComponent;
        this.serviceModule = serviceModule;
    }

    // The keys are the view models that the fragments and MainActivity ask for (FactoryProvider builds them).
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // These eleven names are the same strings DataSourceModule.getHiltViewModelMap() uses as
        // keys. Adding a view model means adding it there, here, and as a case in FactoryProvider.
        MapBuilder builder = MapBuilder.newMapBuilder(11);
        Boolean enabled = Boolean.TRUE;
        builder.put(HomeViewModel.class.getName(), enabled);
        builder.put(AboutViewModel.class.getName(), enabled);
        builder.put(SyncViewModel.class.getName(), enabled);
        builder.put(MentionCounterViewModel.class.getName(), enabled);
        builder.put(ThemeViewModel.class.getName(), enabled);
        builder.put(PilgrimagesViewModel.class.getName(), enabled);
        builder.put(QuranViewModel.class.getName(), enabled);
        builder.put(PreferencesViewModel.class.getName(), enabled);
        builder.put(SessionViewModel.class.getName(), enabled);
        builder.put(MentionSortViewModel.class.getName(), enabled);
        builder.put(ProfileViewModel.class.getName(), enabled);
        Map keys = builder.build();
        // An empty map would be replaced by the shared empty map; otherwise the map is wrapped
        // read-only. A new factory and a new view-model builder are made on every call.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(keys.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(keys)), new ComponentBuilders.ViewModelBuilder(this.applicationComponent, this.serviceModule));
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder holding the application component and this activity
        // component.
        return new ComponentBuilders.FragmentBuilder(this.applicationComponent, this);
    }

    /** Sets MainActivity's injected fields as its members injector would. */
    @Override
    public final void injectMainActivity(MainActivity activity) {
        // Both managers get the application context rather than the activity. New instances are
        // made on every injection.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.applicationComponent.application);
        activity.reviewManager = new InAppReviewManager(context);
        activity.inAppUpdateManager = new InAppUpdateManager(context);
    }

}
