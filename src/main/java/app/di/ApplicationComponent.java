/*
 * Keeps the app-wide objects as Provider fields. Each field is a SingletonProvider index wrapped
 * in DoubleCheck, so the first get() builds the object and every later get() returns that same
 * instance. Other components in this package read these fields directly rather than going through
 * methods. What a field yields is set by its index, not its name: httpClient yields the
 * preferences DataStore and retrofit yields Gson, as the casts in createViewModelFactory show. It
 * also hands out builders for the activity-retained and service components.
 */
package app.di;

import androidx.datastore.core.DataStore;

import app.settings.SettingsRepository;

import com.dortania.salawatcount.App;
import com.google.gson.Gson;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Set;

/** The singleton component, created by the App. */
public final class ApplicationComponent implements ApplicationInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        GeneratedComponent, SingletonComponent {
    public final ApplicationContextModule application;
    public final Provider analyticsProvider;
    public final Provider apiService;
    public final Provider externalDatabase;
    public final Provider httpClient;
    public final Provider mentionDatabase;
    public final Provider salawatDao;
    public final Provider soundPlayer;
    public final Provider retrofit;
    public final Provider vibrationHelper;

    public final ApplicationComponent self;

    public ApplicationComponent(ApplicationContextModule application) {
        this.self = this;
        this.application = application;
        // Construction builds nothing. Each index only picks a case in SingletonProvider.get(),
        // and the object is made on the first get().
        this.httpClient = DoubleCheck.provider(new SingletonProvider(this, 0));
        this.retrofit = DoubleCheck.provider(new SingletonProvider(this, 1));
        this.apiService = DoubleCheck.provider(new SingletonProvider(this, 2));
        this.analyticsProvider = DoubleCheck.provider(new SingletonProvider(this, 3));
        // The assignment order does not matter. The cases that read other fields (4 reads
        // vibrationHelper, 6 reads mentionDatabase) run only at get() time, after the constructor
        // has set every field.
        this.vibrationHelper = DoubleCheck.provider(new SingletonProvider(this, 5));
        this.soundPlayer = DoubleCheck.provider(new SingletonProvider(this, 4));
        this.mentionDatabase = DoubleCheck.provider(new SingletonProvider(this, 7));
        this.salawatDao = DoubleCheck.provider(new SingletonProvider(this, 6));
        this.externalDatabase = DoubleCheck.provider(new SingletonProvider(this, 8));
    }

    /**
     * Returns a new SettingsRepository on every call over the single DataStore and Gson instances.
     * DataSourceModule.storeRepository() and ScopeHolder then wrap it in CallbackHolder layers.
     */
    public final SettingsRepository createViewModelFactory() {
        return new SettingsRepository((DataStore)this.httpClient.get(), (Gson)this.retrofit.get());
    }

    @Override
    public final void injectApp(App app) {
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder holding this component; the same holds for
        // serviceComponentBuilder() below.
        return new ComponentBuilders.ActivityRetainedBuilder(this);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ComponentBuilders.ServiceBuilder(this);
    }
}
