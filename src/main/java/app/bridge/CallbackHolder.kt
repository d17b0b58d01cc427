/*
 * Adapts one untyped target object to several unrelated roles by casting it inside each method, so
 * a caller must wrap the object type that the called method expects, and a wrong type fails with
 * ClassCastException only when that method runs. The ProfileInstaller callbacks log each code and
 * pass it on to a ProfileInstallReceiver, open serves connections from a SupportSQLiteOpenHelper,
 * and the adapter notifiers forward range changes. The mention methods go through the repository's
 * DAO with Room helpers. The pilgrimage, Quran and settings methods expect the target to be
 * another CallbackHolder whose own target is the DAO or SettingsRepository.
 */
package app.bridge

import androidx.datastore.preferences.core.edit
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.driver.SupportSQLiteConnection
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller
import androidx.recyclerview.widget.RecyclerView
import android.util.Log
import app.datastore.MappedFlow
import app.mention.Mention
import app.mention.MentionByIdQuery
import app.mention.MentionDaoAction
import app.model.TextItem
import app.quotes.QuoteStore as MentionRepository
import app.settings.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import app.quran.Ayah
import pilgrimage.Pilgrimage
import app.quran.Sura
import sura.MentionDao
import quran.QuranDao
import settings.AppSettings as Settings
import java.util.ArrayList

class CallbackHolder(val target: Any) : ProfileInstaller.DiagnosticsCallback, SQLiteDriver {

    /**
     * Stores the same reference as the primary constructor, so open can cast the target back to
     * the helper.
     */
    constructor(openHelper: SupportSQLiteOpenHelper) : this(openHelper as Any)

    public override fun onResultReceived(code: Int, serializable: Any?) {
        // Codes with no branch below, such as 9, leave str empty, so an empty message is logged.
        var str = ""
        when(code){
            1 -> str = "RESULT_INSTALL_SUCCESS"
            2 -> str = "RESULT_ALREADY_INSTALLED"
            3 -> str = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> str = "RESULT_NOT_WRITABLE"
            5 -> str = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> str = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> str = "RESULT_IO_EXCEPTION"
            8 -> str = "RESULT_PARSE_EXCEPTION"
            10 -> str = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> str = "RESULT_DELETE_SKIP_FILE_SUCCESS"

        }
        // Only these three codes log at error level, and for them the payload must be null or a
        // Throwable for the cast to succeed.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str, serializable as Throwable?)
        }
        else {
            Log.d("ProfileInstaller", str)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }


    public override fun open(fileName: String): SQLiteConnection {
        // fileName is ignored, and every call wraps the helper's writableDatabase.
        return SupportSQLiteConnection((target as SupportSQLiteOpenHelper).writableDatabase)
    }

