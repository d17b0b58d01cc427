/*
 * Abstract Room database exposing two DAOs, one through ayaDao and one through suraDao.
 */
package com.dortania.salawatcount.data.database;

import androidx.room.RoomDatabase;

import quran.QuranDao;

import sura.MentionDao;

public abstract class ExternalDataBase extends RoomDatabase {
    public abstract QuranDao ayaDao();

    public abstract MentionDao suraDao();
}
