package app.fragment.coroutine;

import androidx.annotation.NonNull;

import app.coroutines.PilgrimagesViewModel;
import app.coroutines.SaveItemsJobKt;

import com.dortania.salawatcount.ui.fragment.PilgrimagesFragment;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

/**
 * The category chips of the pilgrimage list: the checked chips' ids (their indexes in the
 * categories) go to the view model, which filters the list by them.
 */
public final class PilgrimageChipsListener implements ChipGroup.OnCheckedStateChangeListener {
    public final PilgrimagesFragment fragment;

    public PilgrimageChipsListener(PilgrimagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(@NonNull ChipGroup group, @NonNull List<Integer> checkedIds) {
        SaveItemsJobKt.saveItemsJob((PilgrimagesViewModel) this.fragment.viewModel.getValue(), checkedIds);
    }
}