    public override fun onDiagnosticReceived(code: Int, data: Any?) {
        // The code and data are ignored, and every diagnostic logs the same fixed message.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * onInserted and onRemoved need the target to be a RecyclerView.Adapter, and they forward the
     * range unchanged.
     */
    public fun onInserted(position: Int, count: Int) {
        (target as RecyclerView.Adapter<*>).notifyItemRangeInserted(position, count)
    }


    public fun onRemoved(position: Int, count: Int) {
        (target as RecyclerView.Adapter<*>).notifyItemRangeRemoved(position, count)
    }

    public fun observeMentions(id: Int): Flow<Mention?> {
        val dao = (target as MentionRepository).dao
        // createFlow re-runs the id query whenever Room reports a change to the mention table, and
        // false means the query runs outside a transaction.
        return createFlow(dao.database, false, arrayOf("mention")) { MentionByIdQuery(id).invoke(it) as Mention? }
    }

    public suspend fun loadGroupedRecords(): ArrayList<Any?> {
        // Here target must be another CallbackHolder wrapping the pilgrimage DAO.
        val dao = (target as CallbackHolder).target as QuranDao
        val rows = dao.getPilgrimages()
        // Rows with the same key are placed together, keys in order of first appearance.
        val grouped = rows.groupBy { it.category }
        // The result is typed ArrayList<Any?>, and loadItems casts it to List<Pilgrimage>.
        val arrayList = ArrayList<Any?>()
        for (group in grouped.values) {
            arrayList.addAll(group)
        }
        return arrayList
    }

    public fun settingsFlow(): Flow<Settings> {
        val handle = (target as CallbackHolder).target as SettingsRepository
        // In SettingsFlow, a kind other than 0, 1 or 2 decodes the settings JSON in the same way
        // as kind 2.
        return MappedFlow(handle.dataStore.data, handle, 3)
    }

    public suspend fun removeMention(mention: Mention) {
        val dao = (target as MentionRepository).dao
        // Kind 2 of MentionDaoAction deletes (1 would insert or replace).
        performSuspending(dao.database, false, true, MentionDaoAction(dao, mention, 2) as (SQLiteConnection) -> Unit)
    }

    public suspend fun saveSettings(settings: Settings?) {
        val handle = (target as CallbackHolder).target as SettingsRepository
        // Settings is stored as one JSON string, and a null argument is stored as the Gson text
        // null, which the reading side turns back into default Settings.
        handle.dataStore.edit { it[handle.settingsKey] = handle.gson.toJson(settings) }
    }

    public suspend fun saveMention(mention: Mention) {
        val dao = (target as MentionRepository).dao
        // Kind 0 is passed here, unlike insertEntity's 1 and removeMention's 2, and each of the
        // three runs its action on a writable connection inside a transaction.
        performSuspending(dao.database, false, true, MentionDaoAction(dao, mention, 0) as (SQLiteConnection) -> Unit)
    }

    /** Inserts the mention, or replaces the row with its id. */
    public suspend fun insertEntity(mention: Mention) {
        val dao = (target as MentionRepository).dao
        performSuspending(dao.database, false, true, MentionDaoAction(dao, mention, 1) as (SQLiteConnection) -> Unit)
    }

    /**
     * observeMention, both observe overloads, observeSettings and updateSettings only delegate and
     * add no behavior.
     */
    public fun observeMention(id: Int): Flow<Mention?> = observeMentions(id)

    public fun observe(id: Int): Flow<Mention?> = observeMentions(id)

    public fun observe(): Flow<Settings> = settingsFlow()

    public fun observeSettings(): Flow<Settings> = settingsFlow()

    public suspend fun updateSettings(settings: Settings?) = saveSettings(settings)

    /** The pilgrimage list's names: all texts grouped by type, and the types. */
    @Suppress("UNCHECKED_CAST")
    public suspend fun loadItems(): List<Pilgrimage> = loadGroupedRecords() as List<Pilgrimage>

    /**
     * refresh returns only the type names and loads no texts.
     */
    public suspend fun refresh(): List<String> = pilgrimageTypes()

    public fun purchasedIds(): Flow<Set<String>> {
        val handle = (target as CallbackHolder).target as SettingsRepository
        // SettingsFlow's kind 1 branch reads purchasedIdsKey and emits an empty set when the key
        // is absent.
        return MappedFlow(handle.dataStore.data, handle, 1)
    }

    public suspend fun savePurchasedIds(ids: Set<String>) {
        val handle = (target as CallbackHolder).target as SettingsRepository
        // The stored set is replaced whole, not merged, and an empty set is written as an empty
        // set rather than removing the key.
        handle.dataStore.edit { it[handle.purchasedIdsKey] = ids }
    }

    /** Counts the mention with this id one up (the floating counter's plus). */
    public suspend fun increment(id: Int) {
        // first takes one snapshot from the observing flow, and a missing row makes the call
        // return without writing.
        val mention = observeMentions(id).first() ?: return
        // Example: counter 4 is written back as 5 through insert-or-replace on the same id.
        insertEntity(Mention.copy(mention, mention.mentionName, mention.counter + 1, 0, 0x42))
    }

    /** Counts the mention with this id one down, not below 0 (the floating counter's minus). */
    public suspend fun decrement(id: Int) {
        val mention = observeMentions(id).first() ?: return
        // A counter of 0 stays 0 and nothing is written, while a counter of 3 becomes 2.
        if (mention.counter > 0) {
            insertEntity(Mention.copy(mention, mention.mentionName, mention.counter - 1, 0, 0x42))
        }
    }

    /** The text of one pilgrimage, a paragraph a line. */
    public fun pilgrimageParagraphs(id: Int): Flow<List<TextItem>> = flow {
        val dao = (target as CallbackHolder).target as QuranDao
        // A missing pilgrimage or null content gives an empty list instead of an error.
        val content = dao.getPilgrimage(id)?.content ?: ""
        // Example: content "a\n\n  b " gives two items, "a" and "b", because blank lines are
        // dropped and each kept line is trimmed.
        emit(content.split("\n").filter { it.isNotBlank() }.map { TextItem(it.trim(), "") })
    }

    public suspend fun pilgrimageTypes(): List<String> = ((target as CallbackHolder).target as QuranDao).getPilgrimageTypes()

    /**
     * ayat and suras cast the inner target to MentionDao rather than QuranDao, so they need a
     * holder around that DAO.
     */
    public suspend fun ayat(suraId: Int): List<Ayah> = ((target as CallbackHolder).target as MentionDao).getAyat(suraId)

    public suspend fun suras(): List<Sura> = ((target as CallbackHolder).target as MentionDao).getSuras()


}
