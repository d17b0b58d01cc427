package io;

import kotlin.jdk7.AutoCloseableKt;

/**
 * Kotlin's use { } closing step: closes the resource, keeping the first failure.
 */
public final class CloseableKt {
    private CloseableKt() {
    }

    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        AutoCloseableKt.closeFinally(resource, cause);
    }
}
