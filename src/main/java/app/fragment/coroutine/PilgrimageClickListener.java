/*
 * Dispatches clicks on the reading screen by kind. For the menu button, it builds a popup whose
 * three items each get a PilgrimagePopupClickListener sharing the same window, so whichever item
 * is tapped can dismiss it.
 */
package app.fragment.coroutine;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.dortania.salawatcount.R;
import com.dortania.salawatcount.ui.fragment.PilgrimageFragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import runtime.NullChecks;

/**
 * Kind 0 pops the back stack, 1 opens the reader menu and 2 stops auto-scroll. Any other kind calls
 * updateLayoutState(false).
 */
public final class PilgrimageClickListener implements View.OnClickListener {
    public final int kind;
    public final PilgrimageFragment fragment;

    public PilgrimageClickListener(PilgrimageFragment pilgrimageFragment, int kind) {
        this.kind = kind;
        this.fragment = pilgrimageFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NavController navController = NavHostFragment.findNavController(this.fragment);
                navController.popBackStack();
                break;

            case 1:
                // The clicked view is required because it is the anchor the popup is shown below.
                NullChecks.checkNotNull(view);

                PilgrimageFragment fragment = this.fragment;
                View popupContent = LayoutInflater.from(fragment.requireContext()).inflate(2131492898, null);
                // Measuring with an unspecified spec of size 0 in both directions gives the
                // content's natural size, and its width sizes the window.
                popupContent.measure(
                        View.MeasureSpec.makeMeasureSpec(0, 0),
                        View.MeasureSpec.makeMeasureSpec(0, 0)
                );
                // A height of -2 is WRAP_CONTENT, and true makes the window focusable.
                PopupWindow popupWindow = new PopupWindow(popupContent, popupContent.getMeasuredWidth(), -2, true);
                popupWindow.setElevation(16.0F);
                popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
                // Each item's listener gets the window, the fragment and its own kind, numbered 0,
                // 1 and 2 in the order the items are wired.
                popupContent.findViewById(R.id.menu_play).setOnClickListener(
                        new PilgrimagePopupClickListener(popupWindow, fragment, 0)
                );
                popupContent.findViewById(R.id.menu_settings).setOnClickListener(
                        new PilgrimagePopupClickListener(popupWindow, fragment, 1)
                );
                popupContent.findViewById(R.id.menu_mentions).setOnClickListener(
                        new PilgrimagePopupClickListener(popupWindow, fragment, 2)
                );
                // The popup appears 8 pixels below the anchor with gravity 3, which is
                // Gravity.LEFT.
                popupWindow.showAsDropDown(view, 0, 8, 3);
                break;
            case 2:
                this.fragment.cancelLoading();
                break;

            default:
                this.fragment.updateLayoutState(false);
                break;
        }
    }
}
