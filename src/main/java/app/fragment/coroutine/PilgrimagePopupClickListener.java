/*
 * Each branch dismisses the popup before acting. The play item toggles a scroll job kept in
 * fragment.loadJob: an active job is cancelled, otherwise a new coroutine is launched and stored
 * there, so the next tap finds it and stops it. The new job's speed comes from the fragment's
 * appSettings, which PilgrimageObserver keeps current.
 */
package app.fragment.coroutine;

import kotlin.coroutines.Continuation;
import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dortania.salawatcount.R;
import com.dortania.salawatcount.ui.fragment.PilgrimageFragment;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Job;
import app.databinding.PilgrimageBinding;
import kotlin.ranges.RangesKt;
import runtime.NullChecks;
import settings.AppSettings;
import app.coroutines.ViewUtils;

/**
 * Menu actions, each of which dismisses the popup first. Kind 0 starts or stops auto-scroll, 1
 * calls updateLayoutState(true), and other kinds open the reading settings.
 */
public final class PilgrimagePopupClickListener implements View.OnClickListener {
    public final int kind;
    public final PopupWindow window;
    public final PilgrimageFragment fragment;

    public PilgrimagePopupClickListener(PopupWindow window, PilgrimageFragment fragment, int kind) {
        this.kind = kind;
        this.window = window;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.window.dismiss();
                PilgrimageFragment fragment = this.fragment;

                Job activeJob = fragment.loadJob;

                // A running auto-scroll is stopped; otherwise a new one starts.
                if (activeJob != null && activeJob.isActive()) {
                    fragment.cancelLoading();
                } else {
                    Job currentLoadJob = fragment.loadJob;

                    if (currentLoadJob == null || !currentLoadJob.isActive()) {
                        PilgrimageBinding binding = fragment.binding;
                        if (binding == null) {
                            NullChecks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        View pbLoadingProgress = binding.imageView4;
                        // The progress view imageView4 is made visible before the scroll job
                        // starts.
                        ViewUtils.setVisible(pbLoadingProgress, true);

                        AppSettings appSetting = fragment.appSettings;

                        // scrollSpeed is clamped to 1..5, so 0 becomes 1 and 9 becomes 5. When there
                        // are no settings, 2 is used.
                        int pageNumber = appSetting != null ? RangesKt.coerceIn(appSetting.scrollSpeed, 1, 5) : 2;

                        // dataLoaded is reset before the launch, so it reads false whenever a
                        // fresh job begins.
                        fragment.dataLoaded = false;

                        // The job runs in the view lifecycle owner's scope, so it ends with the
                        // view, and storing the returned Job in loadJob is what lets the next tap
                        // cancel it.
                        Job loadPilgrimageData = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, (scope, continuation) -> PilgrimageScrollCoroutineKt.scrollPilgrimage(fragment, pageNumber, (Continuation) continuation), 3);
                        fragment.loadJob = loadPilgrimageData;
                    }
                }
                break;

            case 1:
                this.window.dismiss();

                PilgrimageFragment fragment2 = this.fragment;
                // This menu item passes true, while PilgrimageClickListener's default kind passes
                // false to the same method.
                fragment2.updateLayoutState(true);
                break;

            default:
                this.window.dismiss();

                NavController navController = NavHostFragment.findNavController(this.fragment);

                // The directions carry only the destination id, and navigation goes through
                // ViewUtils.safeNavigate.
                ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.hajjSettingFragment);

                ViewUtils.safeNavigate(navController, action);
                break;
        }
    }
}
