package app.database;

import com.dortania.salawatcount.data.database.ExternalDataBase_Impl;

import f3.a_2;
import mention.MentionDao;
import quran.QuranDao;

/**
 * Here mode 0 yields QuranDao and any other value yields MentionDao, both built over the external
 * database. This numbering is separate from the mode in DatabaseSchemaDelegate.
 */
public final class DaoFactory implements a_2 {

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
        // Every call builds a new DAO; none is kept for reuse.
        switch (mode) {
            case 0: return new QuranDao(database);
            default: return new MentionDao(database);
        }
    }
}
