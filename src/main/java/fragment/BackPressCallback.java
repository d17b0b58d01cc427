/*
 * Handles Back on a reader screen. While the fragment's flag is set, Back clears it through the
 * fragment's own method. Otherwise the callback turns itself off and replays Back through the
 * activity's dispatcher, so the next callback or the default handling acts.
 */
package fragment;

import androidx.activity.OnBackPressedCallback;

import com.dortania.salawatcount.ui.fragment.PilgrimageFragment;
import com.dortania.salawatcount.ui.fragment.SuraFragment;

/**
 * Back on a reader: it first leaves full screen (kind 2, PilgrimageFragment) or player mode (kind
 * 3, SuraFragment); otherwise it hands the press on to the next callback, which goes back.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object fragment;

    public BackPressCallback(int kind, Object fragment) {
        super(true);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        // Only kind 2 is told apart; any other kind casts the held object to SuraFragment.
        switch (this.kind) {
            case 2:
                PilgrimageFragment pilgrimageFragment = (PilgrimageFragment) this.fragment;
                if (pilgrimageFragment.showingFavorites) {
                    pilgrimageFragment.updateLayoutState(false);
                    return;
                }
                // Turned off first because the dispatcher calls the enabled callbacks, so
                // replaying Back while this one is on would call it again and loop.
                setEnabled(false);
                pilgrimageFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                SuraFragment suraFragment = (SuraFragment) this.fragment;
                if (suraFragment.inPlayerMode) {
                    suraFragment.setPlayerMode(false);
                    return;
                }
                setEnabled(false);
                suraFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
