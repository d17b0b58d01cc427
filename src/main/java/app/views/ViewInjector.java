package app.views;

import com.dortania.salawatcount.ui.service.FloatingMentionCounterService;

/** Members injection of the floating counter service (app.di.ScopeHolder, the service component). */
public interface ViewInjector {
    void injectFloatingMentionCounterService(FloatingMentionCounterService service);
}
