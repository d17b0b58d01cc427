package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * kotlinx launch as the code calls it: a null context means none, and the last argument (the
 * compiler's default-argument mask) is not needed.
 */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaultsMask) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /**
     * The context a launch runs in: the scope's context with the given one added.
     */
    public static CoroutineContext combineContext(CoroutineContext scopeContext, CoroutineContext added, boolean isNewCoroutine) {
        return scopeContext.plus(added);
    }
}
