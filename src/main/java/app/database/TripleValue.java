package app.database;

import androidx.room.migration.Migration;

/**
 * The mention database's migration from version value to version limit. Its migrate() body is
 * lost (see the README), so Room's default applies.
 */
public final class TripleValue extends Migration {

    public final int index;
    public final int value;
    public final int limit;

    /**
     * Arguments run value, limit, index, which is not the field order; Levels relies on this
     * order.
     */
    public  TripleValue(
        final int value,
        final int limit,
        final int index
    ) {
        super(value, limit);
        this.index = index;
        this.value = value;
        this.limit = limit;
    }
}
