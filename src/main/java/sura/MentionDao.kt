/*
 * Reads suras and ayat with raw SQL on the read-only connection that performSuspending supplies
 * outside a transaction. Each statement runs inside use, so it is closed even when mapping a row
 * throws. The two sura queries share readSuras to turn rows into Sura objects.
 */
package sura

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.quran.Ayah
import app.quran.Sura

/**
 * ExternalDataBase.suraDao(): the Quran side of the bundled texts (the suras, the ayat of one sura,
 * a sura search). The DI hands it to the Quran list and sura reader view models.
 */
class MentionDao(@JvmField val database: RoomDatabase) {

    suspend fun getSuras(): List<Sura> = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM sura ORDER BY id").use { readSuras(it) }
    }

    suspend fun searchSuras(query: String): List<Sura> = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM sura WHERE name_clean LIKE '%' || ? || '%' OR name LIKE '%' || ? || '%' ORDER BY id").use {
            it.bindText(1, query)
            it.bindText(2, query)
            readSuras(it)
        }
    }

    /**
     * The inner join drops any aya with no matching sura row and adds the sura's name_clean as
     * sura_name. An unknown suraId gives an empty list; rows come ordered by aya_number.
     */
    suspend fun getAyat(suraId: Int): List<Ayah> = performSuspending(database, true, false) { connection ->
        connection.prepare(
            "SELECT aya.*, sura.name_clean AS sura_name FROM aya JOIN sura ON sura.id = aya.sura " +
                "WHERE aya.sura = ? ORDER BY aya.aya_number"
        ).use {
            it.bindLong(1, suraId.toLong())
            val result = ArrayList<Ayah>()
            while (it.step()) {
                result.add(
                    Ayah(
                        it.getLong(getColumnIndexOrThrow(it, "id")).toInt(),
                        it.getLong(getColumnIndexOrThrow(it, "joz")).toInt(),
                        it.getLong(getColumnIndexOrThrow(it, "sura")).toInt(),
                        it.getLong(getColumnIndexOrThrow(it, "aya_number")).toInt(),
                        it.getLong(getColumnIndexOrThrow(it, "page")).toInt(),
                        it.getText(getColumnIndexOrThrow(it, "text")),
                        it.getText(getColumnIndexOrThrow(it, "text_clean")),
                        it.getText(getColumnIndexOrThrow(it, "translation")),
                        it.getText(getColumnIndexOrThrow(it, "sura_name")),
                    )
                )
            }
            result
        }
    }

    /**
     * Steps until the statement runs out of rows, so an empty result gives an empty list. A
     * missing column makes getColumnIndexOrThrow throw instead of reading a wrong index.
     */
    private fun readSuras(statement: SQLiteStatement): List<Sura> {
        val result = ArrayList<Sura>()
        while (statement.step()) {
            result.add(
                Sura(
                    statement.getLong(getColumnIndexOrThrow(statement, "id")).toInt(),
                    statement.getText(getColumnIndexOrThrow(statement, "name")),
                    statement.getText(getColumnIndexOrThrow(statement, "name_clean")),
                    statement.getText(getColumnIndexOrThrow(statement, "nozul")),
                    statement.getText(getColumnIndexOrThrow(statement, "aya_count")),
                    statement.getLong(getColumnIndexOrThrow(statement, "page")).toInt(),
                )
            )
        }
        return result
    }
}
