/*
 * Acts as the view-model-scoped component. It maps eleven view-model class names to
 * FactoryProvider instances and builds the repository wrappers those view models take. A lookup
 * runs FactoryProvider.get(), which calls back into the repository methods here; they in turn pull
 * the external database, the mention DAO and the settings repository from the application
 * component. The SavedStateHandle given at construction is kept for the one view model that reads
 * it.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import com.dortania.salawatcount.data.database.ExternalDataBase;

import app.bridge.CallbackHolder;

import quran.QuranDao;
import app.mention.MentionDaoHolder;
import app.quotes.QuoteStore;
import sura.MentionDao;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import runtime.NullChecks;

/**
 * One provider per index is built eagerly. The repositories are created again on every call, while
 * the databases and DAOs come from the shared application component.
 * (The view-model component.)
 */
public final class DataSourceModule implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent, ViewModelComponent {
    /**
     * Passed only to ProfileViewModel (FactoryProvider case 10).
     */
    public final SavedStateHandle savedState;
    public final ApplicationComponent applicationComponent;
    /**
     * The index given to each FactoryProvider decides what it builds, not the field name. For
     * example, viewModelUpperQProvider has index 9 and so builds MentionSortViewModel.
     */
    public final FactoryProvider viewModelBProvider;
    public final FactoryProvider viewModelEProvider;
    public final FactoryProvider viewModelJProvider;
    public final FactoryProvider viewModelSProvider;
    public final FactoryProvider viewModelUProvider;
    public final FactoryProvider viewModelUpperAProvider;
    public final FactoryProvider viewModelUpperEProvider;
    public final FactoryProvider viewModelUpperGProvider;
    public final FactoryProvider viewModelUpperNProvider;
    public final FactoryProvider viewModelUpperQProvider;
    public final FactoryProvider viewModelUpperTProvider;

    public DataSourceModule(ApplicationComponent applicationComponent, ServiceModule serviceModule, SavedStateHandle savedState) {
        this.applicationComponent = applicationComponent;
        this.savedState = savedState;
        // These providers are not wrapped in DoubleCheck, so each get() on them makes a new view
        // model.
        this.viewModelBProvider = new FactoryProvider(applicationComponent, this, 0);
        this.viewModelEProvider = new FactoryProvider(applicationComponent, this, 1);
        this.viewModelJProvider = new FactoryProvider(applicationComponent, this, 2);
        this.viewModelSProvider = new FactoryProvider(applicationComponent, this, 3);
        this.viewModelUProvider = new FactoryProvider(applicationComponent, this, 4);
        this.viewModelUpperAProvider = new FactoryProvider(applicationComponent, this, 5);
        this.viewModelUpperEProvider = new FactoryProvider(applicationComponent, this, 6);
        this.viewModelUpperGProvider = new FactoryProvider(applicationComponent, this, 7);
        this.viewModelUpperNProvider = new FactoryProvider(applicationComponent, this, 8);
        this.viewModelUpperQProvider = new FactoryProvider(applicationComponent, this, 9);
        this.viewModelUpperTProvider = new FactoryProvider(applicationComponent, this, 10);
    }

    /** The view-model providers under the keys of RepositoryModule.getHiltInternalFactoryFactory(). */
    @Override
    public final Map getHiltViewModelMap() {
        // A new map is built on every call, sized for exactly the eleven entries put. The values
        // are providers, so no view model is created until one is looked up.
        return LazyClassKeyMap.of(MapBuilder.<String, Object>newMapBuilder(11)
            .put(app.coroutines.HomeViewModel.class.getName(), this.viewModelBProvider)
            .put(app.coroutines.AboutViewModel.class.getName(), this.viewModelEProvider)
            .put(app.coroutines.SyncViewModel.class.getName(), this.viewModelJProvider)
            .put(app.coroutines.MentionCounterViewModel.class.getName(), this.viewModelSProvider)
            .put(app.coroutines.ThemeViewModel.class.getName(), this.viewModelUProvider)
            .put(app.coroutines.PilgrimagesViewModel.class.getName(), this.viewModelUpperAProvider)
            .put(app.coroutines.QuranViewModel.class.getName(), this.viewModelUpperEProvider)
            .put(app.coroutines.PreferencesViewModel.class.getName(), this.viewModelUpperGProvider)
            .put(app.coroutines.SessionViewModel.class.getName(), this.viewModelUpperNProvider)
            .put(app.coroutines.MentionSortViewModel.class.getName(), this.viewModelUpperQProvider)
            .put(app.coroutines.ProfileViewModel.class.getName(), this.viewModelUpperTProvider)
            .build());
    }

    @Override
    public final Map getHiltViewModelAssistedMap() {
        // No view model is registered for assisted construction.
        return Collections.emptyMap();
    }

    /**
     * Wraps the DAO in a new QuoteStore and a single CallbackHolder layer. The other three
     * repository methods below nest two layers instead.
     */
    public final CallbackHolder quoteRepository() {
        // salawatDao is SingletonProvider index 6, the DAO taken from the single AppDataBase.
        MentionDaoHolder dao = (MentionDaoHolder)this.applicationComponent.salawatDao.get();
        QuoteStore store = new QuoteStore(dao);
        return new CallbackHolder(store);
    }

    public final CallbackHolder quranRepository() {
        ExternalDataBase dataBase = (ExternalDataBase)this.applicationComponent.externalDatabase.get();
        NullChecks.checkNotNullParameter("externalDataBase", dataBase);
        QuranDao dao = dataBase.ayaDao();
        // A null aya DAO makes this check throw before any wrapper is built.
        Preconditions.checkNotNullFromProvides(dao);
        CallbackHolder source = new CallbackHolder(dao);
        return new CallbackHolder(source);
    }

    /**
     * Same shape as quranRepository() but over the sura DAO. QuranViewModel and ProfileViewModel
     * receive it.
     */
    public final CallbackHolder mentionRepository() {
        ExternalDataBase dataBase = (ExternalDataBase)this.applicationComponent.externalDatabase.get();
        NullChecks.checkNotNullParameter("externalDataBase", dataBase);
        MentionDao dao = dataBase.suraDao();
        Preconditions.checkNotNullFromProvides(dao);
        CallbackHolder source = new CallbackHolder(dao);
        return new CallbackHolder(source);
    }

    public final CallbackHolder storeRepository() {
        // Each view model gets its own SettingsRepository, though all of them share one DataStore
        // and one Gson instance.
        CallbackHolder source = new CallbackHolder(this.applicationComponent.createViewModelFactory());
        return new CallbackHolder(source);
    }
}
