/*
 * Fills the floating counter service's fields on each injection. It builds new quote and settings
 * wrappers each time, and hands over the app's single counter state holder and sound player.
 */
package app.di;

import app.bridge.CallbackHolder;
import app.quotes.QuoteStore;
import app.mention.MentionDaoHolder;
import app.views.ViewInjector;

import com.dortania.salawatcount.ui.service.FloatingMentionCounterService;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Implements ViewInjector over the application component alone.
 * (The service component.)
 */
public final class ScopeHolder implements ViewInjector, GeneratedComponent, ServiceComponent {
    public final ApplicationComponent applicationComponent;

    public ScopeHolder(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    /** Sets the service's injected fields as its members injector would. */
    @Override
    public final void injectFloatingMentionCounterService(FloatingMentionCounterService service) {
        service.quoteStore = new CallbackHolder(new QuoteStore((MentionDaoHolder) this.applicationComponent.salawatDao.get()));
        // The same StateHolder singleton that MentionCounterViewModel receives, so the service and
        // that view model share one overlay state.
        service.counterStore = (StateHolder) this.applicationComponent.apiService.get();
        // Two CallbackHolder layers around a new SettingsRepository, the same shape as
        // DataSourceModule.storeRepository().
        service.counterProvider = new CallbackHolder(new CallbackHolder(this.applicationComponent.createViewModelFactory()));
        service.counterFeedbackHelper = (SoundPlayer) this.applicationComponent.soundPlayer.get();
    }
}
