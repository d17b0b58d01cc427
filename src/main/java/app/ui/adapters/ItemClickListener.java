/*
 * Passes a card click from CardAdapter to that adapter's clickHandler. The position is fixed when
 * onBindViewHolder creates the listener, while the item is read from items only at click time, so
 * items must still hold that index.
 */
package app.ui.adapters;

import android.view.View;

import app.fragment.coroutine.SearchRangeFunction;

import app.quran.Sura;

import pilgrimage.Pilgrimage;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click listener for CardAdapter rows. Kind 0 sends a Pilgrimage's id and title, and any other kind
 * sends a Sura's number and name.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast to CardAdapter on every click, so only a CardAdapter may be passed in.
     */
    public final RecyclerView.Adapter owner;
    public final int position;

    public ItemClickListener(RecyclerView.Adapter owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SearchRangeFunction searchRangeFunction;
        switch (this.kind) {
            case 0:
                CardAdapter cardAdapter = (CardAdapter) this.owner;
                searchRangeFunction = (SearchRangeFunction) cardAdapter.clickHandler;
                // A null handler makes the click a no-op.
                if (searchRangeFunction != null) {
                    searchRangeFunction.invoke(((Pilgrimage) cardAdapter.items.get(this.position)).id, ((Pilgrimage) cardAdapter.items.get(this.position)).title);
                    return;
                }
                return;
            default:
                CardAdapter cardAdapter2 = (CardAdapter) this.owner;
                searchRangeFunction = (SearchRangeFunction) cardAdapter2.clickHandler;
                if (searchRangeFunction != null) {
                    searchRangeFunction.invoke(((Sura) cardAdapter2.items.get(this.position)).number, ((Sura) cardAdapter2.items.get(this.position)).name);
                    return;
                }
                return;
        }
    }
}
