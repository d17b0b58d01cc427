/*
 * Holds the Room database, an EntityAdapter and two MentionWriter instances, kind 0 for deletes
 * and kind 1 for updates, which MentionDaoAction and MentionUiAction use.
 */
package app.mention;

import androidx.room.RoomDatabase;

import support.EntityAdapter;

public final class MentionDaoHolder {
    public final RoomDatabase database;
    public final EntityAdapter converter;
    public final MentionWriter deleteWriter;
    public final MentionWriter updateWriter;

    public MentionDaoHolder(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.converter = new EntityAdapter(22);
        this.deleteWriter = new MentionWriter(0);
        this.updateWriter = new MentionWriter(1);
    }
}
