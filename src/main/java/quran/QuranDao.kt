package quran

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.mention.MentionQueryLookup
import pilgrimage.Pilgrimage

/**
 * ExternalDataBase.ayaDao(): the pilgrimage side of the bundled texts (all texts, their types, one
 * text). The DI hands it to the pilgrimage list and pilgrimage reader view models.
 */
class QuranDao(@JvmField val database: RoomDatabase) {

    @Suppress("UNCHECKED_CAST")
    suspend fun getPilgrimages(): List<Pilgrimage> =
        performSuspending(database, true, false, MentionQueryLookup(2)) as List<Pilgrimage>

    @Suppress("UNCHECKED_CAST")
    suspend fun getPilgrimageTypes(): List<String> =
        performSuspending(database, true, false, MentionQueryLookup(1)) as List<String>

    suspend fun getPilgrimage(id: Int): Pilgrimage? = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM pilgrimage WHERE id = ?").use {
            it.bindLong(1, id.toLong())
            if (!it.step()) null else Pilgrimage(
                it.getLong(getColumnIndexOrThrow(it, "id")).toInt(),
                it.getText(getColumnIndexOrThrow(it, "name")),
                it.getText(getColumnIndexOrThrow(it, "type")),
                it.getText(getColumnIndexOrThrow(it, "content")),
            )
        }
    }
}
