/*
 * Passes fragment requests for view-model factories to the activity-level repository module, so a
 * fragment resolves view models through the same class-name key set and view-model builder as its
 * activity.
 */
package app.di;

import app.pages.AboutPageInjector;
import app.pages.AyaPageInjector;
import app.pages.HistoryPageInjector;
import app.pages.MentionsPageInjector;
import app.pages.QuranPageInjector;
import app.pages.SettingsPageInjector;
import app.pages.SoundsPageInjector;
import app.pages.SuraPageInjector;
import app.pages.ThemePageInjector;
import app.screens.CounterScreenInjector;
import app.screens.MainScreenInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One object implements every screen and page injector interface. It shares the application
 * component and the repository module.
 * (The fragment component.)
 */
public final class AppComponent implements MainScreenInjector, CounterScreenInjector, AboutPageInjector, AyaPageInjector, HistoryPageInjector, MentionsPageInjector, QuranPageInjector, SettingsPageInjector, SoundsPageInjector, SuraPageInjector, ThemePageInjector, DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent, FragmentComponent {
    public final ApplicationComponent applicationComponent;
    public final RepositoryModule repositoryModule;

    public AppComponent(ApplicationComponent applicationComponent, RepositoryModule repositoryModule) {
        this.applicationComponent = applicationComponent;
        this.repositoryModule = repositoryModule;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Nothing is cached here. RepositoryModule builds a new key map and factory on each call,
        // so repeated requests return distinct but equivalent factories.
        return this.repositoryModule.getHiltInternalFactoryFactory();
    }
}
