package app.pages;

/** Entry point of QuranFragment on the fragment component (app.di.AppComponent); it injects no fields. */
public interface QuranPageInjector {
}
