/*
 * Wraps a byte array as an IObjectWrapper; the constructor casts its argument to byte[].
 */
package app.wrapper;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class WrappedBytes extends IObjectWrapper.Stub {

    /**
     * Instantiates a new wrapped bytes.
     */
    public WrappedBytes(Object obj) {
        this.bytes = (byte[]) obj ;
    }

    public final byte[] bytes;
}
