/*
 * Collects two flows for the sura fragment in the same way PilgrimageObserver does for the reading
 * fragment. Kind 0 stores AppSettings in fragment.settings and applies them as the adapter's
 * textStyle before redrawing all rows. Any other kind submits the emitted list to the adapter's
 * differ. Each branch returns Unit.INSTANCE directly.
 */
package app.fragment.coroutine;

import app.ui.adapters.ItemAdapter;
import com.dortania.salawatcount.ui.fragment.SuraFragment;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import runtime.NullChecks;
import settings.AppSettings;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class SuraObserver implements FlowCollector {
    public final int kind;
    public final SuraFragment fragment;

    public SuraObserver(SuraFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                AppSettings appSetting = (AppSettings) obj;
                SuraFragment suraFragment = this.fragment;
                suraFragment.settings = appSetting;
                ItemAdapter adapter = suraFragment.adapter;
                // Emissions that arrive before the adapter exists throw instead of being dropped.
                if (adapter == null) {
                    NullChecks.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                NullChecks.checkNotNullParameter("setting", appSetting);
                adapter.textStyle = appSetting;
                // textStyle is set first, so every rebound row sees the new settings.
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            default:
                List items = (List) obj;
                ItemAdapter adapter2 = this.fragment.adapter;
                if (adapter2 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The emitted list is handed to the differ unchanged.
                adapter2.differ.submitList(items);
                return Unit.INSTANCE;
        }
    }
}
