/*
 * Checks CommonUtilsKt.columnIndexOf against a real SQLite statement from the Android driver. It
 * creates an in-memory table, inserts one row and steps a query onto that row before looking its
 * columns up by name. A hit must give an index that getLong and getText accept. A miss must throw
 * IllegalArgumentException whose message lists the statement's columns in table order.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.driver.AndroidSQLiteDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The column lookup the DAOs read rows with, over a real SQLite statement.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilsKtTest {
    @Test
    public void columnIndexOfFindsMentionColumnsAndNamesTheAvailableOnesOnAMiss() throws Exception {
        // ":memory:" opens a private database that vanishes on close, so nothing persists between
        // runs; the finally block closes it even when an assertion fails.
        SQLiteConnection connection = new AndroidSQLiteDriver().open(":memory:");
        try {
            try (SQLiteStatement create = connection.prepare("CREATE TABLE mention (id INTEGER PRIMARY KEY, name TEXT NOT NULL, counter INTEGER NOT NULL)")) {
                create.step();
            }
            try (SQLiteStatement insert = connection.prepare("INSERT INTO mention (id, name, counter) VALUES (?, ?, ?)")) {
                insert.bindLong(1, 12);
                insert.bindText(2, "Salawat");
                insert.bindLong(3, 7);
                insert.step();
            }
            // The filter leaves only the row with id 12, so step must return true before any
            // getter can read it.
            try (SQLiteStatement query = connection.prepare("SELECT * FROM mention WHERE id > 11 ORDER BY id DESC")) {
                assertTrue(query.step());
                assertEquals(7, query.getLong(CommonUtilsKt.columnIndexOf(query, "counter")));
                assertEquals("Salawat", query.getText(CommonUtilsKt.columnIndexOf(query, "name")));
                // SELECT * returns columns in declaration order, which is why the expected message
                // lists id, name, counter.
                IllegalArgumentException miss = assertThrows(IllegalArgumentException.class, () -> CommonUtilsKt.columnIndexOf(query, "max"));
                assertEquals("Column 'max' does not exist. Available columns: [id, name, counter]", miss.getMessage());
            }
        } finally {
            connection.close();
        }
    }
}
