/*
 * Drives the pilgrimage tab of MainActivity under Robolectric and checks what a user sees there.
 * openList selects the tab through the bottom navigation and returns once the list holds four rows
 * and three category chips. openFirstText builds on it by tapping row 0 and waiting for the
 * three-paragraph text screen, and menuItem opens that screen's popup menu to reach one entry.
 * Waiting, screen lookup and row layout all go through QuranReaderTest's static helpers, so each
 * step runs the main looper until its condition holds instead of asserting at once.
 */
package com.dortania.salawatcount.ui.fragment;

import static com.dortania.salawatcount.ui.fragment.QuranReaderTest.row;
import static com.dortania.salawatcount.ui.fragment.QuranReaderTest.rows;
import static com.dortania.salawatcount.ui.fragment.QuranReaderTest.waitFor;
import static com.dortania.salawatcount.ui.fragment.QuranReaderTest.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortania.salawatcount.R;
import com.dortania.salawatcount.ui.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.Chip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The pilgrimage screens as a user reaches them: the bottom bar's tab, the list with its category
 * chips and search, a text's paragraphs, auto-scroll, and full screen left with back.
 */
@RunWith(RobolectricTestRunner.class)
public class PilgrimageReaderTest {

    private PilgrimagesFragment openList(MainActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.pilgrimagesFragment);
        PilgrimagesFragment list = waitForScreen(activity, PilgrimagesFragment.class);
        // The list is returned only when the four rows and the three chips are both present, so
        // callers can read either straight away; rows gives -1 while no adapter is attached, which
        // keeps the wait going.
        waitFor(() -> rows(list.getBinding().recyclerView) == 4 && list.getBinding().chipGroup.getChildCount() == 3);
        return list;
    }

    @Test
    public void listShowsTheBundledTextsAndChipsAndSearchFilterIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PilgrimagesFragment list = openList(activity);
        RecyclerView recycler = list.getBinding().recyclerView;
        assertEquals("Pilgrimage text 1", ((TextView) row(recycler, 0).findViewById(R.id.tvPilgrimageTitle)).getText().toString());

        Chip firstType = (Chip) list.getBinding().chipGroup.getChildAt(0);
        assertEquals("Type 1", firstType.getText().toString());
        // A first tap on the chip narrows the list to that type, two of the four rows; a second
        // tap on the same chip is expected to lift the filter and bring all four back.
        firstType.performClick();
        waitFor(() -> rows(recycler) == 2);
        firstType.performClick();
        waitFor(() -> rows(recycler) == 4);

        // The search filters by title: "text 3" leaves a single row, and that row's title is then
        // checked.
        list.getBinding().searchInput.setText("text 3");
        waitFor(() -> rows(recycler) == 1);
        assertEquals("Pilgrimage text 3", ((TextView) row(recycler, 0).findViewById(R.id.tvPilgrimageTitle)).getText().toString());
    }

    private PilgrimageFragment openFirstText(MainActivity activity) {
        PilgrimagesFragment list = openList(activity);
        row(list.getBinding().recyclerView, 0).performClick();
        PilgrimageFragment text = waitForScreen(activity, PilgrimageFragment.class);
        // The text screen counts as open only when its three paragraphs are in the adapter, so
        // tests can read row 0 at once.
        waitFor(() -> rows(text.binding.recyclerView) == 3);
        return text;
    }

    private View menuItem(PilgrimageFragment text, int id) {
        // imageView3 opens the popup menu; Robolectric records popup windows and returns the most
        // recent one, so the lookup must follow this click with no other popup in between.
        text.binding.imageView3.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    @Test
    public void textOpensWithItsParagraphsAndAutoScrollStartsAndStops() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PilgrimageFragment text = openFirstText(activity);
        assertEquals("Pilgrimage text 1", text.binding.titleView.getText().toString());
        assertEquals("Paragraph 1 of text 1", ((TextView) row(text.binding.recyclerView, 0).findViewById(R.id.tvText)).getText().toString());

        // Play starts auto-scroll: loadJob is an active job and imageView4 appears as the stop
        // control; tapping it sets loadJob back to null and hides the control.
        menuItem(text, R.id.menu_play).performClick();
        assertTrue(text.loadJob.isActive());
        assertEquals(View.VISIBLE, text.binding.imageView4.getVisibility());
        text.binding.imageView4.performClick();
        assertNull(text.loadJob);
        assertEquals(View.GONE, text.binding.imageView4.getVisibility());
    }

    @Test
    public void backLeavesFullScreenFirst() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PilgrimageFragment text = openFirstText(activity);
        // The settings entry of this menu turns on full screen here: contentLayout is hidden and
        // imageView2 is shown.
        menuItem(text, R.id.menu_settings).performClick();
        assertEquals(View.GONE, text.binding.contentLayout.getVisibility());
        assertEquals(View.VISIBLE, text.binding.imageView2.getVisibility());

        // The first back press only leaves full screen, so the same fragment instance is still the
        // shown screen; only the second press returns to the list.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> text.binding.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(text, waitForScreen(activity, PilgrimageFragment.class));

        activity.getOnBackPressedDispatcher().onBackPressed();
        waitForScreen(activity, PilgrimagesFragment.class);
    }
}
