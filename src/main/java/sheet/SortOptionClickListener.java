package sheet;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.dortania.salawatcount.ui.bottomsheet.SelectMentionSortTypeBottomSheet;

import app.coroutines.StateObserver;
import app.di.MentionMode;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import viewmodel.MentionSortViewModel;

/** Sort sheet clicks: kind 0 closes the sheet; kinds 1 to 9 save the order of ordinal kind - 1 and close. */
public final class SortOptionClickListener implements View.OnClickListener {
    public final SelectMentionSortTypeBottomSheet sheet;
    public final int kind;

    public SortOptionClickListener(SelectMentionSortTypeBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind != 0) {
            MentionSortViewModel viewModel = sheet.getViewModel();
            MentionMode mode = MentionMode.values()[kind - 1];
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new StateObserver(viewModel, mode).observe(continuation));
        }
        sheet.dismiss();
    }
}
