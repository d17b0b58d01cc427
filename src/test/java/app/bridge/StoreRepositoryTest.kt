/*
 * Builds repositories and view models through the App's component and checks them end to end. It
 * covers a settings round trip, the mask rules of the Java copy, counting, reordering and deleting
 * mentions, and the data written on first start. View-model results settle on the main looper, so
 * the tests poll with settleUntil before asserting.
 */
package app.bridge

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.coroutines.MentionsLoader
import app.coroutines.RequestBuilder
import app.coroutines.SessionViewModel
import app.di.Alignment
import app.di.ApplicationComponent
import app.di.DataSourceModule
import app.di.ServiceModule
import app.di.ThemeColor
import app.mention.Mention
import app.settings.SettingsRepository
import com.dortania.salawatcount.App
import com.dortania.salawatcount.ui.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.AppSettings
import java.time.Duration

/** The repositories and view models as the Application's component builds them. */
@RunWith(RobolectricTestRunner::class)
class StoreRepositoryTest {
    private val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as ApplicationComponent
    /**
     * Each test instance gets its own module with an empty SavedStateHandle.
     */
    private val module = DataSourceModule(component, ServiceModule(component), SavedStateHandle())

    /** Runs the main looper (where view-model jobs resume) until the condition holds. */
    private fun settleUntil(done: () -> Boolean) {
        // Up to 500 rounds of 10 ms looper time plus 10 ms sleep, about 10 s. If the condition
        // never holds it returns without failing, and the asserts after it report the problem.
        repeat(500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun settingsAreSavedAndReadBack() = runBlocking {
        val holder = module.storeRepository()
        // Before any save, the flow yields the all-default settings.
        assertEquals(AppSettings(), holder.settingsFlow().first())
        val changed = AppSettings(primaryTextSize = 30f, alignment = Alignment.CENTER, theme = ThemeColor.GREEN, openCount = 4)
        holder.saveSettings(changed)
        // Reads back through another storeRepository() call, so the check covers what the store
        // returns, not the local object.
        assertEquals(changed, module.storeRepository().settingsFlow().first())
        holder.savePurchasedIds(setOf("donate_small"))
        assertEquals(setOf("donate_small"), holder.purchasedIds().first())
    }

    @Test
    fun javaCopyTakesTheValueWhoseMaskBitIsClear() {
        // 16776191 is 2^24 − 1 minus 2^10, so only bit 10 is clear and only primaryTextSize = 31f
        // is taken. 16515071 is 2^24 − 1 minus 2^18, which takes only the alignment. Every zero or
        // null passed elsewhere is ignored because its bit is set.
        val s = AppSettings()
        // SettingSliderListener kind 0 (bit 10) and SettingClickListener's alignment (bit 18).
        val sized = AppSettings.`copy$default`(s, false, false, 0, false, false, false, false, 31f, 0f, 0f, 0, 0, false, false, null, null, false, 0, 0f, false, null, 16776191)
        assertEquals(s.copy(primaryTextSize = 31f), sized)
        val centered = AppSettings.`copy$default`(s, false, false, 0, false, false, false, false, 0f, 0f, 0f, 0, 0, false, false, null, Alignment.CENTER, false, 0, 0f, false, null, 16515071)
        assertEquals(s.copy(alignment = Alignment.CENTER), centered)
    }

    @Test
    fun mentionIsCountedReorderedAndDeleted() {
        val vm = module.viewModelUpperNProvider.get() as SessionViewModel
        val holder = vm.repository
        runBlocking {
            holder.insertEntity(Mention(12, "A", "", 5, 33, "", 0))
            holder.insertEntity(Mention(13, "B", "", 7, 33, "", 0))
            // A goes from 5 to 6 and B from 7 to 6, the counts checked below.
            holder.increment(12)
            holder.decrement(13)
        }
        settleUntil { vm.items.value?.size == 2 }
        // The list's drag order: B before A. Counts stay; positions follow the order.
        val dragged = ArrayList(listOf(vm.items.value!![1] as Mention, vm.items.value!![0] as Mention).sortedBy { it.mentionName != "B" })
        // sortedBy puts B first because false sorts before true. After the build, B holds position
        // 0 and A position 1, as asserted below.
        runBlocking { RequestBuilder(dragged, vm).build() }
        settleUntil { (vm.items.value?.first() as Mention?)?.mentionName == "B" }
        runBlocking {
            val a = holder.observeMentions(12).first()!!
            val b = holder.observeMentions(13).first()!!
            assertEquals(listOf(6, 1), listOf(a.counter, a.position))
            assertEquals(listOf(6, 0), listOf(b.counter, b.position))
            // After this load the repository no longer returns A.
            MentionsLoader(vm, a).load()
            assertNull(holder.observeMentions(12).first())
        }
        settleUntil { vm.items.value?.size == 1 }
        assertEquals(listOf("B"), vm.items.value!!.map { (it as Mention).mentionName })
        runBlocking {
            holder.removeMention(holder.observeMentions(13).first()!!)
            assertNull(holder.observeMentions(13).first())
        }
    }

    @Test
    fun firstStartWritesTheBuiltInMentionsAndTheSettings() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val mentions = module.quoteRepository()
        // Unwraps the repository twice to reach the SettingsRepository and read its raw DataStore
        // entry.
        val store = (module.storeRepository().target as CallbackHolder).target as SettingsRepository
        // Waits until both the last built-in mention (id 11) and the stored settings key exist.
        settleUntil { runBlocking { mentions.observeMentions(11).first() != null && store.dataStore.data.first()[store.settingsKey] != null } }
        runBlocking {
            for (id in 1..11) assertNotNull("mention $id", mentions.observeMentions(id).first())
            assertEquals(40, mentions.observeMentions(11).first()!!.max)
            assertNotNull(store.dataStore.data.first()[store.settingsKey])
        }
    }
}
