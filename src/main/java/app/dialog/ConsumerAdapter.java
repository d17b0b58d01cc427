/*
 * Adapts a Kotlin two-argument function to BiConsumer. Kind 0 casts the function to MapCollector,
 * and any other kind casts it to ImageBinder. Both arguments are passed through unchanged and the
 * function's return value is dropped.
 */
package app.dialog;

import app.callbacks.MapCollector;

import kotlin.jvm.functions.Function2;

import java.util.function.BiConsumer;

public final class ConsumerAdapter implements BiConsumer {
    public final int kind;
    public final Function2 function;

    public ConsumerAdapter(Function2 function, int i) {
        this.kind = i;
        this.function = function;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The kind must match the function's real class, or the cast throws ClassCastException
        // when accept runs.
        switch (this.kind) {
            case 0:
                ((MapCollector) this.function).invoke(obj, obj2);
                return;
            case 1:
                ((ImageBinder) this.function).invoke(obj, obj2);
                return;
            default:
                ((ImageBinder) this.function).invoke(obj, obj2);
                return;
        }
    }
}
