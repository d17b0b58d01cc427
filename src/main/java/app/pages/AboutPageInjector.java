package app.pages;

/** Entry point of TextOptionsBottomSheet on the fragment component (app.di.AppComponent); it injects no fields. */
public interface AboutPageInjector {
}
