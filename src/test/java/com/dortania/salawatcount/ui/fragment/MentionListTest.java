/*
 * Runs the mention list inside the started app, reaching it through the bottom bar, and checks the
 * rows, the add and edit form, the delete dialog, drag reordering and the sort sheet against both
 * the screen and the store. Screen lookups and waits come from the Quran reader tests, and the
 * store access and looper loop come from the counter support. Mentions given with id 0 are stored
 * after the built-in ones, and the tests expect them as ids 12, 13 and upward in the order passed.
 */
package com.dortania.salawatcount.ui.fragment;

import static com.dortania.salawatcount.ui.fragment.QuranReaderTest.row;
import static com.dortania.salawatcount.ui.fragment.QuranReaderTest.rows;
import static com.dortania.salawatcount.ui.fragment.QuranReaderTest.shown;
import static com.dortania.salawatcount.ui.fragment.QuranReaderTest.waitFor;
import static com.dortania.salawatcount.ui.fragment.QuranReaderTest.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.mention.Mention;

import com.dortania.salawatcount.R;
import com.dortania.salawatcount.ui.MainActivity;
import com.dortania.salawatcount.ui.bottomsheet.SelectMentionSortTypeBottomSheet;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The user's own mentions as the bottom bar's mentions item shows them: adding, the form's
 * checks, editing, deleting, dragging into a custom order and the sort sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class MentionListTest {

    /**
     * One support per test instance. Its activity is built on the first getActivity call.
     */
    private final CounterTestSupport app = new CounterTestSupport();

    /** Starts the app, stores the given mentions once the built-in ones are in, and opens the list. */
    private MainActivity start(Mention... mentions) {
        MainActivity activity = app.getActivity();
        // Mentions are only saved once id 11 exists, so they come after the seeded ones.
        app.until(() -> app.saved(11) != null);
        for (Mention mention : mentions) {
            app.save(mention);
        }
        openList(activity);
        return activity;
    }

    private static SelectMentionFragment openList(MainActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.selectMentionFragment);
        // Selecting the bottom item navigates; the list fragment is returned once it is on screen.
        return waitForScreen(activity, SelectMentionFragment.class);
    }

    private static RecyclerView list(MainActivity activity) {
        return (RecyclerView) waitForScreen(activity, SelectMentionFragment.class).getBinding().view3;
    }

    /**
     * Reads one child view's text from every row that rows counts, from the top down, so both
     * contents and order can be compared.
     */
    private List<String> rowTexts(MainActivity activity, int id) {
        RecyclerView list = list(activity);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            texts.add(app.text(row(list, i), id));
        }
        return texts;
    }

    private void waitForNames(MainActivity activity, String... names) {
        // Waits until the row names equal the given ones, in the given order.
        waitFor(() -> rowTexts(activity, R.id.mention_name).equals(Arrays.asList(names)));
    }

    private static AddMentionFragment submit(MainActivity activity, String name, String count, String target) {
        // Fills name, count and target, then taps save. The form is returned so tests can read its
        // field errors afterwards.
        AddMentionFragment form = waitForScreen(activity, AddMentionFragment.class);
        form.binding.input3.setText(name);
        form.binding.input5.setText(count);
        form.binding.input2.setText(target);
        form.binding.button.performClick();
        return form;
    }

    @Test
    public void addedMentionsAreListed() {
        MainActivity activity = start();
        // view4 is visible while there are no user mentions and gone once there are.
        assertEquals(View.VISIBLE, waitForScreen(activity, SelectMentionFragment.class).getBinding().view4.getVisibility());
        waitForScreen(activity, SelectMentionFragment.class).getBinding().view1.performClick();
        // The name is typed with spaces around it and is listed as "First".
        submit(activity, " First ", "3", "10");
        waitForNames(activity, "First");
        waitForScreen(activity, SelectMentionFragment.class).getBinding().view1.performClick();
        submit(activity, "Second", "0", "5");
        waitForNames(activity, "Second", "First");
        // Each row shows its count over its target, as "0 / 5".
        assertEquals(Arrays.asList("0 / 5", "3 / 10"), rowTexts(activity, R.id.mention_count));
        assertEquals(View.GONE, waitForScreen(activity, SelectMentionFragment.class).getBinding().view4.getVisibility());
    }

    @Test
    public void rowOpensItsCounter() {
        MainActivity activity = start(new Mention(0, "Mine", "", 2, 10, "", 0));
        waitForNames(activity, "Mine");
        row(list(activity), 0).performClick();
        // The first stored user mention has id 12, and the row passes that id as MentionId.
        assertEquals(12, waitForScreen(activity, MentionCounterFragment.class).getArguments().getInt("MentionId"));
    }

    @Test
    public void formShowsEachErrorAndSavesNothing() {
        MainActivity activity = start();
        waitForScreen(activity, SelectMentionFragment.class).getBinding().view1.performClick();
        // With all three fields empty, each field shows its own error.
        AddMentionFragment form = submit(activity, "", "", "");
        assertEquals(activity.getString(R.string.error_name), form.binding.textInputLayout3.getError());
        assertEquals(activity.getString(R.string.error_count), form.binding.textInputLayout5.getError());
        assertEquals(activity.getString(R.string.error_target), form.binding.textInputLayout2.getError());

        // A target of 0 clears the name error but is refused as not positive.
        submit(activity, "Name", "0", "0");
        assertNull(form.binding.textInputLayout3.getError());
        assertEquals(activity.getString(R.string.error_target_not_positive), form.binding.textInputLayout2.getError());

        // A count of 5 over a target of 3 is refused. The form stays on screen, and none of the
        // three tries stored a mention 12.
        submit(activity, "Name", "5", "3");
        assertEquals(activity.getString(R.string.error_count_above_target), form.binding.textInputLayout5.getError());
        assertEquals(form, waitForScreen(activity, AddMentionFragment.class));
        assertNull(app.saved(12));
    }

    @Test
    public void editFillsTheFormAndSavesOverTheSameMention() {
        MainActivity activity = start(new Mention(0, "Old", "Meaning", 2, 10, "Note", 0));
        waitForNames(activity, "Old");
        row(list(activity), 0).findViewById(R.id.mention_edit).performClick();
        AddMentionFragment form = waitForScreen(activity, AddMentionFragment.class);
        // The form is filled from the store after it opens, so the name is awaited before the
        // other fields are read.
        waitFor(() -> form.binding.input3.getText().toString().equals("Old"));
        assertEquals(activity.getString(R.string.edit_mention_title), form.binding.titleView.getText().toString());
        assertEquals("2", form.binding.input5.getText().toString());
        assertEquals("10", form.binding.input2.getText().toString());

        submit(activity, "New", "4", "12");
        waitForNames(activity, "New");
        // The edit writes over id 12, keeping the meaning and note the form left alone, and
        // creates no id 13.
        assertEquals(new Mention(12, "New", "Meaning", 4, 12, "Note", 0), app.saved(12));
        assertNull(app.saved(13));
    }

    @Test
    public void deleteAsksFirst() {
        // Keep is stored as 12 and Drop as 13; Drop is listed first.
        MainActivity activity = start(new Mention(0, "Keep", "", 0, 10, "", 0), new Mention(0, "Drop", "", 0, 10, "", 0));
        waitForNames(activity, "Drop", "Keep");
        row(list(activity), 0).findViewById(R.id.mention_delete).performClick();
        // Cancel leaves both mentions; only the yes after the second tap deletes.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancelDelete).performClick();
        row(list(activity), 0).findViewById(R.id.mention_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYesDelete).performClick();
        waitForNames(activity, "Keep");
        // Id 13 is gone from the store, not only from the list.
        assertNull(app.saved(13));
    }

    private static void touch(RecyclerView list, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // One touch event at x 20 and the given y, with the down time and the event time both set
        // to now.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 20, y, 0));
    }

    @Test
    public void draggedOrderIsKeptWithItsCounts() {
        MainActivity activity = start(new Mention(0, "One", "", 3, 10, "", 0), new Mention(0, "Two", "", 5, 20, "", 0),
                new Mention(0, "Three", "", 7, 30, "", 0));
        waitForNames(activity, "Three", "Two", "One");
        // Down on the first row's handle, then down by one and a half rows, and up.
        RecyclerView list = list(activity);
        View first = row(list, 0);
        // The gesture starts at the vertical middle of the first row.
        float y = first.getTop() + first.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, y);
        // Twelve moves of an eighth of a row each: 12 × 1/8 = 1.5 row heights, given in small
        // steps rather than one jump.
        for (int i = 1; i <= 12; i++) {
            touch(list, MotionEvent.ACTION_MOVE, y + i * first.getHeight() / 8f);
        }
        touch(list, MotionEvent.ACTION_UP, y + 12 * first.getHeight() / 8f);
        // Three and Two swap places, and One stays last.
        waitForNames(activity, "Two", "Three", "One");
        // One was stored first as id 12, and its stored position becomes 2, last, once the new
        // order is written.
        app.until(() -> app.saved(12).position == 2);

        // A new activity reads the order back from the store, and each row keeps its own count and
        // target.
        MainActivity reopened = Robolectric.buildActivity(MainActivity.class).setup().get();
        openList(reopened);
        waitForNames(reopened, "Two", "Three", "One");
        assertEquals(Arrays.asList("5 / 20", "7 / 30", "3 / 10"), rowTexts(reopened, R.id.mention_count));
    }

    @Test
    public void sortSheetAppliesEachOrderAndKeepsTheChoice() {
        // Inserted as ids 12 to 15; the last field is the dragged position.
        MainActivity activity = start(new Mention(0, "Cedar", "", 4, 10, "", 2), new Mention(0, "Aspen", "", 1, 30, "", 3),
                new Mention(0, "Date", "", 3, 40, "", 0), new Mention(0, "Birch", "", 2, 20, "", 1));
        // Before any choice, the list follows the stored position field: Date 0, Birch 1, Cedar 2,
        // Aspen 3.
        waitForNames(activity, "Date", "Birch", "Cedar", "Aspen");
        // Each entry gives the sheet item to tap, the label it should set and the expected names.
        // Newest goes by id, descending: Birch 15, Date 14, Aspen 13, Cedar 12. Count goes by
        // counter, 1 to 4, and max goes by target, 10 to 40. The last entry repeats name
        // ascending, so that is the stored choice at the end.
        Object[][] orders = {
            {R.id.sort_newest, R.string.sort_newest, new String[] {"Birch", "Date", "Aspen", "Cedar"}},
            {R.id.sort_oldest, R.string.sort_oldest, new String[] {"Cedar", "Aspen", "Date", "Birch"}},
            {R.id.sort_name_asc, R.string.sort_name_asc, new String[] {"Aspen", "Birch", "Cedar", "Date"}},
            {R.id.sort_name_desc, R.string.sort_name_desc, new String[] {"Date", "Cedar", "Birch", "Aspen"}},
            {R.id.sort_count_asc, R.string.sort_count_asc, new String[] {"Aspen", "Birch", "Date", "Cedar"}},
            {R.id.sort_count_desc, R.string.sort_count_desc, new String[] {"Cedar", "Date", "Birch", "Aspen"}},
            {R.id.sort_max_asc, R.string.sort_max_asc, new String[] {"Cedar", "Birch", "Aspen", "Date"}},
            {R.id.sort_max_desc, R.string.sort_max_desc, new String[] {"Date", "Aspen", "Birch", "Cedar"}},
            {R.id.sort_custom, R.string.sort_custom, new String[] {"Date", "Birch", "Cedar", "Aspen"}},
            {R.id.sort_name_asc, R.string.sort_name_asc, new String[] {"Aspen", "Birch", "Cedar", "Date"}},
        };
        for (Object[] order : orders) {
            waitForScreen(activity, SelectMentionFragment.class).getBinding().view5.performClick();
            waitForScreen(activity, SelectMentionSortTypeBottomSheet.class).getView().findViewById((int) order[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // the sheet closes before the choice is written
            waitForNames(activity, (String[]) order[2]);
            // The title hint reads the prefix, a colon, a space and the chosen label.
            String label = activity.getString(R.string.sort_prefix) + ": " + activity.getString((int) order[1]);
            waitFor(() -> label.equals(app.text(waitForScreen(activity, SelectMentionFragment.class).getView(), R.id.select_mentions_title_hint)));
        }
        // The close icon changes nothing; the last choice is there when the list is opened again.
        waitForScreen(activity, SelectMentionFragment.class).getBinding().view5.performClick();
        // Closing the sheet with its icon picks no order, so the choice stored last stays.
        waitForScreen(activity, SelectMentionSortTypeBottomSheet.class).binding.iconView.performClick();
        waitFor(() -> shown(activity, SelectMentionSortTypeBottomSheet.class) == null);
        MainActivity reopened = Robolectric.buildActivity(MainActivity.class).setup().get();
        openList(reopened);
        // The reopened list uses the last chosen order, name ascending.
        waitForNames(reopened, "Aspen", "Birch", "Cedar", "Date");
    }
}
