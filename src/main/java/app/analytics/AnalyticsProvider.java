package app.analytics;

/**
 * The app's analytics singleton (SingletonProvider case 3). Nothing reads it: the screens report to
 * YandexMetrica directly.
 */
public final class AnalyticsProvider {
}
