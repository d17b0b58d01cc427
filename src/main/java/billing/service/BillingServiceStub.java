package billing.service;

/**
 * The service side of the store's billing interface; the app only makes sure the class is loaded
 * before it wraps the store's binder (loaded holds nothing).
 */
public final class BillingServiceStub {
    public static int loaded;

    private BillingServiceStub() {
    }
}
