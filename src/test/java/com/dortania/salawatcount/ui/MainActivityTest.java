package com.dortania.salawatcount.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavBackStackEntry;

import app.dialog.ConfirmDialog;
import app.dialog.ReviewDialog;

import com.dortania.salawatcount.R;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Runs the main looper while the app's background work (DataStore, database) catches up. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Material keeps one snackbar queue for the whole run, and a snackbar still shown when a test
     * ends keeps its place there, as its timeout went with that test's looper. The next snackbar
     * would wait behind it, held only weakly, and a garbage collection would lose it. Tests that
     * read a snackbar start with a new queue.
     */
    public static void clearSnackbarQueue() {
        try {
            Field queue = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            queue.setAccessible(true);
            queue.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static MainActivity start() throws InterruptedException {
        clearSnackbarQueue();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    @Test
    public void startsOnHomeWithBottomBarAndHeader() throws Exception {
        MainActivity activity = start();
        assertEquals(R.id.mainFragment, activity.navController.getCurrentDestination().getId());
        assertEquals(View.VISIBLE, activity.binding.bottomNavigation.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.viewHeader.getVisibility());
        assertTrue(activity.findViewById(R.id.textView2).isShown());
    }

    @Test
    public void tileOpensItsCounter() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.textView2).performClick();
        settle();
        NavBackStackEntry entry = activity.navController.getCurrentBackStackEntry();
        assertEquals(R.id.mentionCounterFragment, entry.getDestination().getId());
        assertEquals(8, entry.getArguments().getInt("MentionId"));
        assertEquals(View.GONE, activity.binding.bottomNavigation.getVisibility());
    }

    @Test
    public void floatingCounterLinkOpensItsCounter() throws Exception {
        // The intent FloatingButtonClickListener starts: navigation restarts the task with it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("salawatcount://mentioncounter/5"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainActivity first = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        Intent restarted = shadowOf(first).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, restarted).setup().get();
        settle();
        NavBackStackEntry entry = activity.navController.getCurrentBackStackEntry();
        assertEquals(R.id.mentionCounterFragment, entry.getDestination().getId());
        assertEquals(5, entry.getArguments().getInt("MentionId"));
    }

    @Test
    public void openCountIsSavedAndTheThirdStartAsksForARating() throws Exception {
        // Each start saves the count it read plus one, and the activity then holds the saved value.
        MainActivity first = start();
        assertEquals(1, first.setting.openCount);
        assertNull(ShadowDialog.getLatestDialog());
        MainActivity second = start();
        assertEquals(2, second.setting.openCount);
        assertNull(ShadowDialog.getLatestDialog());
        // The third start reads 2 (2 % 3 == 2, not yet rated): the rate dialog shows.
        MainActivity third = start();
        assertEquals(3, third.setting.openCount);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ReviewDialog && dialog.isShowing());
    }

    @Test
    public void backOnHomeAsksToExitAndElsewhereReturns() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.textView4).performClick();
        settle();
        assertEquals(R.id.mentionCounterFragment, activity.navController.getCurrentDestination().getId());
        activity.onBackPressed();
        settle();
        assertEquals(R.id.mainFragment, activity.navController.getCurrentDestination().getId());
        assertNull(ShadowDialog.getLatestDialog());
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog && dialog.isShowing());
        assertTrue(!activity.isFinishing());
    }
}
