/*
 * Builds the App's Hilt components by hand, the way Hilt's managers do. The activity-retained
 * component comes from the application, the activity component from it, and the fragment component
 * from that, each through an entry point on its parent's builder; a service component is built
 * from the application. A view-model component is then built with a seeded SavedStateHandle, and
 * every listed view model class must have a provider that yields an instance of it. The second
 * test starts MainActivity for real and checks injection in the activity and in the start fragment
 * of its navigation host.
 */
package app.di;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.SavedStateHandle;

import app.coroutines.AboutViewModel;
import app.coroutines.HomeViewModel;
import app.coroutines.MentionCounterViewModel;
import app.coroutines.MentionSortViewModel;
import app.coroutines.PilgrimagesViewModel;
import app.coroutines.PreferencesViewModel;
import app.coroutines.ProfileViewModel;
import app.coroutines.QuranViewModel;
import app.coroutines.SessionViewModel;
import app.coroutines.SyncViewModel;
import app.coroutines.ThemeViewModel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dortania.salawatcount.App;
import com.dortania.salawatcount.ui.MainActivity;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The App's components, walked as Hilt's activity, fragment, view-model and service managers walk
 * them: each level's builder, and a view model of every class the screens ask for.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
    @Test
    public void componentsHandOnToEachOtherAndBuildEveryViewModel() {
        App app = (App) RuntimeEnvironment.getApplication();
        // generatedComponent must return the same instance on each call, so every lookup shares
        // one singleton graph.
        assertSame(app.generatedComponent(), app.generatedComponent());

        // Each level can only be built from its parent, so the order retained, activity, fragment
        // is required.
        ActivityRetainedComponent retained = EntryPoints.get(app, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.class)
            .retainedComponentBuilder().build();
        ActivityComponent activity = EntryPoints.get(retained, ActivityComponentManager.ActivityComponentBuilderEntryPoint.class)
            .activityComponentBuilder().build();
        FragmentComponent fragment = EntryPoints.get(activity, FragmentComponentManager.FragmentComponentBuilderEntryPoint.class)
            .fragmentComponentBuilder().build();
        // A non-null factory shows the fragment component exposes what Hilt's fragment view model
        // factory reads.
        assertTrue(EntryPoints.get(fragment, DefaultViewModelFactories.FragmentEntryPoint.class).getHiltInternalFactoryFactory() != null);
        ServiceComponent service = EntryPoints.get(app, ServiceComponentManager.ServiceComponentBuilderEntryPoint.class)
            .serviceComponentBuilder().build();
        // This graph types its service component as ScopeHolder.
        assertTrue(service instanceof ScopeHolder);

        // The handle is seeded with suraId 1 and name Sura 1, matching the first sura in the
        // bundled texts, for view models that read those keys.
        Map<String, Object> args = new HashMap<>();
        args.put("suraId", 1);
        args.put("name", "Sura 1");
        // The retained component is passed as ServiceModule, the parent type ViewModelBuilder
        // takes.
        Object viewModels = new ComponentBuilders.ViewModelBuilder((ApplicationComponent) app.generatedComponent(), (ServiceModule) retained)
            .savedStateHandle(new SavedStateHandle(args)).build();
        // The map is keyed by view model class, and each value is a Provider whose get builds the
        // instance checked below.
        Map map = EntryPoints.get(viewModels, HiltViewModelFactory.ViewModelFactoriesEntryPoint.class).getHiltViewModelMap();
        Class[] screens = {HomeViewModel.class, AboutViewModel.class, SyncViewModel.class, MentionCounterViewModel.class,
            ThemeViewModel.class, PilgrimagesViewModel.class, QuranViewModel.class, PreferencesViewModel.class,
            SessionViewModel.class, MentionSortViewModel.class, ProfileViewModel.class};
        // The class name is the assertion message, so a failure names the view model that could
        // not be built.
        for (Class screen : screens) {
            assertTrue(screen.getName(), screen.isInstance(((Provider) map.get(screen)).get()));
        }
    }

    @Test
    public void mainActivityAndItsStartFragmentAreInjected() {
        // setup drives the activity through create, start and resume, so injection and the start
        // destination are in place before the checks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.reviewManager != null && activity.inAppUpdateManager != null);
        assertTrue(new ViewModelProvider(activity).get(SyncViewModel.class) != null);
        // The activity's first fragment is the navigation host, and its child fragment manager
        // holds the start destination.
        Fragment host = activity.getSupportFragmentManager().getFragments().get(0);
        Fragment start = host.getChildFragmentManager().getFragments().get(0);
        // Requesting AboutViewModel from the start fragment shows view model creation works at
        // fragment level too; the message names the fragment class on failure.
        assertTrue(start.getClass().getName(), new ViewModelProvider(start).get(AboutViewModel.class) != null);
    }
}
