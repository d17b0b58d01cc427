package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The kotlinx dispatchers under the names the code reads.
 */
public final class Dispatchers {
    private Dispatchers() {
    }

    public static final CoroutineDispatcher BACKGROUND = kotlinx.coroutines.Dispatchers.getIO();
    public static final CoroutineDispatcher DEFAULT = kotlinx.coroutines.Dispatchers.getDefault();
}
