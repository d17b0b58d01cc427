package sheet;

import android.view.View;

import com.dortania.salawatcount.ui.bottomsheet.SelectMentionSortTypeBottomSheet;

import app.di.MentionMode;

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
            sheet.getViewModel().setSortMode(MentionMode.values()[kind - 1]);
        }
        sheet.dismiss();
    }
}
