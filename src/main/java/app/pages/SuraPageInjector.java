package app.pages;

/** Entry point of SuraFragment on the fragment component (app.di.AppComponent); it injects no fields. */
public interface SuraPageInjector {
}
