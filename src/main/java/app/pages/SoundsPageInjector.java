package app.pages;

/** Entry point of SelectMentionSortTypeBottomSheet on the fragment component (app.di.AppComponent); it injects no fields. */
public interface SoundsPageInjector {
}
