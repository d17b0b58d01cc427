/*
 * Handles the sura screen's toolbar and player taps by kind. For kind 1 it inflates the menu
 * layout and sizes a popup to the content's measured width. It then wires each menu item to a
 * PopupClickListener that shares that popup and fragment.
 */
package app.fragment.coroutine;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.dortania.salawatcount.R;
import com.dortania.salawatcount.ui.fragment.SuraFragment;

import androidx.navigation.fragment.NavHostFragment;

/**
 * Kind 0 navigates up from the fragment, 1 opens the menu popup, 2 stops
 * playback, and any higher kind hides the player.
 */
public final class SuraClickListener implements View.OnClickListener {
    public final int kind;
    public final SuraFragment fragment;

    public SuraClickListener(SuraFragment suraFragment, int kind) {
        this.kind = kind;
        this.fragment = suraFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NavHostFragment.findNavController(this.fragment).navigateUp();
                break;
            case 1:
                SuraFragment fragment = this.fragment;
                View inflate = LayoutInflater.from(fragment.requireContext()).inflate(2131492898, null);
                // Measuring with unspecified specs gives the content's natural width, which the
                // popup then uses. The height of -2 means wrap content.
                inflate.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                // The final true makes the popup focusable.
                PopupWindow popupWindow = new PopupWindow(inflate, inflate.getMeasuredWidth(), -2, true);
                popupWindow.setElevation(16.0f);
                popupWindow.setAnimationStyle(16973826);
                // menu_play gets kind 0, the auto-scroll toggle; menu_settings gets kind 1 and
                // menu_mentions gets kind 2, matching PopupClickListener's branches.
                inflate.findViewById(R.id.menu_play).setOnClickListener(new PopupClickListener(popupWindow, fragment, 0));
                inflate.findViewById(R.id.menu_settings).setOnClickListener(new PopupClickListener(popupWindow, fragment, 1));
                inflate.findViewById(R.id.menu_mentions).setOnClickListener(new PopupClickListener(popupWindow, fragment, 2));
                // The popup appears below the tapped view, offset 8 pixels down.
                popupWindow.showAsDropDown(view, 0, 8, 3);
                break;
            case 2:
                // This stops the auto-scroll job that PopupClickListener kind 0 started.
                this.fragment.cancelLoad();
                break;
            default:
                this.fragment.setPlayerMode(false);
                break;
        }
    }
}
