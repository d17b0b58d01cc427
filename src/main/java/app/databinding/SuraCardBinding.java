/*
 * Holds one sura list card's root and its five texts. Following the class comment's order,
 * firstText is the ayah count and fifthText the number.
 */
package app.databinding;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of a sura list card (item_sura): ayah count, detail, title, name and number.
 */
public final class SuraCardBinding {
    public final MaterialCardView root;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;

    /**
     * Callers must pass the texts in that same order, because the constructor stores them by
     * position without checks.
     */
    public SuraCardBinding(MaterialCardView root, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
            TextView fifthText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
}
