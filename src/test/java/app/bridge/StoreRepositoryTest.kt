package app.bridge

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import app.coroutines.SyncViewModel
import app.database.Levels
import app.di.Alignment
import app.di.ThemeColor
import app.mention.Mention
import app.quotes.QuoteStore
import app.settings.SettingsRepository
import com.dortania.salawatcount.data.database.AppDataBase
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.AppSettings

/** The repositories as the view models reach them: settings in the DataStore, mentions in Room. */
@RunWith(RobolectricTestRunner::class)
class StoreRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun settingsHolder(name: String) = CallbackHolder(CallbackHolder(SettingsRepository(
        PreferenceDataStoreFactory.create(produceFile = { context.preferencesDataStoreFile(name) }), Gson())))

    private fun mentionHolder(): CallbackHolder {
        val db = Room.databaseBuilder(context, AppDataBase::class.java, "mention_data_base")
            .addMigrations(Levels.levelOne, Levels.levelTwo, Levels.levelThree).build()
        return CallbackHolder(QuoteStore(db.mentionDao()))
    }

    /** Runs the main looper (where view-model jobs resume) until the job ends. */
    private fun awaitOnMain(job: Job) {
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun settingsAreSavedAndReadBack() = runBlocking {
        val holder = settingsHolder("settings_saved")
        assertEquals(AppSettings(), holder.settingsFlow().first())
        val changed = AppSettings(primaryTextSize = 30f, alignment = Alignment.CENTER, theme = ThemeColor.GREEN, openCount = 4)
        holder.saveSettings(changed)
        assertEquals(changed, holder.settingsFlow().first())
        holder.savePurchasedIds(setOf("donate_small"))
        assertEquals(setOf("donate_small"), holder.purchasedIds().first())
    }

    @Test
    fun javaCopyTakesTheValueWhoseMaskBitIsClear() {
        val s = AppSettings()
        // SettingSliderListener kind 0 (bit 10) and SettingClickListener's alignment (bit 18).
        val sized = AppSettings.`copy$default`(s, false, false, 0, false, false, false, false, 31f, 0f, 0f, 0, 0, false, false, null, null, false, 0, 0f, false, null, 16776191)
        assertEquals(s.copy(primaryTextSize = 31f), sized)
        val centered = AppSettings.`copy$default`(s, false, false, 0, false, false, false, false, 0f, 0f, 0f, 0, 0, false, false, null, Alignment.CENTER, false, 0, 0f, false, null, 16515071)
        assertEquals(s.copy(alignment = Alignment.CENTER), centered)
    }

    @Test
    fun mentionIsCountedAndDeleted() = runBlocking {
        val holder = mentionHolder()
        holder.insertEntity(Mention(12, "Name", "Translation", 0, 3, "", 0))
        holder.increment(12)
        holder.increment(12)
        holder.decrement(12)
        assertEquals(1, holder.observeMentions(12).first()!!.counter)
        holder.removeMention(holder.observeMentions(12).first()!!)
        assertNull(holder.observeMentions(12).first())
    }

    @Test
    fun firstStartWritesTheBuiltInMentionsAndTheSettings() {
        val mentions = mentionHolder()
        val settings = settingsHolder("settings_first_start")
        val vm = SyncViewModel(mentions, settings, context)
        awaitOnMain(vm.seedJob)
        awaitOnMain(vm.loadSetting())
        runBlocking {
            for (id in 1..11) assertNotNull("mention $id", mentions.observeMentions(id).first())
            val store = (settings.target as CallbackHolder).target as SettingsRepository
            assertNotNull(store.dataStore.data.first()[store.settingsKey])
        }
    }
}
