package setup;

/**
 * What a billing service connection needs once the store's service is bound: the helper (owner)
 * that goes on with the setup and the listener waiting for its result.
 */
public final class ConnectionListener {
    public final Object owner;
    public final Object listener;
    /** owner and listener under the names the service connection reads. */
    public final Object helper;
    public final Object setupListener;

    /** The number is the id R8 gave this lambda among the merged ones; only 9 is used. */
    public ConnectionListener(Object owner, int kind, Object listener) {
        this.owner = owner;
        this.listener = listener;
        this.helper = owner;
        this.setupListener = listener;
    }
}
