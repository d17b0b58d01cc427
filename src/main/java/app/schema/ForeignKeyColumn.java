package app.schema;

/**
 * One row of PRAGMA foreign_key_list: the key id, the position in the key, its column and the
 * referenced column.
 */
public final class ForeignKeyColumn {
    public final int id;
    public final int sequence;
    public final String fromColumn;
    public final String toColumn;

    public ForeignKeyColumn(int id, int sequence, String fromColumn, String toColumn) {
        this.id = id;
        this.sequence = sequence;
        this.fromColumn = fromColumn;
        this.toColumn = toColumn;
    }
}
