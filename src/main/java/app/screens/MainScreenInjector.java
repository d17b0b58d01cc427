package app.screens;

/** Entry point of MainFragment on the fragment component (app.di.AppComponent); it injects no fields. */
public interface MainScreenInjector {
}
