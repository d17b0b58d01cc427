/*
 * Handles long presses on ItemAdapter rows by passing the row's current item to the adapter's
 * clickHandler. It keeps the holder rather than a position and asks it for
 * getBindingAdapterPosition at press time. Both kinds do the same work.
 */
package app.ui.adapters;

import android.view.View;

import app.actions.SettingsAction;

import androidx.recyclerview.widget.RecyclerView;

import runtime.NullChecks;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    /**
     * Kept so the position can be read at press time. It is the holder this listener was set on
     * during bind.
     */
    public final RecyclerView.ViewHolder holder;

    /**
     * The row's position and its item are both looked up only when the long click happens, so
     * items inserted or removed above the row since its bind are accounted for.
     */
    public ItemLongClickListener(RecyclerView.Adapter owner, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // NO_POSITION is returned while the row has no settled adapter position, for example right
        // after its item was removed, and such presses reach no handler.
        int position = this.holder.getBindingAdapterPosition();
        switch (this.kind) {
            case 0:
                ItemAdapter itemAdapter = (ItemAdapter) this.owner;
                // This cast requires clickHandler to be a SettingsAction or null; any other
                // Function1 throws ClassCastException here.
                SettingsAction settingsAction = (SettingsAction) itemAdapter.clickHandler;
                if (settingsAction != null && position != RecyclerView.NO_POSITION) {
                    Object obj = itemAdapter.differ.getCurrentList().get(position);
                    NullChecks.checkNotNullExpressionValue("get(...)", obj);
                    settingsAction.invoke(obj);
                    return true;
                }
                // Returning true even with no handler or no position consumes the long press, so
                // the view does not treat it as unhandled.
                return true;
            default:
                ItemAdapter itemAdapter2 = (ItemAdapter) this.owner;
                SettingsAction settingsAction2 = (SettingsAction) itemAdapter2.clickHandler;
                if (settingsAction2 != null && position != RecyclerView.NO_POSITION) {
                    Object obj2 = itemAdapter2.differ.getCurrentList().get(position);
                    NullChecks.checkNotNullExpressionValue("get(...)", obj2);
                    settingsAction2.invoke(obj2);
                    return true;
                }
                return true;
        }
    }
}
