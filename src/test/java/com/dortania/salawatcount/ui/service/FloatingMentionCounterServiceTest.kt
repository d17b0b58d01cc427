/*
 * Runs FloatingMentionCounterService under Robolectric for a Mention passed to t.save and reads
 * the counter window that the service adds to the WindowManager. start builds the service with the
 * mention id in the extra and runs create and then startCommand. windows picks out the added views
 * that hold counterRow, and window, shown and tap require exactly one of them. The tests cover the
 * first count, increments and decrements at the limits against the saved mention, closing through
 * the shared StateHolder, and the resize step kept in settings.
 */
package com.dortania.salawatcount.ui.service

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.di.ApplicationComponent
import app.di.StateHolder
import app.mention.Mention
import com.dortania.salawatcount.R
import com.dortania.salawatcount.ui.fragment.CounterTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import settings.OverlayState

/** The floating counter, started as the counter screen's toggle starts it (extra "mentionId"). */
@RunWith(RobolectricTestRunner::class)
class FloatingMentionCounterServiceTest {
    private val t = CounterTestSupport()

    /**
     * Flags 0 and start id 1 make this a single first start of the service.
     */
    private fun start(id: Int) =
        Robolectric.buildService(FloatingMentionCounterService::class.java, Intent().putExtra("mentionId", id)).create().startCommand(0, 1)

    /** The floating counter's windows (the activity's own window, where a test opens one, left out). */
    private fun windows(service: FloatingMentionCounterService): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE) as WindowManager).views
            .filter { it.findViewById<View>(R.id.counterRow) != null }

    /**
     * single fails if the service has added no counter window or more than one.
     */
    private fun window(service: FloatingMentionCounterService) = windows(service).single()

    private fun shown(service: FloatingMentionCounterService) = window(service).findViewById<TextView>(R.id.text)!!.text.toString()

    private fun tap(service: FloatingMentionCounterService, id: Int) = window(service).findViewById<View>(id)!!.performClick()

    @Test
    fun startingForAMentionShowsItsCountInAWindow() {
        // Mention 12 is saved before the service starts, and its window is expected to show 5.
        t.save(Mention(12, "A test phrase", "", 5, 10, "", 0))
        val service = start(12).get()
        t.until { windows(service).size == 1 && shown(service) == "5" }
    }

    @Test
    fun plusAndMinusChangeTheSavedCountWithinItsLimits() {
        // With 9 saved and 10 as the top, one increment reaches 10 and a second leaves it there;
        // the 200 ms sleep lets any save from that second tap land before the saved count is
        // checked.
        t.save(Mention(12, "A test phrase", "", 9, 10, "", 0))
        val service = start(12).get()
        t.until { shown(service) == "9" }
        tap(service, R.id.increment)
        t.until { t.saved(12)!!.counter == 10 && shown(service) == "10" }
        tap(service, R.id.increment)
        Thread.sleep(200)
        t.until { service.counterState!!.counter == 10 }
        assertEquals(10, t.saved(12)!!.counter)
        // A count of 1 saved outside the service is expected to reach its window, and the
        // decrements then go from 1 down to 0 and stop there.
        t.save(Mention(12, "A test phrase", "", 1, 10, "", 0))
        t.until { shown(service) == "1" }
        tap(service, R.id.decrement)
        t.until { t.saved(12)!!.counter == 0 && shown(service) == "0" }
        tap(service, R.id.decrement)
        Thread.sleep(200)
        t.until { shown(service) == "0" }
        assertEquals(0, t.saved(12)!!.counter)
    }

    @Test
    fun closeRemovesTheWindowStopsTheServiceAndTheToggleShowsItOff() {
        t.save(Mention(12, "A test phrase", "", 3, 10, "", 0))
        // The StateHolder taken from the app's component is the one the counter screen's toggle
        // reads, so setting OverlayState(12, true) shows the toggle as on before the service
        // starts.
        val controller = (t.app.generatedComponent() as ApplicationComponent).apiService.get() as StateHolder
        controller.stateFlow.value = OverlayState(12, true)
        val fragment = t.open(12)
        t.until { fragment.binding.ivShowOverlayCheck.tag == true }
        val service = start(12)
        t.until { windows(service.get()).size == 1 }
        tap(service.get(), R.id.close)
        // Close is expected to set the shared state to null and stop the service itself; the test
        // then runs destroy, and only after that must the window be gone and the toggle show off.
        t.until { controller.state.value == null && shadowOf(service.get()).isStoppedBySelf }
        service.destroy()
        assertTrue(windows(service.get()).isEmpty())
        t.until { fragment.binding.ivShowOverlayCheck.tag == false }
    }

    @Test
    fun resizeStepsTheScaleAndTheStepIsKept() {
        t.save(Mention(12, "A test phrase", "", 0, 10, "", 0))
        val service = start(12).get()
        t.until { windows(service).size == 1 }
        val before = window(service).layoutParams.width
        // One resize tap sets the scale to 1.25 and grows the window width by that factor, within
        // a pixel of rounding; the new scale is then awaited in the stored settings as
        // windowScale.
        tap(service, R.id.resize)
        assertEquals(1.25f, service.scale)
        assertTrue(Math.abs((before * 1.25f).toInt() - window(service).layoutParams.width) <= 1)
        t.until { t.settings().windowScale == 1.25f }
    }
}
