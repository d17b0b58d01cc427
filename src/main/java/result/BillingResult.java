package result;

/**
 * The outcome of a billing step: the store's response code (0 is success) and a text for the log.
 */
public final class BillingResult {
    public final int responseCode;
    public final String message;

    public BillingResult(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response " + responseCode + ")";
    }
}
