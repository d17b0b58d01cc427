package app.pages;

/** Entry point of SettingFragment on the fragment component (app.di.AppComponent); it injects no fields. */
public interface SettingsPageInjector {
}
