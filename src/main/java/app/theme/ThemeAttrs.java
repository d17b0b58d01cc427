/*
 * Holds a fixed table of twelve resource ids in ascending order, filled once when the class loads.
 */
package app.theme;

public abstract class ThemeAttrs {
    public static final int[] attrIds;

    static {
        attrIds = new int[]{16842948, 16842987, 16842993, 2130903522, 2130903523, 2130903524, 2130903525, 2130903526, 2130903695, 2130904009, 2130904070, 2130904085};
    }
}
