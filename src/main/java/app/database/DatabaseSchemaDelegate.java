package app.database;

import V0.E_2;

import Z.g_2;

import com.dortania.salawatcount.data.database.AppDataBase_Impl;
import com.dortania.salawatcount.data.database.ExternalDataBase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import app.coroutines.H_2;
import app.coroutines.O_2;

import s0.C_2;

import y0.f_2;
import y0.i;

/**
 * One delegate serves two databases; mode picks the table set that every method below works on.
 */
public final class DatabaseSchemaDelegate extends g_2 {

    public final C_2 database;
    // 0 for the app database, any other value for the external database
    public final int          mode;

    public DatabaseSchemaDelegate(
        final AppDataBase_Impl database
    ) {
        // This first string must stay equal to the identity hash that a() inserts into
        // room_master_table for mode 0.
        super(
            "f7f619db2167fb03afe56d658de1e655", 4, "0a044e2fd6e32a2c1fee50e6c101e65c"
        );

        this.mode     = 0;
        this.database = database;
    }

    public DatabaseSchemaDelegate(
        final ExternalDataBase_Impl database
    ) {
        // This first string must likewise match the hash written in the default branch of a().
        super(
            "776c2a87c2fbab6ff940e76735b718e2", 7, "edc0d86a9d2b8ee4fd26d12cb226af76"
        );

        this.mode     = 1;
        this.database = database;
    }

    @Override
    public void r(final B0.a_2 connection) {
        // Do nothing
    }

