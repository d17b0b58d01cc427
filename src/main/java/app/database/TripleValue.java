package app.database;

public final class TripleValue {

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
        this.index = index;
        this.value = value;
        this.limit = limit;
    }
}
