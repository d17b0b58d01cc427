package app.pages;

/** Entry point of SelectMentionFragment on the fragment component (app.di.AppComponent); it injects no fields. */
public interface MentionsPageInjector {
}
