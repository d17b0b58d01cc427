package app.screens;

/** Entry point of MentionCounterFragment on the fragment component (app.di.AppComponent); it injects no fields. */
public interface CounterScreenInjector {
}
