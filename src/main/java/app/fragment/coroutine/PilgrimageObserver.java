/*
 * Collects two flows for the reading fragment. Kind 0 receives AppSettings, stores them on the
 * fragment and restyles every row of the adapter. Other kinds submit the emitted item list to the
 * adapter's differ. The appSettings stored here is what PilgrimagePopupClickListener reads for the
 * scroll speed.
 */
package app.fragment.coroutine;

import app.ui.adapters.ItemAdapter;
import com.dortania.salawatcount.ui.fragment.PilgrimageFragment;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import runtime.NullChecks;
import settings.AppSettings;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class PilgrimageObserver implements FlowCollector {
    public final int kind;
    public final PilgrimageFragment fragment;

    public PilgrimageObserver(PilgrimageFragment pilgrimageFragment, int kind) {
        this.kind = kind;
        this.fragment = pilgrimageFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                AppSettings appSetting = (AppSettings) obj;
                PilgrimageFragment pilgrimageFragment = this.fragment;
                // The fragment keeps the latest settings, so later actions can read them without
                // collecting the flow.
                pilgrimageFragment.appSettings = appSetting;

                ItemAdapter adapter = pilgrimageFragment.adapter;
                // The adapter must exist before the flow is collected, or this branch throws.
                if (adapter == null) {
                    NullChecks.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                NullChecks.checkNotNullParameter("setting", appSetting);
                adapter.textStyle = appSetting;
                // The rows are redrawn only after textStyle holds the new settings.
                adapter.notifyDataSetChanged();
                break;
            default:
                List items = (List) obj;
                ItemAdapter adapter2 = this.fragment.adapter;
                if (adapter2 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                // The emitted list is handed to the differ unchanged, and the settings branch
                // above never touches the list.
                adapter2.differ.submitList(items);
                break;
        }
        return Unit.INSTANCE;
    }
}
