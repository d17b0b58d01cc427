/*
 * Handles taps in the sura screen's menu popup, with each kind bound to one menu item. Kind 0
 * toggles auto-scroll through the fragment's loadJob, and kind 1 calls setPlayerMode(true). Any
 * other kind navigates along action_sura_to_mentions through safeNavigate.
 */
package app.fragment.coroutine;

import kotlin.coroutines.Continuation;
import android.view.View;
import android.widget.PopupWindow;

import com.dortania.salawatcount.R;
import com.dortania.salawatcount.ui.fragment.SuraFragment;

import app.coroutines.ViewUtils;
import app.databinding.SuraBinding;
import settings.AppSettings;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import coroutines.CoroutineLauncher;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.Job;

/**
 * Every kind dismisses the popup first. Kind 0 starts or stops auto-scroll, 1 enters player mode,
 * and any other kind opens the reading settings.
 */
public final class PopupClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * All three listeners built for one popup share this window, so whichever item is tapped
     * closes the same window.
     */
    public final PopupWindow popup;
    public final SuraFragment fragment;

    public PopupClickListener(PopupWindow popupWindow, SuraFragment suraFragment, int kind) {
        this.kind = kind;
        this.popup = popupWindow;
        this.fragment = suraFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.popup.dismiss();
                SuraFragment fragment = this.fragment;
                Job job = fragment.loadJob;
                // If loadJob is null or no longer active, auto-scroll starts. Otherwise the
                // same tap stops it instead.
                if (job == null || !job.isActive()) {
                    Job job2 = fragment.loadJob;
                    if (job2 == null || !job2.isActive()) {
                        SuraBinding suraBinding = fragment.binding;
                        ViewUtils.setVisible(suraBinding.stopIcon, true);
                        AppSettings appSettings = fragment.settings;
                        // Without settings the scroll step is 2.
                        int repeatCount = appSettings != null ? RangesKt.coerceIn(appSettings.scrollSpeed, 1, 5) : 2;
                        fragment.pendingRefresh = false;
                        // The job is stored in loadJob so that the next tap on this item, or
                        // cancelLoad, can stop it. It runs in the view's lifecycle scope, so it
                        // ends with the view.
                        fragment.loadJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, (scope, continuation) -> SuraAutoScrollerKt.SuraAutoScroller(fragment, repeatCount, (Continuation) continuation), 3);
                        break;
                    }
                } else {
                    // SuraClickListener kind 2 uses this same stop path.
                    fragment.cancelLoad();
                    break;
                }
                break;
            case 1:
                this.popup.dismiss();
                this.fragment.setPlayerMode(true);
                break;
            default:
                this.popup.dismiss();
                ViewUtils.safeNavigate(NavHostFragment.findNavController(this.fragment), new ActionOnlyNavDirections(R.id.action_sura_to_mentions));
                break;
        }
    }
}
