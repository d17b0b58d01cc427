/*
 * Holds the views of the pilgrimage reader screen as public final fields, so callers reach each
 * one directly without a lookup. The constructor takes them in field order and stores each one
 * unchanged.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the pilgrimage reader layout (pilgrimage_fragment): imageView1 back, imageView2
 * leave full screen, imageView3 menu, imageView4 stop auto-scroll, contentLayout the header.
 */
public final class PilgrimageBinding {
    public final ConstraintLayout root;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    /**
     * The constructor checks nothing, so a null argument leaves a null field. root and
     * contentLayout are both ConstraintLayout, so swapping them still compiles; only the position
     * tells them apart.
     */
    public PilgrimageBinding(ConstraintLayout root, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
            ConstraintLayout contentLayout, RecyclerView recyclerView, TextView titleView) {
        this.root = root;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
