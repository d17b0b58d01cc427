package app.updates;

/**
 * Something that CommonUtilsKt.reset updates with null and false. Written from that one caller;
 * nothing implements it yet.
 */
public interface Updatable {
    void update(Object value, boolean flag);
}
