/*
 * Function over an SQLiteConnection that writes one Mention, chosen by kind. Kind 0 updates it
 * through the holder's updateWriter, kind 1 inserts or replaces it, and any other kind deletes it
 * through deleteWriter. Each branch returns Unit, and a null mention leaves the table untouched.
 */
package app.mention;

import runtime.NullChecks;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import io.CloseableKt;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import support.EntityAdapter;

public final class MentionDaoAction implements Function1 {
    public final int kind;
    public final MentionDaoHolder database;
    public final Mention mention;

    @Override
    public final Object invoke(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                case 0: {
                    SQLiteConnection databaseConnection = (SQLiteConnection) obj;
                    NullChecks.checkParameterNotNull("_connection", databaseConnection);
                    this.database.updateWriter.runWrite(databaseConnection, this.mention);
                    return unit;
                }
                case 1: {
                    SQLiteConnection databaseConnection2 = (SQLiteConnection) obj;
                    NullChecks.checkParameterNotNull("_connection", databaseConnection2);
                    EntityAdapter converter = this.database.converter;
                    Mention mention = this.mention;
                    if (mention != null) {
                        // nullif binds NULL in place of an id of 0, so a mention with id 0 is
                        // written without an explicit id. On a constraint conflict, REPLACE
                        // removes the clashing row before inserting.
                        SQLiteStatement statement = databaseConnection2.prepare("INSERT OR REPLACE INTO `mention` (`id`,`name`,`translation`,`counter`,`max`,`description`,`position`) VALUES (nullif(?, 0),?,?,?,?,?,?)");
                        try {
                            EntityAdapter.bindInsert(statement, mention);
                            statement.step();
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } finally {
                                CloseableKt.closeFinally(statement, error);
                            }
                        }
                        statement.close();
                    }
                    return unit;
                }
                default: {
                    SQLiteConnection databaseConnection3 = (SQLiteConnection) obj;
                    NullChecks.checkParameterNotNull("_connection", databaseConnection3);
                    this.database.deleteWriter.runWrite(databaseConnection3, this.mention);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Argument order is holder, mention, kind; kind picks the branch taken in invoke.
     */
    public MentionDaoAction(MentionDaoHolder mentionDaoHolder, Mention mention, int kind) {
        this.kind = kind;
        this.database = mentionDaoHolder;
        this.mention = mention;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
