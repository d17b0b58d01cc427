/*
 * Gives the counter and list tests one running app and direct access to the stores behind it, so a
 * test can seed or read data without going through the screens. The activity is built lazily on
 * first use, after the snackbar queue is cleared. Mentions and settings are read by blocking on
 * the first value of their flows. until drives the main looper while other threads answer, and
 * open uses it twice: once to wait for the built-in mentions, and once for the counter screen to
 * hold the requested id.
 */
package com.dortania.salawatcount.ui.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.bridge.CallbackHolder
import app.di.ApplicationComponent
import app.mention.Mention
import app.mention.MentionDaoHolder
import app.quotes.QuoteStore
import com.dortania.salawatcount.App
import com.dortania.salawatcount.R
import com.dortania.salawatcount.ui.MainActivity
import com.dortania.salawatcount.ui.MainActivityTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.AppSettings

/** The app as it starts (App, MainActivity) and its stores, for the counter screen's tests. */
class CounterTestSupport {
    val app get() = RuntimeEnvironment.getApplication() as App
    private val component get() = app.generatedComponent() as ApplicationComponent
    /**
     * A new wrapper is built on each access, but the data comes from the application's own
     * component, so tests see what the screens see.
     */
    val mentions get() = CallbackHolder(QuoteStore(component.salawatDao.get() as MentionDaoHolder))
    val settingsStore get() = CallbackHolder(CallbackHolder(component.createViewModelFactory()))
    /**
     * Lazy, so each support instance builds one activity, and only when a test first touches it.
     * Clearing the queue first keeps a snackbar left over from an earlier test from delaying this
     * test's snackbars.
     */
    val activity: MainActivity by lazy {
        MainActivityTest.clearSnackbarQueue()
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }
    val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    /** Runs the main looper until the condition holds (Room and DataStore answer on their own threads). */
    fun until(condition: () -> Boolean) {
        // Allows ten seconds. Each round idles the looper and checks the condition, then either
        // fails with "timed out" or sleeps 10 ms so other threads can run.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /**
     * Returns the value the store currently emits for this id, or null when it holds none.
     */
    fun saved(id: Int): Mention? = runBlocking { mentions.observeMentions(id).first() }

    fun save(mention: Mention) = runBlocking { mentions.insertEntity(mention) }

    fun settings(): AppSettings = runBlocking { settingsStore.observeSettings().first() }

    /** Opens the counter screen as the app's tiles and list do, with the nav argument MentionId. */
    fun open(id: Int): MentionCounterFragment {
        activity
        // Waits until id 11 is stored, which is taken as the sign that the start has seeded the
        // built-in mentions, before navigating.
        until { saved(11) != null }
        navHost.navController.navigate(R.id.mentionCounterFragment, bundleOf("MentionId" to id))
        lateinit var fragment: MentionCounterFragment
        // The fragment is only captured when it is a counter fragment with a view whose state
        // already carries this id. Because && stops at the first false, the run block only assigns
        // the fragment once the other checks pass.
        until {
            val shown = navHost.childFragmentManager.primaryNavigationFragment
            shown is MentionCounterFragment && shown.view != null && shown.viewModel.stateFlow.value.mentionId == id
                && run { fragment = shown; true }
        }
        return fragment
    }

    fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    fun snackbar(): String? {
        // Idles first, so a snackbar posted by the last click is on screen. Returns null when no
        // snackbar text view exists.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
    }
}
