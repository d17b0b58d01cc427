/*
 * Shows a list of text rows, either TextItem (kind 0) or Ayah (other kinds). The rows are held in
 * an AsyncListDiffer, so a submitted list is diffed by ItemDiffCallback and the differ tells this
 * adapter which rows changed. Both kinds inflate a layout with the same three child views into an
 * ItemTextBinding. Binding fills the text and caption, then applies the optional textStyle
 * settings. Each bound row gets an ItemLongClickListener that passes the row's current item to
 * clickHandler. A change to textStyle shows only on rows bound after it.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.coroutines.ViewUtils;

import app.databinding.ItemTextBinding;

import app.model.TextItem;

import app.quran.Ayah;

import kotlin.jvm.functions.Function1;

import runtime.NullChecks;

import settings.AppSettings;

import util.Helpers;

public final class ItemAdapter extends RecyclerView.Adapter {
    /**
     * Read on every bind. When it is null the styling block is skipped, so the row keeps whatever
     * sizes, fonts and visibility its layout or an earlier bind left on it.
     */
    public AppSettings textStyle;
    /**
     * Every count, bind and long press reads getCurrentList(), so rows change only when a new list
     * is submitted to the differ.
     */
    public final AsyncListDiffer differ;
    /**
     * Must be a SettingsAction or null, because ItemLongClickListener casts it. With null, long
     * presses are still consumed but do nothing.
     */
    public Function1 clickHandler;
    public final int kind;

    public ItemAdapter(int kind) {
        this.kind = kind;
        // Kind 1 gets ItemDiffCallback kind 1 (Ayah), and every other kind gets kind 0 (TextItem).
        switch (kind) {
            case 1:
                this.differ = new AsyncListDiffer(this, new ItemDiffCallback(1));
                break;
            default:
                this.differ = new AsyncListDiffer(this, new ItemDiffCallback(0));
                break;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.differ.getCurrentList().size();
            default:
                return this.differ.getCurrentList().size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0:
                TextItemViewHolder textItemViewHolder = (TextItemViewHolder) holder;
                ItemAdapter itemAdapter = textItemViewHolder.adapter;
                // The item comes from the differ's current list, the same list the recycler was
                // last notified about.
                TextItem textItem = (TextItem) itemAdapter.differ.getCurrentList().get(position);
                ItemTextBinding textBinding = textItemViewHolder.binding;
                textBinding.text.setText(textItem.text);
                textBinding.caption.setText(textItem.caption);
                AppSettings appSettings = itemAdapter.textStyle;
                if (appSettings != null) {
                    // showSecondaryText toggles the caption, and showSeparator toggles the icon
                    // view.
                    ViewUtils.setVisible(textBinding.caption, appSettings.showSecondaryText);
                    ViewUtils.setVisible(textBinding.icon, appSettings.showSeparator);
                    // setTextSize(float) takes scaled pixels, so primaryTextSize follows the
                    // user's font scale.
                    textBinding.text.setTextSize(appSettings.primaryTextSize);
                    // The same value is passed as both the added spacing in pixels and the
                    // multiplier of setLineSpacing. For example, 1.2 adds 1.2 px and scales line
                    // height by 1.2, for the text and the caption alike.
                    float lineSpacing = appSettings.lineSpacing;
                    textBinding.text.setLineSpacing(lineSpacing, lineSpacing);
                    textBinding.caption.setTextSize(appSettings.secondaryTextSize);
                    textBinding.caption.setLineSpacing(lineSpacing, lineSpacing);
                    textBinding.text.setGravity(appSettings.alignment.gravity());
                    textBinding.caption.setGravity(appSettings.alignment.gravity());
                    // The fonts are fetched again on every bind, using the root's context.
                    textBinding.text.setTypeface(ResourcesCompat.getFont(textBinding.root.getContext(), appSettings.primaryFontRes()));
                    textBinding.caption.setTypeface(ResourcesCompat.getFont(textBinding.root.getContext(), appSettings.secondaryFontRes()));
                }
                // The listener reads the row's position from its holder at the long press, so a row
                // moved by a later list update still acts on its own item.
                textBinding.root.setOnLongClickListener(new ItemLongClickListener(this, holder, 0));
                return;
            default:
                AyahViewHolder ayahViewHolder = (AyahViewHolder) holder;
                ItemAdapter itemAdapter2 = ayahViewHolder.adapter;
                Ayah ayah = (Ayah) itemAdapter2.differ.getCurrentList().get(position);
                ItemTextBinding ayahBinding = ayahViewHolder.binding;
                TextView textView = ayahBinding.text;
                String str = ayah.text;
                // The first verse gets a line break after the opening formula unless it is the formula alone
                if (position == 0 && !NullChecks.areEqual(str, "\u0628\u0650\u0633\u0645\u0650 \u0627\u0644\u0644\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u064a\u0645\u0650")) {
                    // replace changes every occurrence of the formula in the text. Only position 0
                    // is tested, so the break depends on the row's index in the current list, not
                    // on the ayah number.
                    str = str.replace("\u0628\u0650\u0633\u0645\u0650 \u0627\u0644\u0644\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u064a\u0645\u0650", "\u0628\u0650\u0633\u0645\u0650 \u0627\u0644\u0644\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u064a\u0645\u0650\n");
                }
                int number = ayah.number;
                // The number is appended after a space, between two fixed mark characters. For
                // number 5 the text ends with a space, the first mark, 5 and the second mark.
                textView.setText(str + " \ufd3f" + number + "\ufd3e");
                TextView textView2 = ayahBinding.caption;
                // The caption pairs suraName with the same number; for number 5 it is the name
                // followed by " (5)".
                textView2.setText(ayah.suraName + " (" + number + ")");
                AppSettings appSettings2 = itemAdapter2.textStyle;
                // This is the same styling as the kind 0 branch, applied to this binding.
                if (appSettings2 != null) {
                    ViewUtils.setVisible(ayahBinding.caption, appSettings2.showSecondaryText);
                    ViewUtils.setVisible(ayahBinding.icon, appSettings2.showSeparator);
                    ayahBinding.text.setTextSize(appSettings2.primaryTextSize);
                    float lineSpacing2 = appSettings2.lineSpacing;
                    ayahBinding.text.setLineSpacing(lineSpacing2, lineSpacing2);
                    ayahBinding.caption.setTextSize(appSettings2.secondaryTextSize);
                    ayahBinding.caption.setLineSpacing(lineSpacing2, lineSpacing2);
                    ayahBinding.text.setGravity(appSettings2.alignment.gravity());
                    ayahBinding.caption.setGravity(appSettings2.alignment.gravity());
                    ayahBinding.text.setTypeface(ResourcesCompat.getFont(ayahBinding.root.getContext(), appSettings2.primaryFontRes()));
                    ayahBinding.caption.setTypeface(ResourcesCompat.getFont(ayahBinding.root.getContext(), appSettings2.secondaryFontRes()));
                }
                ayahBinding.root.setOnLongClickListener(new ItemLongClickListener(this, holder, 1));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0:
                NullChecks.checkNotNullParameter("parent", parent);
                View inflate = LayoutInflater.from(parent.getContext()).inflate(2131492940, parent, false);
                // missingId moves to the next id before each lookup, so the exception names the
                // first child that is absent.
                int missingId = 2131296634;
                ImageView imageView = (ImageView) Helpers.findChildViewById(inflate, 2131296634);
                if (imageView != null) {
                    missingId = 2131296986;
                    TextView textView = (TextView) Helpers.findChildViewById(inflate, 2131296986);
                    if (textView != null) {
                        missingId = 2131297035;
                        TextView textView2 = (TextView) Helpers.findChildViewById(inflate, 2131297035);
                        if (textView2 != null) {
                            ItemTextBinding itemBinding = new ItemTextBinding((ConstraintLayout) inflate, imageView, textView, textView2);
                            return new TextItemViewHolder(this, itemBinding);
                        }
                    }
                }
                // getResourceName turns the numeric id into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(missingId));
            default:
                NullChecks.checkNotNullParameter("parent", parent);
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(2131492943, parent, false);
                int missingId2 = 2131296634;
                ImageView imageView2 = (ImageView) Helpers.findChildViewById(inflate2, 2131296634);
                if (imageView2 != null) {
                    missingId2 = 2131296986;
                    TextView textView3 = (TextView) Helpers.findChildViewById(inflate2, 2131296986);
                    if (textView3 != null) {
                        missingId2 = 2131297035;
                        TextView textView4 = (TextView) Helpers.findChildViewById(inflate2, 2131297035);
                        if (textView4 != null) {
                            ItemTextBinding ayahBinding = new ItemTextBinding((ConstraintLayout) inflate2, imageView2, textView3, textView4);
                            return new AyahViewHolder(this, ayahBinding);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: " + inflate2.getResources().getResourceName(missingId2));
        }
    }
}
