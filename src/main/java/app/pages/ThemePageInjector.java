package app.pages;

/** Entry point of PilgrimagesFragment on the fragment component (app.di.AppComponent); it injects no fields. */
public interface ThemePageInjector {
}
