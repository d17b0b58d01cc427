/*
 * Holds the donate dialog's inflated views, each amount row as its own DonateItemBinding, so the
 * dialog reaches a row or the pay button through one field. Fields are final and set once by the
 * constructor.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.DonateItemBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the donate dialog (layout 0x7f0c003b): the pay button, the nine amount rows, the
 * close icon and the progress bar.
 */
public final class DonateBinding {
    public final ConstraintLayout rootView;
    /** rootView and progressBar under the other names their readers use. */
    public final ConstraintLayout root;
    public final ProgressBar progress;
    public final MaterialButton button;
    public final DonateItemBinding item100;
    public final DonateItemBinding item15m;
    public final DonateItemBinding item1m;
    public final DonateItemBinding item200;
    public final DonateItemBinding item2m;
    public final DonateItemBinding item300;
    public final DonateItemBinding item500;
    public final DonateItemBinding item50;
    public final DonateItemBinding item700;
    public final ImageView close;
    public final ProgressBar progressBar;

    /**
     * The nine rows share one type, so a caller that swaps two of them still compiles but binds
     * fields to the wrong rows. The order is item100, item15m, item1m, item200, item2m, item300,
     * item500, item50, item700.
     */
    public DonateBinding(ConstraintLayout rootView, MaterialButton button, DonateItemBinding item100,
            DonateItemBinding item15m, DonateItemBinding item1m, DonateItemBinding item200, DonateItemBinding item2m,
            DonateItemBinding item300, DonateItemBinding item500, DonateItemBinding item50, DonateItemBinding item700,
            ImageView close, ProgressBar progressBar) {
        this.rootView = rootView;
        this.root = rootView;
        this.progress = progressBar;
        this.button = button;
        this.item100 = item100;
        this.item15m = item15m;
        this.item1m = item1m;
        this.item200 = item200;
        this.item2m = item2m;
        this.item300 = item300;
        this.item500 = item500;
        this.item50 = item50;
        this.item700 = item700;
        this.close = close;
        this.progressBar = progressBar;
    }
}
