package app.fragment.coroutine;

import android.view.View;
import android.widget.PopupWindow;

import com.dortania.salawatcount.R;
import com.dortania.salawatcount.ui.fragment.SuraFragment;

import app.coroutines.ViewUtils;
import app.databinding.SuraBinding;
import app.settings.AppSettings;

/**
 * Every kind dismisses the popup first. Kind 0 starts or stops loading, 1 shows the player, and
 * any other kind opens the mentions screen.
 */
public final class PopupClickListener implements View.OnClickListener {
    public final int kind;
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
                p3.l0_2 job = fragment.loadJob;
                // If loadJob is null or its c() returns false, a new load starts. Otherwise the
                // same tap stops playback instead.
                if (job == null || !job.c()) {
                    p3.l0_2 job2 = fragment.loadJob;
                    if (job2 == null || !job2.c()) {
                        SuraBinding suraBinding = fragment.binding;
                        ViewUtils.setVisible(suraBinding.loadingView, true);
                        AppSettings appSettings = fragment.settings;
                        // Without settings the repeat count is 2.
                        int repeatCount = appSettings != null ? W1.a_2.f(appSettings.repeatCount, 1, 5) : 2;
                        fragment.pendingRefresh = false;
                        // The job is kept so the next tap on this item sees it.
                        fragment.loadJob = p3.A_2.n(androidx.lifecycle.O_2.e(fragment.p()), null, new LoadSuraRoutine(fragment, repeatCount, null), 3);
                        break;
                    }
                } else {
                    fragment.stopPlayback();
                    break;
                }
                break;
            case 1:
                this.popup.dismiss();
                this.fragment.setPlayerVisible(true);
                break;
            default:
                this.popup.dismiss();
                ViewUtils.safeNavigate(W0.b_2.i(this.fragment), new k0.a_2(R.id.action_sura_to_mentions));
                break;
        }
    }
}
