/*
 * Holds every view of the counter screen that the fragment reads or changes. The 45 final fields
 * are filled from the constructor's 45 parameters in the same order. ivToggleCountIcon and
 * clOverlayModel are not constructor parameters, so they stay null until the fragment assigns
 * them. Nothing here looks up views or checks them, so whether each field holds the right view
 * depends entirely on the caller passing them in order.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of the counter screen (layout fragment_mention_counter, 0x7f0c0041), built by
 * MentionCounterFragment and read by its listeners and observers. The parameters come in the order
 * of the fragment's lookups; the fragment sets the last two views after it.
 */
public final class MentionCounterBinding {
    /**
     * The same object that getRoot returns.
     */
    public final ConstraintLayout root;
    /**
     * Three plain Buttons distinguished only by position; the binding itself says nothing of what
     * each one does.
     */
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    /**
     * background is a ConstraintLayout view, not a drawable, so changing its look goes through
     * that view.
     */
    public final ConstraintLayout background;
    public final ConstraintLayout firstPanel;
    public final ConstraintLayout secondPanel;
    /**
     * Eight cards follow. Several come in pairs with an icon and a text field further down, such
     * as cvShowOverlay with ivShowOverlayIcon, ivShowOverlayCheck and tvShowOverlay, but the
     * binding itself does not link them.
     */
    public final MaterialCardView excludedCodeCard;
    public final MaterialCardView cvShowOverlay;
    public final MaterialCardView addNumberCard;
    public final MaterialCardView matchModeCard;
    public final MaterialCardView hintOverlay;
    public final MaterialCardView cvOverLayMode;
    public final MaterialCardView salawatCounterCard;
    public final MaterialCardView subhanaCounterCard;
    /**
     * Nine icons, three of them named only by position (firstIcon, sixthIcon, ninthIcon).
     */
    public final ImageView firstIcon;
    public final ImageView ivMentionDescription;
    public final ImageView ivOverlayCheck;
    public final ImageView ivOverlayIcon;
    public final ImageView ivShowOverlayCheck;
    public final ImageView sixthIcon;
    public final ImageView ivShowOverlayIcon;
    public final ImageView ivToggleCountCheck;
    public final ImageView ninthIcon;
    /**
     * Eight LinearLayouts follow, starting with the counter placeholder. The salawat card group
     * has three layouts and the subhana group has four, named by position only.
     */
    public final LinearLayout llCounterPlaceholder;
    public final LinearLayout salawatFirstLayout;
    public final LinearLayout salawatSecondLayout;
    public final LinearLayout salawatThirdLayout;
    public final LinearLayout subhanaFirstLayout;
    public final LinearLayout subhanaSecondLayout;
    public final LinearLayout subhanaThirdLayout;
    public final LinearLayout subhanaFourthLayout;
    /**
     * The only Spinner on the screen. Its adapter and selection listener are set outside this
     * class.
     */
    public final Spinner daySpinner;
    /**
     * Twelve TextViews follow, starting with the mention's description and including the counter,
     * the day, the quote's header and body, the maximum count and the title.
     */
    public final TextView tvMentionDescription;
    public final TextView counterText;
    public final TextView dayText;
    public final TextView tvMentionName;
    public final TextView quoteBodyText;
    public final TextView quoteHeaderText;
    public final TextView tvMentionTranslation;
    public final TextView tvOverlayText;
    public final TextView tvMaxCount;
    public final TextView tvShowOverlay;
    public final TextView titleText;
    public final TextView tvToggleCount;
    /**
     * Not final and not set by the constructor. It is null from construction until the fragment
     * assigns it, so reading it earlier throws on use.
     */
    public ImageView ivToggleCountIcon;
    /**
     * Like ivToggleCountIcon, this field stays null until the fragment assigns it after
     * construction.
     */
    public ConstraintLayout clOverlayModel;

