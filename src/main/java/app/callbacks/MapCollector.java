package app.callbacks;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Run over the settings dialog's colour swatches (view, colour) before one is selected: it clears
 * each swatch's highlight. The kind is the one the callers pass (2).
 */
public final class MapCollector implements Function2 {
    public final int kind;

    public MapCollector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object view, Object color) {
        ((View) view).setBackground(null);
        return Unit.INSTANCE;
    }
}
