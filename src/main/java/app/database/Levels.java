/*
 * Three shared migrations, versions 1 to 2, 2 to 3 and 3 to 4, indexed 0 to 2.
 */
package app.database;

public abstract class Levels {

    public static final TripleValue levelOne   = new TripleValue(1, 2, 0);
    public static final TripleValue levelTwo   = new TripleValue(2, 3, 1);
    public static final TripleValue levelThree = new TripleValue(3, 4, 2);
}
