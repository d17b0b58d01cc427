/*
 * Checks how the ayah adapter turns one ayah into its row, by creating a real view holder, binding
 * a position and reading the row's text and caption back. Each test fills the adapter's differ
 * with ayahs from one helper and then binds positions one at a time. The second test swaps the
 * adapter's text style for settings derived from the defaults and binds again.
 */
package app.ui.adapters;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.quran.Ayah;

import com.dortania.salawatcount.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.AppSettings;

/**
 * The sura reader's rows: the opening formula of the first ayah gets its own line, and the reading
 * settings hide the caption.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemAdapterTest {
    /**
     * The formula the adapter looks for at the start of an ayah. The tests use it both alone and
     * followed by more words.
     */
    private static final String OPENING = "\u0628\u0650\u0633\u0645\u0650 \u0627\u0644\u0644\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0645\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u064a\u0645\u0650";

    /**
     * Passes the number twice and the text twice, so the adapter sees the same value whichever of
     * those fields it reads. The last argument shows up in the caption, as "Name (2)".
     */
    private static Ayah ayah(int number, String text) {
        return new Ayah(number, 1, 1, number, 1, text, text, "", "Name");
    }

    /**
     * Each call inflates a new holder in a parent carrying the app's theme, so the row's views
     * inflate as they do in the app. The cast only holds if view type 1 creates an AyahViewHolder.
     */
    private static AyahViewHolder bound(ItemAdapter adapter, int position) {
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_SalawatCount));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 1);
        adapter.onBindViewHolder(holder, position);
        return (AyahViewHolder) holder;
    }

    @Test
    public void openingFormulaOfTheFirstAyahGetsItsOwnLine() {
        ItemAdapter adapter = new ItemAdapter(1);
        adapter.differ.submitList(Arrays.asList(ayah(1, OPENING + " rest"), ayah(2, OPENING + " again")));
        // At position 0 the formula is followed by a newline, and the space that came after it
        // stays at the start of the second line. The number then follows between the two marks.
        assertEquals(OPENING + "\n rest \ufd3f1\ufd3e", bound(adapter, 0).binding.text.getText().toString());
        // At position 1 the formula stays inline, so the line break is only added for the first
        // ayah.
        assertEquals(OPENING + " again \ufd3f2\ufd3e", bound(adapter, 1).binding.text.getText().toString());
        assertEquals("Name (2)", bound(adapter, 1).binding.caption.getText().toString());

        ItemAdapter formulaOnly = new ItemAdapter(1);
        formulaOnly.differ.submitList(Arrays.asList(ayah(1, OPENING)));
        // With nothing after the formula there is no line break; only a space and the marked
        // number are appended.
        assertEquals(OPENING + " \ufd3f1\ufd3e", bound(formulaOnly, 0).binding.text.getText().toString());
    }

    @Test
    public void readingSettingsHideTheCaption() {
        ItemAdapter adapter = new ItemAdapter(1);
        adapter.differ.submitList(Arrays.asList(ayah(1, "text")));
        assertEquals(View.VISIBLE, bound(adapter, 0).binding.caption.getVisibility());
        AppSettings defaults = new AppSettings();
        // bit 7 is showSecondaryText; every other value is kept
        adapter.textStyle = AppSettings.copy(defaults, true, true, 0, false, false, true, true, 0f, 0f, 0f, 0, 0, true, true, null, null, true, 0, 0f, false, null, 0xFFFFFF & ~(1 << 7));
        // A fresh bind reads the replaced textStyle, so the caption hides without submitting the
        // list again.
        assertEquals(View.GONE, bound(adapter, 0).binding.caption.getVisibility());
    }
}
