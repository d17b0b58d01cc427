/*
 * Runs on the SQLiteConnection passed as the function's argument. It binds the stored id to a
 * select and maps the first row to a Mention, closing the statement on every path.
 */
package app.mention;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * The mention DAO's query for one mention by id (the built-in modes are ids 1 to 11); null when no
 * row has that id.
 */
public final class MentionByIdQuery implements Function1 {
    /**
     * The id bound to the query's only placeholder.
     */
    public final int mentionId;

    public MentionByIdQuery(int mentionId) {
        this.mentionId = mentionId;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM mention WHERE id = ?");
        try {
            statement.bindLong(1, this.mentionId);
            // If step returns false, no row matched. Only the first row is read; any further row
            // is ignored.
            if (!statement.step()) {
                return null;
            }
            // Columns are found by name, so their order in the table does not matter.
            // getColumnIndexOrThrow throws when a column is missing, and each long is narrowed to
            // int.
            return new Mention(
                (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id")),
                statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name")),
                statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "translation")),
                (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "counter")),
                (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "max")),
                statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description")),
                (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "position")));
        } finally {
            // Runs after the null return, the build and any thrown lookup alike.
            statement.close();
        }
    }
}
