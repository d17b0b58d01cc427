/*
 * Binds a Mention to a delete or update statement and runs it on a connection, with kind choosing
 * the statement: 0 deletes and any other kind updates. MentionDaoAction and MentionUiAction call
 * runWrite and bindEntity through the holder's two instances. Two static helpers sit alongside:
 * one validates a name before creating a Room database builder, and one runs a statement once
 * inside a Transactor.
 */
package app.mention;

import android.content.Context;

import runtime.NullChecks;

import app.coroutines.ViewUtils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import io.CloseableKt;

import androidx.room.RoomDatabase;
import androidx.room.Transactor;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import text.StringUtils;

public final class MentionWriter {
    public final int kind;

    public MentionWriter(int kind) {
        this.kind = kind;
    }

    public void runWrite(SQLiteConnection connection, Object entity) throws Exception {
        NullChecks.checkParameterNotNull("connection", connection);
        // A null entity writes nothing and prepares no statement.
        if (entity == null) {
            return;
        }
        String sql;
        switch (this.kind) {
            case 0:
                sql = "DELETE FROM `mention` WHERE `id` = ?";
                break;
            default:
                sql = "UPDATE OR ABORT `mention` SET `id` = ?,`name` = ?,`translation` = ?,`counter` = ?,`max` = ?,`description` = ?,`position` = ? WHERE `id` = ?";
                break;
        }
        SQLiteStatement statement = connection.prepare(sql);
        try {
            bindEntity(statement, entity);
            statement.step();
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                CloseableKt.closeFinally(statement, error);
            }
        }
        statement.close();
        ViewUtils.getTotalChangedRows(connection);
    }

    public static final RoomDatabase.Builder createDatabase(Context context, Class db, String name) {
        NullChecks.checkParameterNotNull("context", context);
        // Blank names and the special ':memory:' name are rejected, so this builder only receives
        // a non-blank name other than ':memory:'.
        if (StringUtils.isBlank(name)) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        if (name.equals(":memory:")) {
            throw new IllegalArgumentException("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        return new RoomDatabase.Builder(context, (Class) db, name);
    }

    public static final Object execute(Transactor transactor, String sql, ContinuationImpl continuation) {
        // MentionQueryLookup(19) steps the prepared statement once. When usePrepared suspends, the
        // suspension marker is passed back unchanged so the coroutine resumes later; otherwise the
        // caller gets Unit.
        Object result = transactor.usePrepared(sql, new MentionQueryLookup(19), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void bindEntity(SQLiteStatement stmt, Object entity) {
        switch (this.kind) {
            case 0:
                Mention entity2 = (Mention) entity;
                NullChecks.checkParameterNotNull("statement", stmt);
                NullChecks.checkParameterNotNull("entity", entity2);
                // A delete has a single placeholder, the id.
                stmt.bindLong(1, entity2.mentionId);
                break;
            default:
                Mention entity3 = (Mention) entity;
                NullChecks.checkParameterNotNull("statement", stmt);
                NullChecks.checkParameterNotNull("entity", entity3);
                long id = entity3.mentionId;
                stmt.bindLong(1, id);
                stmt.bindText(2, entity3.mentionName);
                stmt.bindText(3, entity3.translation);
                stmt.bindLong(4, entity3.counter);
                stmt.bindLong(5, entity3.max);
                stmt.bindText(6, entity3.description);
                stmt.bindLong(7, entity3.position);
                // The id is bound twice, once for SET and once for WHERE, so the update finds the
                // row by its current id and keeps it. For id 5, placeholders 1 and 8 both receive
                // 5.
                stmt.bindLong(8, id);
                break;
        }
    }
}
