/*
 * Builds one view model per get() call, choosing the type by providerIndex from 0 to 10.
 * Repositories come from the DataSourceModule this provider belongs to; the application context
 * and the shared counter state come from the application component. Nothing is cached, so two
 * calls with the same index give two distinct view models, each with its own repository wrappers.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.bridge.CallbackHolder;

import app.coroutines.AboutViewModel;
import app.coroutines.HomeViewModel;
import app.coroutines.MentionCounterViewModel;
import app.coroutines.PilgrimagesViewModel;
import app.coroutines.PreferencesViewModel;
import app.coroutines.ProfileViewModel;
import app.coroutines.QuranViewModel;
import app.coroutines.SessionViewModel;
import app.coroutines.SyncViewModel;
import app.coroutines.ThemeViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.coroutines.MentionSortViewModel;

public final class FactoryProvider implements Provider {
    public final ApplicationComponent applicationComponent;
    public final DataSourceModule dataModule;
    public final int providerIndex;

    public FactoryProvider(ApplicationComponent applicationComponent, DataSourceModule dataModule, int providerIndex) {
        this.applicationComponent = applicationComponent;
        this.dataModule = dataModule;
        this.providerIndex = providerIndex;
    }

    @Override
    public final Object get() {
        ApplicationComponent component = this.applicationComponent;
        DataSourceModule module = this.dataModule;
        // These case numbers must match the indexes DataSourceModule pairs with its class-name
        // keys. Renumbering only one side would build the wrong view model for a key.
        switch(this.providerIndex) {
            case 0: {
                return new HomeViewModel(module.quoteRepository());
            }

            case 1: {
                return new AboutViewModel(module.storeRepository());
            }

            case 2: {
                CallbackHolder quotes = module.quoteRepository();
                CallbackHolder store = module.storeRepository();
                // This is the application context, not an activity. The provides check throws if
                // it is null, after both repositories were already built.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.application);
                Preconditions.checkNotNullFromProvides(context);
                return new SyncViewModel(quotes, store, context);
            }

            case 3: {
                CallbackHolder quotes = module.quoteRepository();
                CallbackHolder store = module.storeRepository();
                // apiService is SingletonProvider index 2, the single StateHolder. This view model
                // and the floating counter service therefore see the same overlay state.
                StateHolder stateHolder = (StateHolder)component.apiService.get();
                return new MentionCounterViewModel(quotes, store, stateHolder);
            }

            case 4: {
                CallbackHolder store = module.storeRepository();
                // ThemeViewModel and PilgrimagesViewModel each get a separate quranRepository()
                // result over the same aya DAO.
                CallbackHolder quran = module.quranRepository();
                return new ThemeViewModel(store, quran);
            }

            case 5: {
                CallbackHolder quran = module.quranRepository();
                return new PilgrimagesViewModel(quran);
            }

            case 6: {
                CallbackHolder mentions = module.mentionRepository();
                return new QuranViewModel(mentions);
            }

            case 7: {
                CallbackHolder store = module.storeRepository();
                return new PreferencesViewModel(store);
            }

            case 8: {
                CallbackHolder quotes = module.quoteRepository();
                CallbackHolder store = module.storeRepository();
                return new SessionViewModel(quotes, store);
            }

            case 9: {
                CallbackHolder store = module.storeRepository();
                return new MentionSortViewModel(store);
            }

            case 10: {
                CallbackHolder store = module.storeRepository();
                CallbackHolder mentions = module.mentionRepository();
                // This is the only case that passes the view-model scope's SavedStateHandle.
                SavedStateHandle savedState = module.savedState;
                return new ProfileViewModel(store, mentions, savedState);
            }

            default: {
                // For example, index 11 throws AssertionError(11). DataSourceModule only creates
                // indexes 0 to 10.
                throw new AssertionError(this.providerIndex);
            }
        }
    }
}
