/*
 * Keeps the sura reader's views as public final fields, set once by the constructor. It has the
 * same shape as PilgrimageBinding: a root, four icons, a header layout, the list and the title.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the sura reader layout (sura_fragment).
 */
public final class SuraBinding {
    public final ConstraintLayout root;
    public final ImageView backIcon;
    public final ImageView exitPlayerIcon;
    public final ImageView startIcon;
    public final ImageView stopIcon;
    public final ConstraintLayout headerLayout;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    /**
     * Arguments map one to one onto fields in declaration order. Nothing is checked, so a null
     * argument leaves a null field.
     */
    public SuraBinding(ConstraintLayout root, ImageView backIcon, ImageView exitPlayerIcon, ImageView startIcon, ImageView stopIcon,
            ConstraintLayout headerLayout, RecyclerView recyclerView, TextView titleText) {
        this.root = root;
        this.backIcon = backIcon;
        this.exitPlayerIcon = exitPlayerIcon;
        this.startIcon = startIcon;
        this.stopIcon = stopIcon;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
