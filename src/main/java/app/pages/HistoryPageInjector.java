package app.pages;

/** Entry point of AddMentionFragment on the fragment component (app.di.AppComponent); it injects no fields. */
public interface HistoryPageInjector {
}
