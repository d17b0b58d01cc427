/*
 * Describes the schema of two Room databases to Room's open helper, one delegate per database,
 * with mode set by whichever constructor ran. For the app database it covers the single mention
 * table; for the external one it covers the pilgrimage, aya, joz and sura tables. Room drives the
 * calls: createAllTables builds a fresh file and writes its identity hash into room_master_table,
 * onPreMigrate runs before migrations, onValidateSchema compares each live table with the expected
 * layout, and onOpen sets up the database's invalidation tracker. Every method picks its branch
 * from mode, so a table change must be made in each method's matching branch.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegate.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.dortania.salawatcount.data.database.AppDataBase_Impl;
import com.dortania.salawatcount.data.database.ExternalDataBase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class DatabaseSchemaDelegate extends RoomOpenDelegate {

    /**
     * Held as the base type; onOpen casts it back to the concrete class that matches mode, so mode
     * and this field must be set together, as each constructor does.
     */
    public final RoomDatabase database;
    // 0 for the app database, any other value for the external database
    public final int          mode;

    /**
     * Passes version 4 plus the current and legacy identity hashes; the first must equal the hash
     * written into row 42 by the mode 0 branch of createAllTables.
     */
    public DatabaseSchemaDelegate(
        final AppDataBase_Impl database
    ) {
        super(
            4, "f7f619db2167fb03afe56d658de1e655", "0a044e2fd6e32a2c1fee50e6c101e65c"
        );

        this.mode     = 0;
        this.database = database;
    }

    /**
     * Version 7 with the external database's current and legacy hashes; the first must equal the
     * hash that the default branch of createAllTables stores.
     */
    public DatabaseSchemaDelegate(
        final ExternalDataBase_Impl database
    ) {
        super(
            7, "776c2a87c2fbab6ff940e76735b718e2", "edc0d86a9d2b8ee4fd26d12cb226af76"
        );

        this.mode     = 1;
        this.database = database;
    }

    /**
     * No post-create step: a new file gets only what createAllTables writes, with no seed rows.
     */
    @Override
    public void onCreate(final SQLiteConnection connection) {
        // Do nothing
    }

    @Override
    @SuppressWarnings({ "PropertyName", "rawtypes", "unchecked", })
    public void createAllTables(final SQLiteConnection connection) {
        // Mode 0 builds the mention table; any other mode builds the four external tables. Each
        // branch ends by creating room_master_table and writing row 42 with that database's
        // identity hash, which Room reads back on later opens to tell whether the file still
        // matches this code.
        switch (mode) {
            case 0:
                // IF NOT EXISTS makes a rerun harmless on a file that already has the table; the
                // column list must stay in step with the mention map in onValidateSchema, or
                // validation fails.
                SQLite.execSQL(connection,
                    "CREATE TABLE IF NOT EXISTS `mention` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`translation` TEXT NOT NULL, " +
                    "`counter` INTEGER NOT NULL, " +
                    "`max` INTEGER NOT NULL, " +
                    "`description` TEXT NOT NULL, " +
                    "`position` INTEGER NOT NULL)"
                );

                SQLite.execSQL(connection,
                    "CREATE TABLE IF NOT EXISTS room_master_table (" +
                    "id INTEGER PRIMARY KEY," +
                    "identity_hash TEXT)"
                );

                // INSERT OR REPLACE keeps a single row at id 42, so writing it again overwrites
                // the old hash instead of raising a primary-key conflict.
                SQLite.execSQL(connection,
                    "INSERT OR REPLACE INTO room_master_table (" +
                    "id,identity_hash)" +
                    " VALUES(" +
                    "42, " +
                    "'f7f619db2167fb03afe56d658de1e655')"
                );

                break;

            default:
                // Only pilgrimage uses AUTOINCREMENT; aya, joz and sura take their ids from the
                // rows supplied, with a plain PRIMARY KEY on id.
                SQLite.execSQL(connection,
                    "CREATE TABLE IF NOT EXISTS `pilgrimage` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`type` TEXT NOT NULL, " +
                    "`content` TEXT NOT NULL)"
                );

                SQLite.execSQL(connection,
                    "CREATE TABLE IF NOT EXISTS `aya` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`joz` INTEGER NOT NULL, " +
                    "`sura` INTEGER NOT NULL, " +
                    "`aya_number` INTEGER NOT NULL, " +
                    "`page` INTEGER NOT NULL, " +
                    "`text` TEXT NOT NULL, " +
                    "`text_clean` TEXT NOT NULL, " +
                    "`translation` TEXT NOT NULL, " +
                    "PRIMARY KEY(`id`))"
                );

                SQLite.execSQL(connection,
                    "CREATE TABLE IF NOT EXISTS `joz` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`page` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))"
                );

                // aya_count is TEXT here and in the validation map; changing one without the other
                // makes onValidateSchema report a mismatch for sura.
                SQLite.execSQL(connection,
                    "CREATE TABLE IF NOT EXISTS `sura` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`name_clean` TEXT NOT NULL, " +
                    "`nozul` TEXT NOT NULL, " +
                    "`aya_count` TEXT NOT NULL, " +
                    "`page` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))"
                );

                SQLite.execSQL(connection,
                    "CREATE TABLE IF NOT EXISTS room_master_table (" +
                    "id INTEGER PRIMARY KEY," +
                    "identity_hash TEXT)"
                );

                SQLite.execSQL(connection,
                    "INSERT OR REPLACE INTO room_master_table (" +
                    "id,identity_hash)" +
                    " VALUES(" +
                    "42, " +
                    "'776c2a87c2fbab6ff940e76735b718e2')"
                );

                break;
        }
    }

    @Override
    @SuppressWarnings({ "PropertyName", "rawtypes", "unchecked", })
    public void dropAllTables(final SQLiteConnection connection) {
        // Drops only this mode's data tables and leaves room_master_table in place; when Room
        // rebuilds a file, for instance on a destructive migration, it follows this with
        // createAllTables.
        switch (mode) {
            case 0:
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `mention`");
                break;

            default:
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `pilgrimage`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `aya`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `joz`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sura`");
                break;
        }
    }

    @Override
    @SuppressWarnings({ "PropertyName", "rawtypes", "unchecked", })
    public void onOpen(final SQLiteConnection connection) {
        // The cast must match the constructor that set mode: a mode 0 delegate holding an
        // ExternalDataBase_Impl would throw ClassCastException here.
        switch (mode) {
            case 0: ((AppDataBase_Impl) database).initInvalidationTracker(connection); break;
            default: ((ExternalDataBase_Impl) database).initInvalidationTracker(connection); break;
        }
    }

    @Override
    @SuppressWarnings({"PropertyName", "rawtypes", "unchecked",})
    public void onPreMigrate(final SQLiteConnection connection) {
        // Both branches do the same thing: clear full-text-search sync triggers before Room runs
        // migrations.
        switch (mode) {
            case 0:
                DBUtil.dropFtsSyncTriggers(connection);
                break;

            default:
                DBUtil.dropFtsSyncTriggers(connection);
                break;
        }
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void onPostMigrate(final SQLiteConnection connection) {
        // Do nothing
    }

    @Override
    @SuppressWarnings({ "PropertyName", "rawtypes", "unchecked", })
    public ValidationResult onValidateSchema(
        final SQLiteConnection connection)
    {
        // Builds the layout each table should have, reads the live one with TableInfo.read, and
        // returns a failed result at the first table that differs; tables after it are not
        // checked. A fully matching schema returns true with no message.
        switch (mode) {
            case 0: {
                Map mention = new LinkedHashMap<>();

                // Column arguments are name, declared type, not-null flag, primary-key position (1
                // for id, 0 for the rest), default value and a flag marking the column as declared
                // by an entity; TableInfo.equals compares these, so each must mirror the CREATE
                // statement in createAllTables.
                mention.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                mention.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                mention.put("translation", new TableInfo.Column("translation", "TEXT", true, 0, null, 1));
                mention.put("counter", new TableInfo.Column("counter", "INTEGER", true, 0, null, 1));
                mention.put("max", new TableInfo.Column("max", "INTEGER", true, 0, null, 1));
                mention.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                mention.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));

                // Empty sets assert that the table has no foreign keys and no indexes; adding
                // either in createAllTables needs a matching entry here.
                Set mentionForeignKey = new LinkedHashSet<>();
                Set mentionIndex      = new LinkedHashSet<>();

                TableInfo mentionExpected =
                    new TableInfo("mention", mention, mentionForeignKey, mentionIndex);

                TableInfo mentionFound =
                    TableInfo.read(connection, "mention");

                if (!mentionExpected.equals(mentionFound)) {
                    // The message names the table and its entity class and prints both layouts, so
                    // a failed open shows the expected and the found columns side by side.
                    return new ValidationResult(
                        false,
                        "mention" +
                            "(com.dortania.salawatcount.data.database.mention.MentionEntity).\n" +
                            " Expected:\n" + mentionExpected + "\n" +
                            " Found:\n" + mentionFound
                    );
                }

                return new ValidationResult(true, null);
            }

            default: {
                // Checks pilgrimage, aya, joz and sura in that order; for example, if aya's
                // translation column were nullable in the file, the method returns at the aya
                // check and never reads joz or sura.
                Map pilgrimage = new LinkedHashMap<>();

                pilgrimage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                pilgrimage.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                pilgrimage.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                pilgrimage.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));

                Set pilgrimageForeignKey = new LinkedHashSet<>();
                Set pilgrimageIndex      = new LinkedHashSet<>();

                TableInfo pilgrimageExpected =
                    new TableInfo("pilgrimage", pilgrimage, pilgrimageForeignKey, pilgrimageIndex);

                TableInfo pilgrimageFound =
                    TableInfo.read(connection, "pilgrimage");

                if (!pilgrimageExpected.equals(pilgrimageFound)) {
                    return new ValidationResult(
                        false,
                        "pilgrimage" +
                            "(com.dortania.salawatcount.data.database.pilgrimage.PilgrimageEntity).\n" +
                            " Expected:\n" + pilgrimageExpected + "\n" +
                            " Found:\n" + pilgrimageFound
                    );
                }

                // aya's id has primary-key position 1 like the other tables; TableInfo reads
                // columns without an AUTOINCREMENT flag, so that keyword on pilgrimage plays no
                // part in these comparisons.
                Map aya = new LinkedHashMap<>();

                aya.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                aya.put("joz", new TableInfo.Column("joz", "INTEGER", true, 0, null, 1));
                aya.put("sura", new TableInfo.Column("sura", "INTEGER", true, 0, null, 1));
                aya.put("aya_number", new TableInfo.Column("aya_number", "INTEGER", true, 0, null, 1));
                aya.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
                aya.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                aya.put("text_clean", new TableInfo.Column("text_clean", "TEXT", true, 0, null, 1));
                aya.put("translation", new TableInfo.Column("translation", "TEXT", true, 0, null, 1));

                Set ayaForeignKey = new LinkedHashSet<>();
                Set ayaIndex      = new LinkedHashSet<>();

                TableInfo ayaExpected =
                    new TableInfo("aya", aya, ayaForeignKey, ayaIndex);

                TableInfo ayaFound =
                    TableInfo.read(connection, "aya");

                if (!ayaExpected.equals(ayaFound)) {
                    return new ValidationResult(
                        false,
                        "aya" +
                            "(com.dortania.salawatcount.data.database.quran.AyaEntity).\n" +
                            " Expected:\n" + ayaExpected + "\n" +
                            " Found:\n" + ayaFound
                    );
                }

                Map joz = new LinkedHashMap<>();

                joz.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                joz.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                joz.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));

                Set jozForeignKey = new LinkedHashSet<>();
                Set jozIndex      = new LinkedHashSet<>();

                TableInfo jozExpected =
                    new TableInfo("joz", joz, jozForeignKey, jozIndex);

                TableInfo jozFound =
                    TableInfo.read(connection, "joz");

                if (!jozExpected.equals(jozFound)) {
                    return new ValidationResult(
                        false,
                        "joz" +
                            "(com.dortania.salawatcount.data.database.quran.JozEntity).\n" +
                            " Expected:\n" + jozExpected + "\n" +
                            " Found:\n" + jozFound
                    );
                }

                Map sura = new LinkedHashMap<>();

                sura.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                sura.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                sura.put("name_clean", new TableInfo.Column("name_clean", "TEXT", true, 0, null, 1));
                sura.put("nozul", new TableInfo.Column("nozul", "TEXT", true, 0, null, 1));
                sura.put("aya_count", new TableInfo.Column("aya_count", "TEXT", true, 0, null, 1));
                sura.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));

                Set suraForeignKey = new LinkedHashSet<>();
                Set suraIndex      = new LinkedHashSet<>();

                TableInfo suraExpected =
                    new TableInfo("sura", sura, suraForeignKey, suraIndex);

                TableInfo suraFound =
                    TableInfo.read(connection, "sura");

                if (!suraExpected.equals(suraFound)) {
                    return new ValidationResult(
                        false,
                        "sura" +
                            "(com.dortania.salawatcount.data.database.quran.SuraEntity).\n" +
                            " Expected:\n" + suraExpected + "\n" +
                            " Found:\n" + suraFound
                    );
                }

                // Reached only when all four tables match.
                return new ValidationResult(true, null);
            }
        }
    }
}
