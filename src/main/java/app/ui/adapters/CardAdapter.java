/*
 * Feeds a RecyclerView with cards of one item type, chosen once by the constructor's kind and
 * never by the viewType the recycler passes in. onCreateViewHolder inflates that kind's layout,
 * checks that its child views exist and wraps them in a binding and holder. onBindViewHolder fills
 * the holder from items at the given position and attaches an ItemClickListener, which passes the
 * click on to clickHandler. Both items and clickHandler are public, caller-owned fields, and items
 * is read again on every count, bind and click.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.databinding.PilgrimageCardBinding;
import app.databinding.SuraCardBinding;

import app.quran.Sura;

import pilgrimage.Pilgrimage;

import kotlin.jvm.functions.Function2;

import runtime.NullChecks;

import util.Helpers;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

/**
 * items must be assigned before the recycler asks for a count, or getItemCount() throws a
 * NullPointerException. Kind 0 holds Pilgrimage and any other kind holds Sura.
 */
public final class CardAdapter extends RecyclerView.Adapter {
    /**
     * ItemClickListener casts this to SearchRangeFunction on each click, so any other Function2
     * type throws ClassCastException there, and null turns clicks into no-ops.
     */
    public Function2 clickHandler;
    public List items;
    /**
     * Fixed at construction; it picks the layout, the holder class, the item cast and the listener
     * kind in every method below.
     */
    public final int kind;

    public CardAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0:
                CardViewHolder cardViewHolder = (CardViewHolder) holder;
                PilgrimageCardBinding cardBinding = cardViewHolder.binding;
                // The item is read through the holder's adapter field, which onCreateViewHolder
                // set to this adapter.
                cardBinding.title.setText(((Pilgrimage) cardViewHolder.adapter.items.get(position)).title);
                // The position is captured now, at bind time, and ItemClickListener kind 0 reads a
                // Pilgrimage at that index when the card is clicked.
                cardBinding.root.setOnClickListener(new ItemClickListener(this, position, 0));
                return;
            default:
                DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
                SuraCardBinding ratingDialogBinding = detailViewHolder.binding;
                // The five text views get, in order, the number as decimal text, the title, a
                // fixed prefix plus the name, the detail, and ayahCount followed by a space and a
                // fixed suffix; for example ayahCount 7 gives "7 " and then the suffix. Listener
                // kind 1 reads a Sura at this position on click.
                CardAdapter cardAdapter = detailViewHolder.adapter;
                ((TextView) ratingDialogBinding.fifthText).setText(String.valueOf(((Sura) cardAdapter.items.get(position)).number));
                ((TextView) ratingDialogBinding.thirdText).setText(((Sura) cardAdapter.items.get(position)).title);
                ((TextView) ratingDialogBinding.fourthText).setText("\u0633\u0648\u0631\u0647 " + ((Sura) cardAdapter.items.get(position)).name);
                ((TextView) ratingDialogBinding.secondText).setText(((Sura) cardAdapter.items.get(position)).detail);
                ((TextView) ratingDialogBinding.firstText).setText(((Sura) cardAdapter.items.get(position)).ayahCount + " \u0622\u06cc\u0647");
                ((MaterialCardView) ratingDialogBinding.root).setOnClickListener(new ItemClickListener(this, position, 1));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0:
                NullChecks.checkNotNullParameter("parent", parent);
                View inflate = LayoutInflater.from(parent.getContext()).inflate(2131492941, parent, false);
                // missingId is set to the next id before each lookup, so it names the lookup that
                // failed. For example, if the first view is found and the second is not, the
                // exception reports the second id.
                int missingId = 2131296628;
                if (((ImageView) Helpers.findChildViewById(inflate, 2131296628)) != null) {
                    missingId = 2131297037;
                    TextView textView = (TextView) Helpers.findChildViewById(inflate, 2131297037);
                    if (textView != null) {
                        // The inflated root must be a MaterialCardView, or this cast throws
                        // ClassCastException.
                        return new CardViewHolder(this, new PilgrimageCardBinding((MaterialCardView) inflate, textView));
                    }
                }
                // This is reached when any lookup returned null. getResourceName turns the numeric
                // id into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(missingId));
            default:
                NullChecks.checkNotNullParameter("parent", parent);
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(2131492944, parent, false);
                // Seven lookups follow, and each one moves missingId2 forward first, so the first
                // absent child stops the chain and is the one reported.
                int missingId2 = 2131296989;
                TextView textView2 = (TextView) Helpers.findChildViewById(inflate2, 2131296989);
                if (textView2 != null) {
                    missingId2 = 2131297020;
                    TextView textView3 = (TextView) Helpers.findChildViewById(inflate2, 2131297020);
                    if (textView3 != null) {
                        missingId2 = 2131297045;
                        if (((TextView) Helpers.findChildViewById(inflate2, 2131297045)) != null) {
                            missingId2 = 2131297051;
                            TextView textView4 = (TextView) Helpers.findChildViewById(inflate2, 2131297051);
                            if (textView4 != null) {
                                missingId2 = 2131297052;
                                TextView textView5 = (TextView) Helpers.findChildViewById(inflate2, 2131297052);
                                if (textView5 != null) {
                                    missingId2 = 2131297053;
                                    TextView textView6 = (TextView) Helpers.findChildViewById(inflate2, 2131297053);
                                    if (textView6 != null) {
                                        missingId2 = 2131297095;
                                        if (Helpers.findChildViewById(inflate2, 2131297095) != null) {
                                            // Five of the found text views go into the binding
                                            // together with the root card.
                                            SuraCardBinding ratingDialogBinding = new SuraCardBinding((MaterialCardView) inflate2, textView2, textView3, textView4, textView5, textView6);
                                            return new DetailViewHolder(this, ratingDialogBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: " + inflate2.getResources().getResourceName(missingId2));
        }
    }
}