    @Override
    @SuppressWarnings({ "PropertyName", "rawtypes", "unchecked", })
    public void a(final B0.a_2 connection) {
        switch (mode) {
            case 0:
                // IF NOT EXISTS lets these statements run against a file that already holds the
                // tables without failing.
                a.a_2.t(connection,
                    "CREATE TABLE IF NOT EXISTS `mention` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`translation` TEXT NOT NULL, " +
                    "`counter` INTEGER NOT NULL, " +
                    "`max` INTEGER NOT NULL, " +
                    "`description` TEXT NOT NULL, " +
                    "`position` INTEGER NOT NULL)"
                );

                a.a_2.t(connection,
                    "CREATE TABLE IF NOT EXISTS room_master_table (" +
                    "id INTEGER PRIMARY KEY," +
                    "identity_hash TEXT)"
                );

                // INSERT OR REPLACE on the fixed id 42 keeps a single row, so running this again
                // overwrites the hash instead of adding a row.
                a.a_2.t(connection,
                    "INSERT OR REPLACE INTO room_master_table (" +
                    "id,identity_hash)" +
                    " VALUES(" +
                    "42, " +
                    "'f7f619db2167fb03afe56d658de1e655')"
                );

                break;

            default:
                // Column names, types and NOT NULL flags here must match the descriptors checked
                // in v(). Changing only one side makes that check return false.
                a.a_2.t(connection,
                    "CREATE TABLE IF NOT EXISTS `pilgrimage` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`type` TEXT NOT NULL, " +
                    "`content` TEXT NOT NULL)"
                );

                // aya, joz and sura store the ids they are given, with no AUTOINCREMENT, unlike
                // pilgrimage and mention.
                a.a_2.t(connection,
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

                a.a_2.t(connection,
                    "CREATE TABLE IF NOT EXISTS `joz` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`page` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))"
                );

                a.a_2.t(connection,
                    "CREATE TABLE IF NOT EXISTS `sura` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`name_clean` TEXT NOT NULL, " +
                    "`nozul` TEXT NOT NULL, " +
                    "`aya_count` TEXT NOT NULL, " +
                    "`page` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`id`))"
                );

                a.a_2.t(connection,
                    "CREATE TABLE IF NOT EXISTS room_master_table (" +
                    "id INTEGER PRIMARY KEY," +
                    "identity_hash TEXT)"
                );

                a.a_2.t(connection,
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
    public void c(final B0.a_2 connection) {
        // Only the data tables are dropped; room_master_table and its hash row stay.
        switch (mode) {
            case 0:
                a.a_2.t(connection, "DROP TABLE IF EXISTS `mention`");
                break;

            default:
                a.a_2.t(connection, "DROP TABLE IF EXISTS `pilgrimage`");
                a.a_2.t(connection, "DROP TABLE IF EXISTS `aya`");
                a.a_2.t(connection, "DROP TABLE IF EXISTS `joz`");
                a.a_2.t(connection, "DROP TABLE IF EXISTS `sura`");
                break;
        }
    }

    @Override
    @SuppressWarnings({ "PropertyName", "rawtypes", "unchecked", })
    public void s(final B0.a_2 connection) throws Exception {
        switch (mode) {
            case 0: database.h(connection); break;
            default: database.h(connection); break;
        }
    }

    @Override
    @SuppressWarnings({"PropertyName", "rawtypes", "unchecked",})
    public void u(final B0.a_2 connection) throws Exception {
        switch (mode) {
            case 0:
                O_2.i(connection);
                break;

            default:
                O_2.i(connection);
                break;
        }
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void t(final B0.a_2 connection) {
        // Do nothing
    }

    @Override
    @SuppressWarnings({ "PropertyName", "rawtypes", "unchecked", })
    public E_2 v(
        final B0.a_2 connection) throws Exception
    {
        // Tables are compared with their expected shape one at a time. The first mismatch returns
        // at once, so later tables go unchecked in that call.
        switch (mode) {
            case 0: {
                // LinkedHashMap keeps insertion order, so a failure message lists the columns in
                // the order they are declared.
                Map mention = new LinkedHashMap<>();

                mention.put("id", new f_2("id", "INTEGER", true, 1, null, 1));
                mention.put("name", new f_2("name", "TEXT", true, 0, null, 1));
                mention.put("translation", new f_2("translation", "TEXT", true, 0, null, 1));
                mention.put("counter", new f_2("counter", "INTEGER", true, 0, null, 1));
                mention.put("max", new f_2("max", "INTEGER", true, 0, null, 1));
                mention.put("description", new f_2("description", "TEXT", true, 0, null, 1));
                mention.put("position", new f_2("position", "INTEGER", true, 0, null, 1));

                // Both sets stay empty because the CREATE statements declare no foreign keys or
                // indexes.
                Set mentionForeignKey = new LinkedHashSet<>();
                Set mentionIndex      = new LinkedHashSet<>();

                i mentionExpected =
                    new i("mention", mention, mentionForeignKey, mentionIndex);

                i mentionFound =
                    H_2.r(connection, "mention");

                // The message holds both the expected and the found shape so the difference can be
                // read off directly.
                if (!mentionExpected.equals(mentionFound)) {
                    return new E_2(
                        false,
                        "mention" +
                            "(com.dortania.salawatcount.data.database.mention.MentionEntity).\n" +
                            " Expected:\n" + mentionExpected + "\n" +
                            " Found:\n" + mentionFound
                    );
                }

                // Reached only when the mention table matched.
                return new E_2(true, null);
            }

            default: {
                // Tables are checked in the order pilgrimage, aya, joz, sura.
                Map pilgrimage = new LinkedHashMap<>();

                pilgrimage.put("id", new f_2("id", "INTEGER", true, 1, null, 1));
                pilgrimage.put("name", new f_2("name", "TEXT", true, 0, null, 1));
                pilgrimage.put("type", new f_2("type", "TEXT", true, 0, null, 1));
                pilgrimage.put("content", new f_2("content", "TEXT", true, 0, null, 1));

                Set pilgrimageForeignKey = new LinkedHashSet<>();
                Set pilgrimageIndex      = new LinkedHashSet<>();

                i pilgrimageExpected =
                    new i("pilgrimage", pilgrimage, pilgrimageForeignKey, pilgrimageIndex);

                i pilgrimageFound =
                    H_2.r(connection, "pilgrimage");

                if (!pilgrimageExpected.equals(pilgrimageFound)) {
                    return new E_2(
                        false,
                        "pilgrimage" +
                            "(com.dortania.salawatcount.data.database.pilgrimage.PilgrimageEntity).\n" +
                            " Expected:\n" + pilgrimageExpected + "\n" +
                            " Found:\n" + pilgrimageFound
                    );
                }

                Map aya = new LinkedHashMap<>();

                aya.put("id", new f_2("id", "INTEGER", true, 1, null, 1));
                aya.put("joz", new f_2("joz", "INTEGER", true, 0, null, 1));
                aya.put("sura", new f_2("sura", "INTEGER", true, 0, null, 1));
                aya.put("aya_number", new f_2("aya_number", "INTEGER", true, 0, null, 1));
                aya.put("page", new f_2("page", "INTEGER", true, 0, null, 1));
                aya.put("text", new f_2("text", "TEXT", true, 0, null, 1));
                aya.put("text_clean", new f_2("text_clean", "TEXT", true, 0, null, 1));
                aya.put("translation", new f_2("translation", "TEXT", true, 0, null, 1));

                Set ayaForeignKey = new LinkedHashSet<>();
                Set ayaIndex      = new LinkedHashSet<>();

                i ayaExpected =
                    new i("aya", aya, ayaForeignKey, ayaIndex);

                i ayaFound =
                    H_2.r(connection, "aya");

                if (!ayaExpected.equals(ayaFound)) {
                    return new E_2(
                        false,
                        "aya" +
                            "(com.dortania.salawatcount.data.database.quran.AyaEntity).\n" +
                            " Expected:\n" + ayaExpected + "\n" +
                            " Found:\n" + ayaFound
                    );
                }

                Map joz = new LinkedHashMap<>();

                joz.put("id", new f_2("id", "INTEGER", true, 1, null, 1));
                joz.put("name", new f_2("name", "TEXT", true, 0, null, 1));
                joz.put("page", new f_2("page", "INTEGER", true, 0, null, 1));

                Set jozForeignKey = new LinkedHashSet<>();
                Set jozIndex      = new LinkedHashSet<>();

                i jozExpected =
                    new i("joz", joz, jozForeignKey, jozIndex);

                i jozFound =
                    H_2.r(connection, "joz");

                if (!jozExpected.equals(jozFound)) {
                    return new E_2(
                        false,
                        "joz" +
                            "(com.dortania.salawatcount.data.database.quran.JozEntity).\n" +
                            " Expected:\n" + jozExpected + "\n" +
                            " Found:\n" + jozFound
                    );
                }

                Map sura = new LinkedHashMap<>();

                sura.put("id", new f_2("id", "INTEGER", true, 1, null, 1));
                sura.put("name", new f_2("name", "TEXT", true, 0, null, 1));
                sura.put("name_clean", new f_2("name_clean", "TEXT", true, 0, null, 1));
                sura.put("nozul", new f_2("nozul", "TEXT", true, 0, null, 1));
                // aya_count is declared TEXT in the CREATE statement as well, so the two must
                // change together.
                sura.put("aya_count", new f_2("aya_count", "TEXT", true, 0, null, 1));
                sura.put("page", new f_2("page", "INTEGER", true, 0, null, 1));

                Set suraForeignKey = new LinkedHashSet<>();
                Set suraIndex      = new LinkedHashSet<>();

                i suraExpected =
                    new i("sura", sura, suraForeignKey, suraIndex);

                i suraFound =
                    H_2.r(connection, "sura");

                if (!suraExpected.equals(suraFound)) {
                    return new E_2(
                        false,
                        "sura" +
                            "(com.dortania.salawatcount.data.database.quran.SuraEntity).\n" +
                            " Expected:\n" + suraExpected + "\n" +
                            " Found:\n" + suraFound
                    );
                }

                // Reached only after all four tables matched.
                return new E_2(true, null);
            }
        }
    }
}
