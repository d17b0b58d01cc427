/*
 * Drives the counter screen through real clicks, key presses, dialogs and popups, then checks both
 * what the screen shows and what reaches the store. Most tests seed a user mention with id 12 and
 * open it through the shared support. The built-in ids 3, 8 and 10 are opened directly for the
 * day, sayings and rounds views. Counts and settings are saved off the main thread, so each check
 * on stored or redrawn data sits inside until rather than following the click directly.
 */
package com.dortania.salawatcount.ui.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Vibrator
import android.view.KeyEvent
import android.widget.Switch
import android.widget.TextView
import app.di.ColorSettings
import app.di.ThemeColor
import app.mention.Mention
import app.quotes.Quotes
import com.dortania.salawatcount.R
import com.dortania.salawatcount.ui.service.FloatingMentionCounterService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

/** The counter screen, reached as the app reaches it (MainActivity, navigation with MentionId). */
@RunWith(RobolectricTestRunner::class)
class MentionCounterFragmentTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own support and its own
     * lazily started activity.
     */
    private val t = CounterTestSupport()

    /** Saved once the start has seeded the built-in mentions, so the user's one gets id 12. */
    private fun userMention(counter: Int, max: Int): Mention {
        // Saves with the explicit id 12 and returns the mention, so tests open it by that id.
        t.activity; t.until { t.saved(11) != null }
        return Mention(12, "A test phrase", "Its meaning", counter, max, "Said after prayers", 0).also { t.save(it) }
    }

    /**
     * The count exactly as the screen prints it; the rounds view includes its suffix, as "16 /
     * 33".
     */
    private fun shownCount(f: MentionCounterFragment) = f.binding.counterText.text.toString()

    @Test
    fun countUpIsSavedAndShownAgainOnReturn() {
        userMention(0, 33)
        var f = t.open(12)
        f.binding.secondButton.performClick()
        // The wait covers both the save and the redraw, since either can lag the click.
        t.until { t.saved(12)!!.counter == 1 && shownCount(f) == "1" }
        // Tapping the first panel counts up as well, taking the count from 1 to 2.
        f.binding.firstPanel.performClick()
        t.until { t.saved(12)!!.counter == 2 && shownCount(f) == "2" }
        t.navHost.navController.navigateUp()
        // A new fragment instance after navigating up must show 2, so the count is read back from
        // the store rather than kept in the old view.
        f = t.open(12)
        t.until { shownCount(f) == "2" }
    }

    @Test
    fun volumeUpCountsOnTheCounterScreen() {
        userMention(4, 33)
        t.open(12)
        // The test never switches volume keys on, so this waits for the default setting to be
        // loaded before the key press.
        t.until { t.settings().volumeKeysEnabled }
        t.activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        // One volume-up press takes the stored count from 4 to 5.
        t.until { t.saved(12)!!.counter == 5 }
    }

    @Test
    fun countDownStopsAtZero() {
        userMention(1, 33)
        val f = t.open(12)
        f.binding.firstButton.performClick()
        // From 1, the first count-down reaches 0. The second count-down below is refused with a
        // snackbar, and the stored count stays 0.
        t.until { t.saved(12)!!.counter == 0 && shownCount(f) == "0" }
        f.binding.firstButton.performClick()
        t.until { t.snackbar() == "The count is already at zero" }
        assertEquals(0, t.saved(12)!!.counter)
    }

    @Test
    fun resetAsksFirstThenZeroes() {
        userMention(7, 33)
        val f = t.open(12)
        f.binding.thirdButton.performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The third button only opens a confirmation; the count is still 7 until yes is tapped.
        assertEquals(7, t.saved(12)!!.counter)
        dialog.findViewById<TextView>(R.id.tvYesReset)!!.performClick()
        t.until { t.saved(12)!!.counter == 0 && shownCount(f) == "0" }
    }

    @Test
    fun theTargetGivesTheMessageAndTheSettingsFeedback() {
        userMention(2, 3)
        val f = t.open(12)
        // Waits until the fragment holds the stored settings, so the feedback below follows them.
        t.until { f.counterState == t.settings() }
        val vibrator = shadowOf(t.app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        // With a count of 2 and a target of 3, one count reaches the target.
        f.binding.secondButton.performClick()
        t.until { t.saved(12)!!.counter == 3 }
        assertEquals("You have reached the target", t.snackbar())
        // salawatVibrationEnabled is on by default: the long buzz of the target.
        assertEquals(1000L, vibrator.milliseconds)
        // Past the target nothing more is counted.
        f.binding.secondButton.performClick()
        t.until { t.snackbar() != null }
        assertEquals(3, t.saved(12)!!.counter)
    }

    @Test
    fun userMentionShowsItsNameTranslationAndTarget() {
        userMention(0, 33)
        val f = t.open(12)
        t.until { f.binding.tvMentionName.text.toString() == "A test phrase" }
        // For a user mention the title is fixed, while the name, meaning and description come from
        // the stored fields and the target is written as "33 times".
        assertEquals("My mention", f.binding.titleText.text.toString())
        assertEquals("Its meaning", f.binding.tvMentionTranslation.text.toString())
        assertEquals("33 times", f.binding.tvMaxCount.text.toString())
        assertEquals("Said after prayers", f.binding.tvMentionDescription.text.toString())
        assertTrue(f.binding.matchModeCard.isShown)
        // The count-down card is offered for the mentions with a target.
        assertTrue(f.binding.excludedCodeCard.isShown)
    }

    @Test
    fun countDownCardShowsWhatIsLeftOfTheTarget() {
        userMention(10, 33)
        val f = t.open(12)
        t.until { shownCount(f) == "10" }
        f.binding.excludedCodeCard.performClick()
        // With a count of 10 and a target of 33, switching on counting down shows 33 - 10 = 23.
        // The switch is stored in settings, not on the mention.
        t.until { t.settings().countingEnabled && shownCount(f) == "23" }
        assertEquals("Counting down to the target", t.snackbar())
    }

    @Test
    fun longPressOffersTheMentionsTextToCopyOrShare() {
        userMention(0, 33)
        val f = t.open(12)
        t.until { f.binding.tvMentionName.text.toString() == "A test phrase" }
        f.binding.matchModeCard.performLongClick()
        // The long press navigates to a dialog destination; its text argument holds the name, the
        // meaning and the target text together.
        t.until { t.navHost.navController.currentDestination?.id == R.id.openrWebViewDialog }
        val text = t.navHost.navController.currentBackStackEntry!!.arguments!!.getString("text")!!
        assertTrue(text.contains("A test phrase") && text.contains("Its meaning") && text.contains("33 times"))
    }

    @Test
    fun quoteModeShowsASayingAndAnotherOnRequest() {
        // Id 8 opens the sayings view. The shown saying must match one Quotes pair: header as the
        // first part, body as the second.
        val f = t.open(8)
        assertEquals("Sayings", f.binding.titleText.text.toString())
        val first = f.binding.quoteBodyText.text.toString()
        assertTrue(Quotes.quotes.any { it.second == first && it.first == f.binding.quoteHeaderText.text.toString() })
        f.binding.ninthIcon.performClick()
        // The ninth icon asks for another saying; only the body is compared.
        assertNotEquals(first, f.binding.quoteBodyText.text.toString())
    }

    @Test
    fun threeRoundsModeShowsTheRoundWithItsSuffix() {
        t.activity; t.until { t.saved(11) != null }
        // Built-in id 10 is saved again with a count of 50 and its last two fields changed, which
        // the screen shows as "16 / 33".
        t.save(Mention.copy(t.saved(10)!!, t.saved(10)!!.mentionName, 50, 0, 0x42))
        val f = t.open(10)
        t.until { shownCount(f) == "16 / 33" }
        assertTrue(f.binding.salawatCounterCard.isShown)
        // At this count only the first round's layout has a plain colour background.
        assertTrue(f.binding.salawatFirstLayout.background is ColorDrawable)
        assertFalse(f.binding.salawatSecondLayout.background is ColorDrawable)
        f.binding.secondButton.performClick()
        // One count up moves the round display from 16 to 17.
        t.until { shownCount(f) == "17 / 33" }
    }

    @Test
    fun weekdayModeShowsTheDayAndTheSpinnerOpensAnother() {
        val f = t.open(3)
        assertEquals("Mention of the day", f.binding.titleText.text.toString())
        // For id 3 the spinner shows Tuesday, and the day text matches it.
        assertEquals("Tuesday", f.binding.daySpinner.selectedItem)
        assertEquals("The mention said on Tuesdays", f.binding.dayText.text.toString())
        f.binding.daySpinner.setSelection(5)
        // Choosing spinner position 5 navigates with MentionId 5.
        t.until { t.navHost.navController.currentBackStackEntry!!.arguments!!.getInt("MentionId") == 5 }
    }

    @Test
    fun settingsDialogSavesWhatItShows() {
        userMention(0, 33)
        val f = t.open(12)
        f.binding.secondPanel.performClick()
        var dialog = ShadowDialog.getLatestDialog()
        // The first switch starts on, which matches the default vibration setting that is checked
        // below.
        assertTrue(dialog.findViewById<Switch>(R.id.switchOne)!!.isChecked)
        dialog.findViewById<android.view.View>(R.id.ivColorRed)!!.performClick()
        dialog.findViewById<Switch>(R.id.switchOne)!!.isChecked = false
        dialog.findViewById<android.view.View>(R.id.llSoundRow)!!.performClick()
        // Tapping the sound row opens a popup window; its pop entry sets the sound name shown in
        // the dialog.
        shadowOf(t.app).latestPopupWindow.contentView.findViewById<android.view.View>(R.id.popup_pop)!!.performClick()
        assertEquals("Pop", dialog.findViewById<TextView>(R.id.tvSoundName)!!.text.toString())
        // Nothing reaches settings before the save button. After it, theme, vibration and sound
        // are all awaited together.
        dialog.findViewById<android.view.View>(R.id.btnSaveSettings)!!.performClick()
        t.until { t.settings().theme == ThemeColor.RED && !t.settings().salawatVibrationEnabled && t.settings().clickSound == ColorSettings.POP }
        t.until { f.counterState.theme == ThemeColor.RED }
        // Reopening the dialog must show the saved values: the switch off, red marked and the
        // sound Pop.
        f.binding.secondPanel.performClick()
        dialog = ShadowDialog.getLatestDialog()
        assertFalse(dialog.findViewById<Switch>(R.id.switchOne)!!.isChecked)
        assertNotNull(dialog.findViewById<android.view.View>(R.id.ivColorRed)!!.background)
        assertEquals("Pop", dialog.findViewById<TextView>(R.id.tvSoundName)!!.text.toString())
    }

    @Test
    fun overlayToggleAsksForThePermissionBeforeTheFloatingCounterStarts() {
        userMention(3, 33)
        val f = t.open(12)
        ShadowSettings.setCanDrawOverlays(false)
        // With overlay drawing refused, the toggle first shows a prompt whose button opens the
        // system overlay permission screen, and no service is started.
        f.binding.cvShowOverlay.performClick()
        val prompt = ShadowDialog.getLatestDialog()
        prompt.findViewById<android.view.View>(R.id.btnGrantPermission)!!.performClick()
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", shadowOf(t.activity).nextStartedActivityForResult.intent.action)
        assertTrue(shadowOf(t.app).nextStartedService == null)
        ShadowSettings.setCanDrawOverlays(true)
        // Once overlays are allowed, the same toggle starts the floating counter service with this
        // mention's id and sets the check view's tag to true.
        f.binding.cvShowOverlay.performClick()
        t.until { shadowOf(t.app).peekNextStartedService() != null }
        val started = shadowOf(t.app).nextStartedService
        assertEquals(FloatingMentionCounterService::class.java.name, started.component!!.className)
        assertEquals(12, started.getIntExtra("mentionId", 0))
        assertEquals(true, f.binding.ivShowOverlayCheck.tag)
    }
}
