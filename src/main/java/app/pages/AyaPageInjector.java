package app.pages;

/** Entry point of PilgrimageFragment on the fragment component (app.di.AppComponent); it injects no fields. */
public interface AyaPageInjector {
}
