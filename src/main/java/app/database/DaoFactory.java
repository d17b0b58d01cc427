/*
 * Builds a DAO on demand over the external database that was passed in: each invoke call returns a
 * new QuranDao when mode is 0 and a new MentionDao for any other mode.
 */
package app.database;

import com.dortania.salawatcount.data.database.ExternalDataBase_Impl;

import kotlin.jvm.functions.Function0;
import quran.QuranDao;
import sura.MentionDao;

public final class DaoFactory implements Function0 {

    public final int                   mode;
    public final ExternalDataBase_Impl database;

    public DaoFactory(
        final ExternalDataBase_Impl database,
        final           int mode)
    {
        this.mode = mode;
        this.database = database;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0: return new QuranDao(database);
            default: return new MentionDao(database);
        }
    }
}
