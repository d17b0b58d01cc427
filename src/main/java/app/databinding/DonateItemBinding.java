package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortania.salawatcount.R;

/**
 * View binding of one amount row of the donate dialog: its title, subtitle and the check icon
 * shown on the chosen or already donated row.
 */
public final class DonateItemBinding {
    public final ConstraintLayout root;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView checkIcon;
    /** root and checkIcon under the names the row's click listener uses. */
    public final ConstraintLayout container;
    public final ImageView marker;

    private DonateItemBinding(ConstraintLayout root, TextView titleView, TextView subtitleView, ImageView checkIcon) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.checkIcon = checkIcon;
        this.container = root;
        this.marker = checkIcon;
    }

    /** Throws NullPointerException naming the first required view the row lacks. */
    public static DonateItemBinding bind(View view) {
        int missingId = R.id.tvDonateItemTitle;
        TextView titleView = view.findViewById(R.id.tvDonateItemTitle);
        if (titleView != null) {
            missingId = R.id.tvDonateItemSubtitle;
            TextView subtitleView = view.findViewById(R.id.tvDonateItemSubtitle);
            if (subtitleView != null) {
                missingId = R.id.imgDonateCheck;
                ImageView checkIcon = view.findViewById(R.id.imgDonateCheck);
                if (checkIcon != null) {
                    return new DonateItemBinding((ConstraintLayout) view, titleView, subtitleView, checkIcon);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
