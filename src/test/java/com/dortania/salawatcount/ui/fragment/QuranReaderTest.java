/*
 * Exercises the Quran tab under Robolectric and also holds the static helpers that the other
 * reader and settings tests import. waitFor advances the paused main looper in 50 ms steps until a
 * condition holds, shown looks through the navigation host's child fragments for a resumed one of
 * a type, and waitForScreen combines the two. rows and row read the adapter's count and lay the
 * list out so that a row view exists. The tests open the tab, then a sura through openFirstSura,
 * and check search, ayah text, auto-scroll, back handling and the long-press text options sheet.
 */
package com.dortania.salawatcount.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.quran.Ayah;
import app.ui.adapters.ItemAdapter;

import com.dortania.salawatcount.R;
import com.dortania.salawatcount.ui.MainActivity;
import com.dortania.salawatcount.ui.bottomsheet.TextOptionsBottomSheet;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Quran screens as a user reaches them: the bottom bar's Quran tab, the sura list and its
 * search, a sura's ayat, auto-scroll, and the text options of a long-pressed ayah.
 */
@RunWith(RobolectricTestRunner.class)
public class QuranReaderTest {

    /** Runs the main looper until the condition holds: 400 steps of 50 ms, and at least 10 s on the clock. */
    static void waitFor(BooleanSupplier condition) {
        // The loop ends as soon as the condition holds; otherwise it runs until both 400 steps are
        // done and ten real seconds have passed. That gives at least 20 s of looper time (400 × 50
        // ms) and ten seconds of wall time for background work.
        long end = System.currentTimeMillis() + 10_000;
        for (int i = 0; (i < 400 || System.currentTimeMillis() < end) && !condition.getAsBoolean(); i++) {
            // idleFor moves the paused main looper's clock forward and runs the work that falls
            // due, including delayed posts; the short real sleep lets background threads post
            // their results before the next check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt fails the test as an assertion error instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more after the loop, so a condition reached on the last
        // step still passes and one never reached fails with this message.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** The shown screen or sheet of this type (the last one the navigation host holds), or null. */
    static <T extends Fragment> T shown(MainActivity activity, Class<T> type) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        T found = null;
        // There is no early return, so the last matching fragment wins: with a screen and a bottom
        // sheet both resumed, the one added later is returned. Fragments that are not resumed or
        // have no view are skipped.
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed() && fragment.getView() != null) {
                found = type.cast(fragment);
            }
        }
        return found;
    }

    static <T extends Fragment> T waitForScreen(MainActivity activity, Class<T> type) {
        // shown is called again for the result because the lambda cannot hand its value out; no
        // looper step runs between the two calls.
        waitFor(() -> shown(activity, type) != null);
        return shown(activity, type);
    }

    static int rows(RecyclerView list) {
        // -1 marks a list with no adapter yet; no expected count equals it, so waits on a count
        // keep going.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static View row(RecyclerView list, int position) {
        // Measuring and laying out at a fixed 1080 by 1920 px makes the layout manager bind rows
        // for the adapter's current contents before the lookup; a position outside that area gives
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private MainActivity openQuran() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.quranFragment);
        return activity;
    }

    @Test
    public void suraListShowsTheBundledSurasAndSearchNarrowsIt() {
        MainActivity activity = openQuran();
        QuranFragment quran = waitForScreen(activity, QuranFragment.class);
        RecyclerView list = quran.getBinding().recyclerView;
        // Three suras are expected, and the number column shows plain text, "1" for the first row.
        waitFor(() -> rows(list) == 3);
        assertEquals("1", ((TextView) row(list, 0).findViewById(R.id.tvSuraNumber)).getText().toString());

        // A search for "Sura 2" leaves only that sura; clearing the search below brings all three
        // back.
        quran.getBinding().searchInput.setText("Sura 2");
        waitFor(() -> rows(list) == 1);
        assertEquals("2", ((TextView) row(list, 0).findViewById(R.id.tvSuraNumber)).getText().toString());

        quran.getBinding().searchInput.setText("");
        waitFor(() -> rows(list) == 3);
    }

    private SuraFragment openFirstSura(MainActivity activity) {
        QuranFragment quran = waitForScreen(activity, QuranFragment.class);
        RecyclerView list = quran.getBinding().recyclerView;
        waitFor(() -> rows(list) == 3);
        // Tapping the first row moves to SuraFragment, which is then awaited together with its
        // three ayat.
        row(list, 0).performClick();
        SuraFragment sura = waitForScreen(activity, SuraFragment.class);
        waitFor(() -> rows(sura.binding.recyclerView) == 3);
        return sura;
    }

    @Test
    public void suraOpensWithItsAyat() {
        MainActivity activity = openQuran();
        SuraFragment sura = openFirstSura(activity);
        // The expected title is built from the same string resource as the prefix, so it does not
        // depend on the locale's wording.
        assertEquals(activity.getString(R.string.sura_title_prefix) + " Sura 1", sura.binding.titleText.getText().toString());
        String first = ((TextView) row(sura.binding.recyclerView, 0).findViewById(R.id.tvText)).getText().toString();
        assertEquals("Ayah 1 of sura 1 \ufd3f1\ufd3e", first);
    }

    @Test
    public void autoScrollStartsFromTheMenuAndStops() {
        MainActivity activity = openQuran();
        SuraFragment sura = openFirstSura(activity);
        // startIcon opens the popup menu, and the latest popup window Robolectric recorded is that
        // menu.
        sura.binding.startIcon.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.menu_play).performClick();
        // Play starts auto-scroll: loadJob is an active job while stopIcon is visible; tapping
        // stop sets the job back to null and hides the icon.
        assertTrue(sura.loadJob.isActive());
        assertEquals(View.VISIBLE, sura.binding.stopIcon.getVisibility());

        sura.binding.stopIcon.performClick();
        assertNull(sura.loadJob);
        assertEquals(View.GONE, sura.binding.stopIcon.getVisibility());
    }

    @Test
    public void backLeavesPlayerModeFirst() {
        MainActivity activity = openQuran();
        SuraFragment sura = openFirstSura(activity);
        sura.binding.startIcon.performClick();
        // The settings entry of this menu turns on player mode here, which hides headerLayout.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_settings).performClick();
        assertEquals(View.GONE, sura.binding.headerLayout.getVisibility());

        // The header is checked with no wait, because leaving player mode takes effect within the
        // back press and keeps the same SuraFragment; only the second press returns to the sura
        // list.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.VISIBLE, sura.binding.headerLayout.getVisibility());
        assertEquals(sura, waitForScreen(activity, SuraFragment.class));
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitForScreen(activity, QuranFragment.class);
    }

    @Test
    public void longPressedAyahIsCopiedAndShared() {
        MainActivity activity = openQuran();
        SuraFragment sura = openFirstSura(activity);
        // Row 1 is the second ayah; its long press opens TextOptionsBottomSheet, which
        // waitForScreen finds because the sheet is also a child of the navigation host.
        row(sura.binding.recyclerView, 1).performLongClick();
        TextOptionsBottomSheet sheet = waitForScreen(activity, TextOptionsBottomSheet.class);
        sheet.binding.copyText.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // startsWith allows the copied text to carry more after the ayah itself.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("Ayah 2 of sura 1"));

        // Waiting until SuraFragment is resumed again means the sheet has closed, so the next long
        // press opens a new one.
        waitForScreen(activity, SuraFragment.class);
        row(sura.binding.recyclerView, 1).performLongClick();
        waitForScreen(activity, TextOptionsBottomSheet.class).binding.shareText.performClick();
        // Sharing starts a chooser whose EXTRA_INTENT is the real share intent, carrying the ayah
        // in EXTRA_TEXT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Ayah 2 of sura 1"));

        // An ayah inserted above moves the bound row of ayah 2 down; its long press still gives ayah 2
        waitForScreen(activity, SuraFragment.class);
        ItemAdapter adapter = (ItemAdapter) sura.binding.recyclerView.getAdapter();
        // The current list is copied, a new Ayah is put at index 0, and the copy is submitted
        // through the adapter's differ, so ayah 2 moves from row 1 to row 2.
        List<Object> longer = new ArrayList<>(adapter.differ.getCurrentList());
        longer.add(0, new Ayah(99, 1, 1, 0, 1, "Inserted", "Inserted", "", "Sura 1"));
        adapter.differ.submitList(longer);
        // Four rows shows that the differ has applied the new list before the long press.
        waitFor(() -> rows(sura.binding.recyclerView) == 4);
        row(sura.binding.recyclerView, 2).performLongClick();
        waitForScreen(activity, TextOptionsBottomSheet.class).binding.copyText.performClick();
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("Ayah 2 of sura 1"));
        waitForScreen(activity, SuraFragment.class);
    }
}
