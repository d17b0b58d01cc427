package support;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import app.mention.Mention;

/**
 * The mention table's insert adapter (MentionDaoHolder.converter): the INSERT OR REPLACE that
 * MentionDaoAction kind 1 prepares, bound from a Mention. The constructor's number is R8's class
 * id and selects nothing.
 */
public final class EntityAdapter extends EntityInsertAdapter<Mention> {
    public EntityAdapter(int classId) {
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `mention` (`id`,`name`,`translation`,`counter`,`max`,`description`,`position`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, Mention entity) {
        bindInsert(statement, entity);
    }

    public static void bindInsert(SQLiteStatement statement, Mention entity) {
        statement.bindLong(1, entity.mentionId);
        statement.bindText(2, entity.mentionName);
        statement.bindText(3, entity.translation);
        statement.bindLong(4, entity.counter);
        statement.bindLong(5, entity.max);
        statement.bindText(6, entity.description);
        statement.bindLong(7, entity.position);
    }
}