    /**
     * Many parameters share a type, for example eight MaterialCardViews and twelve TextViews.
     * Passing two of them in swapped order compiles and binds each field to the other's view, so
     * the argument order must match the parameter list exactly.
     */
    public MentionCounterBinding(ConstraintLayout root, Button firstButton, Button secondButton, Button thirdButton,
            ConstraintLayout background, ConstraintLayout firstPanel, ConstraintLayout secondPanel,
            MaterialCardView excludedCodeCard, MaterialCardView cvShowOverlay, MaterialCardView addNumberCard,
            MaterialCardView matchModeCard, MaterialCardView hintOverlay, MaterialCardView cvOverLayMode,
            MaterialCardView salawatCounterCard, MaterialCardView subhanaCounterCard, ImageView firstIcon,
            ImageView ivMentionDescription, ImageView ivOverlayCheck, ImageView ivOverlayIcon,
            ImageView ivShowOverlayCheck, ImageView sixthIcon, ImageView ivShowOverlayIcon,
            ImageView ivToggleCountCheck, ImageView ninthIcon, LinearLayout llCounterPlaceholder,
            LinearLayout salawatFirstLayout, LinearLayout salawatSecondLayout, LinearLayout salawatThirdLayout,
            LinearLayout subhanaFirstLayout, LinearLayout subhanaSecondLayout, LinearLayout subhanaThirdLayout,
            LinearLayout subhanaFourthLayout, Spinner daySpinner, TextView tvMentionDescription,
            TextView counterText, TextView dayText, TextView tvMentionName, TextView quoteBodyText,
            TextView quoteHeaderText, TextView tvMentionTranslation, TextView tvOverlayText, TextView tvMaxCount,
            TextView tvShowOverlay, TextView titleText, TextView tvToggleCount) {
        // Stores each argument as given, with no null checks, so a missing view shows up only when
        // a field is used.
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.background = background;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.excludedCodeCard = excludedCodeCard;
        this.cvShowOverlay = cvShowOverlay;
        this.addNumberCard = addNumberCard;
        this.matchModeCard = matchModeCard;
        this.hintOverlay = hintOverlay;
        this.cvOverLayMode = cvOverLayMode;
        this.salawatCounterCard = salawatCounterCard;
        this.subhanaCounterCard = subhanaCounterCard;
        this.firstIcon = firstIcon;
        this.ivMentionDescription = ivMentionDescription;
        this.ivOverlayCheck = ivOverlayCheck;
        this.ivOverlayIcon = ivOverlayIcon;
        this.ivShowOverlayCheck = ivShowOverlayCheck;
        this.sixthIcon = sixthIcon;
        this.ivShowOverlayIcon = ivShowOverlayIcon;
        this.ivToggleCountCheck = ivToggleCountCheck;
        this.ninthIcon = ninthIcon;
        this.llCounterPlaceholder = llCounterPlaceholder;
        this.salawatFirstLayout = salawatFirstLayout;
        this.salawatSecondLayout = salawatSecondLayout;
        this.salawatThirdLayout = salawatThirdLayout;
        this.subhanaFirstLayout = subhanaFirstLayout;
        this.subhanaSecondLayout = subhanaSecondLayout;
        this.subhanaThirdLayout = subhanaThirdLayout;
        this.subhanaFourthLayout = subhanaFourthLayout;
        this.daySpinner = daySpinner;
        this.tvMentionDescription = tvMentionDescription;
        this.counterText = counterText;
        this.dayText = dayText;
        this.tvMentionName = tvMentionName;
        this.quoteBodyText = quoteBodyText;
        this.quoteHeaderText = quoteHeaderText;
        this.tvMentionTranslation = tvMentionTranslation;
        this.tvOverlayText = tvOverlayText;
        this.tvMaxCount = tvMaxCount;
        this.tvShowOverlay = tvShowOverlay;
        this.titleText = titleText;
        this.tvToggleCount = tvToggleCount;
    }

    /**
     * Returns the object held in root, so the field and this method always give the same view.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
