package app.wrapper;

import binder.BaseBinder;

public final class WrappedBytes extends BaseBinder {

    /**
     * Instantiates a new wrapped bytes.
     */
    public WrappedBytes(Object obj) {
        super("com.google.android.gms.dynamic.IObjectWrapper");
        // Casts without a check, so an argument that is not a byte[] throws ClassCastException
        // here.
        this.bytes = (byte[]) obj ;
    }

    public final byte[] bytes;
}
