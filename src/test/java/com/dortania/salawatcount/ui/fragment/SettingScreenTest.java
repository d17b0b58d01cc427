/*
 * Checks the reading settings screen under Robolectric: controls are tapped, the screen's stored
 * AppSettings is awaited, and the values are checked on reopening, in the readers' rows and field
 * by field through reflection. opened waits for SettingFragment with openCount 1. change taps a
 * control (a slider at its track end through tap) and waits until setting is a different object,
 * and changed lists the public instance fields that differ between two AppSettings.
 * followNightModeAlone edits AppCompat's static delegate list by reflection, and backToDay runs it
 * after every test and resets night mode to day, so the mode, which applies to the whole process,
 * does not carry into later tests.
 */
package com.dortania.salawatcount.ui.fragment;

import static com.dortania.salawatcount.ui.fragment.QuranReaderTest.row;
import static com.dortania.salawatcount.ui.fragment.QuranReaderTest.rows;
import static com.dortania.salawatcount.ui.fragment.QuranReaderTest.waitFor;
import static com.dortania.salawatcount.ui.fragment.QuranReaderTest.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.dortania.salawatcount.R;
import com.dortania.salawatcount.ui.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import settings.AppSettings;

/**
 * The reading settings screen as a user reaches it (home screen, a reader's menu): its switches,
 * radio choices and sliders are saved, shown again on reopening, and drawn by the readers.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {

    /** The settings screen once it shows the stored settings (after the start's own write). */
    private static SettingFragment opened(MainActivity activity) {
        SettingFragment screen = waitForScreen(activity, SettingFragment.class);
        waitFor(() -> screen.setting != null && screen.setting.openCount == 1);
        return screen;
    }

    /** A tap on the slider's track at fraction (0 start, 1 end), as a finger does it. */
    private static void tap(Slider slider, float fraction) {
        long time = SystemClock.uptimeMillis();
        // x is measured from the slider's left edge: the track starts after getTrackSidePadding
        // and spans getTrackWidth, so fraction 1 lands on the track's last value.
        float x = slider.getTrackSidePadding() + slider.getTrackWidth() * fraction;
        // The down and up events share one down time and the same point, 10 ms apart, so the
        // slider receives them as a single tap.
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, 10, 0));
    }

    /** Taps a switch, radio button or slider (at its end) and waits until the screen shows the saved result. */
    private static void change(SettingFragment screen, View control) {
        // The old reference is kept because each save is expected to put a new AppSettings object
        // in setting; the wait compares identity, so it ends on any new object, and a save that
        // never arrives fails the wait.
        AppSettings before = screen.setting;
        if (control instanceof Slider) {
            tap((Slider) control, 1f);
        } else {
            control.performClick();
        }
        waitFor(() -> screen.setting != before);
    }

    private static float sp(float size) {
        // Converts sp to pixels with the app's display metrics, the unit TextView.getTextSize
        // reports, so 40 sp can be compared with the preview and the rows.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }

    @Test
    public void changesAreKeptWhenTheScreenIsOpenedAgain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // textView3 on the home screen opens the settings screen.
        waitForScreen(activity, MainFragment.class).binding.textView3.performClick();
        SettingFragment screen = opened(activity);
        // switch4 turns the secondary text off, radioButton2 and radioButton4 pick a font and an
        // alignment, and the slider tapped at its end sets the largest text size, checked as 40
        // below.
        change(screen, screen.binding.switch4);
        change(screen, screen.binding.radioButton2);
        change(screen, screen.binding.radioButton4);
        change(screen, screen.binding.slider1);

        screen.binding.backIcon.performClick();
        waitForScreen(activity, MainFragment.class).binding.textView3.performClick();
        SettingFragment again = opened(activity);
        assertFalse(again.binding.switch4.isChecked());
        // switch3 was not tapped and is expected to stay on; with the secondary text off, its
        // preview is gone.
        assertTrue(again.binding.switch3.isChecked());
        assertEquals(View.GONE, again.binding.secondaryPreview.getVisibility());
        assertTrue(again.binding.radioButton2.isChecked());
        assertTrue(again.binding.radioButton4.isChecked());
        assertEquals(40f, again.binding.slider1.getValue(), 0f);
        // The preview size follows the slider: 40 on the slider is 40 sp, compared in pixels
        // within 0.01.
        assertEquals(sp(40f), again.binding.primaryPreview.getTextSize(), 0.01f);
    }

    @Test
    public void readersDrawTheirTextWithTheChosenSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView tabs = activity.findViewById(R.id.bottomNavigation);
        tabs.setSelectedItemId(R.id.quranFragment);
        RecyclerView suras = waitForScreen(activity, QuranFragment.class).getBinding().recyclerView;
        waitFor(() -> rows(suras) == 3);
        row(suras, 0).performClick();
        SuraFragment sura = waitForScreen(activity, SuraFragment.class);
        sura.binding.startIcon.performClick();
        // Here the mentions entry of the reader's menu leads to the settings screen, so the same
        // screen is reached from a reader instead of the home screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_mentions).performClick();
        SettingFragment screen = opened(activity);
        change(screen, screen.binding.slider1);
        change(screen, screen.binding.slider3);
        change(screen, screen.binding.radioButton4);
        screen.binding.backIcon.performClick();

        RecyclerView ayat = waitForScreen(activity, SuraFragment.class).binding.recyclerView;
        // The wait is on the first row's size reaching 40 sp and not only on the row count,
        // because the rows must be bound again with the new settings.
        waitFor(() -> rows(ayat) == 3 && ((TextView) row(ayat, 0).findViewById(R.id.tvText)).getTextSize() == sp(40f));
        TextView ayah = row(ayat, 0).findViewById(R.id.tvText);
        // Masking keeps only the horizontal part of the gravity, the part the alignment choice
        // sets.
        assertEquals(Gravity.CENTER_HORIZONTAL, ayah.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // The line-spacing slider at its end gives a multiplier of 3.
        assertEquals(3f, ayah.getLineSpacingMultiplier(), 0f);

        // The pilgrimage reader uses the same settings: its first paragraph is awaited at 40 sp
        // and is checked as centred as well.
        tabs.setSelectedItemId(R.id.pilgrimagesFragment);
        RecyclerView texts = waitForScreen(activity, PilgrimagesFragment.class).getBinding().recyclerView;
        waitFor(() -> rows(texts) == 4);
        row(texts, 0).performClick();
        RecyclerView paragraphs = waitForScreen(activity, PilgrimageFragment.class).binding.recyclerView;
        waitFor(() -> rows(paragraphs) == 3 && ((TextView) row(paragraphs, 0).findViewById(R.id.tvText)).getTextSize() == sp(40f));
        assertEquals(Gravity.CENTER_HORIZONTAL, ((TextView) row(paragraphs, 0).findViewById(R.id.tvText)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    /** Leaves keep (or, if null, no activity) to follow AppCompat's night mode. */
    private static void followNightModeAlone(MainActivity keep) throws ReflectiveOperationException {
        // sActivityDelegates is AppCompat's private static collection of weak references to live
        // delegates, and setDefaultNightMode applies to every delegate in it; removing the others
        // keeps activities left by earlier tests from following a mode change.
        Field field = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        field.setAccessible(true);
        ((Collection<WeakReference<AppCompatDelegate>>) field.get(null)).removeIf(delegate -> keep == null || delegate.get() != keep.getDelegate());
    }

    /** The next tests start in day mode, with nothing left behind here to follow it. */
    @After
    public void backToDay() throws ReflectiveOperationException {
        // With null every delegate is removed, so setting day mode has nothing left to recreate.
        followNightModeAlone(null);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /** The names of the settings that differ between a and b. */
    private static List<String> changed(AppSettings a, AppSettings b) throws IllegalAccessException {
        List<String> names = new ArrayList<>();
        // getFields gives only public fields; static ones are skipped so that only per-instance
        // settings are compared, and Objects.equals also covers null values.
        for (Field field : AppSettings.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Objects.equals(field.get(a), field.get(b))) {
                names.add(field.getName());
            }
        }
        return names;
    }

    @Test
    public void eachControlChangesItsOwnSettingAndNoOther() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        waitForScreen(activity, MainFragment.class).binding.textView3.performClick();
        SettingFragment screen = opened(activity);
        // Each pair names the one field its control should change. Within a radio group the order
        // matters, because every tap must change the field: no button may pick the value already
        // stored. After the taps the fonts end on radioButton1's and radioButton5's choices, which
        // are checked below as the b fonts.
        Object[][] controls = {
            {screen.binding.switch2, "clickVibrationEnabled"}, {screen.binding.switch3, "showSeparator"},
            {screen.binding.switch4, "showSecondaryText"},
            {screen.binding.radioButton2, "primaryFont"}, {screen.binding.radioButton3, "primaryFont"},
            {screen.binding.radioButton1, "primaryFont"}, {screen.binding.radioButton6, "secondaryFont"},
            {screen.binding.radioButton7, "secondaryFont"}, {screen.binding.radioButton5, "secondaryFont"},
            {screen.binding.radioButton4, "alignment"}, {screen.binding.radioButton8, "alignment"},
            {screen.binding.slider1, "primaryTextSize"}, {screen.binding.slider2, "scrollSpeed"},
            {screen.binding.slider3, "lineSpacing"}, {screen.binding.slider4, "secondaryTextSize"},
        };
        for (Object[] control : controls) {
            AppSettings before = screen.setting;
            change(screen, (View) control[0]);
            // The field name is also the failure message; the differences must be exactly that one
            // name.
            assertEquals(control[1].toString(), List.of(control[1]), changed(before, screen.setting));
        }
        assertEquals(List.of(R.font.primary_font_b, R.font.secondary_font_b), List.of(screen.setting.primaryFont, screen.setting.secondaryFont));

        // Dark mode: the switch saves it and the activity comes back at night, its text still far
        // from its cards' colour. The night mode is AppCompat's static one: followed here by this
        // activity alone, not by those that earlier tests left behind.
        followNightModeAlone(activity);
        AppSettings before = screen.setting;
        // switch1 saves dark mode, and the night mode change recreates the activity, so the
        // controller then holds a new MainActivity with a new settings screen.
        screen.binding.switch1.performClick();
        waitFor(() -> controller.get() != activity);
        SettingFragment night = waitForScreen(controller.get(), SettingFragment.class);
        // On the recreated screen openCount reaches 2, so that field is removed from the
        // differences, leaving darkMode alone.
        waitFor(() -> night.setting != null && night.setting.openCount == 2);
        List<String> changes = changed(before, night.setting);
        changes.remove("openCount");
        assertEquals(List.of("darkMode"), changes);
        assertEquals(Configuration.UI_MODE_NIGHT_YES, controller.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        TextView sample = night.binding.primaryPreview;
        // The card is taken as the preview's grandparent view, so the text must stay two levels
        // inside it; the contrast ratio must be above 7 to 1.
        int card = ((MaterialCardView) sample.getParent().getParent()).getCardBackgroundColor().getDefaultColor();
        assertTrue(ColorUtils.calculateContrast(sample.getCurrentTextColor(), card) > 7);
    }
}
