/*
 * Abstract Room database whose one accessor returns the mention DAO holder.
 */
package com.dortania.salawatcount.data.database;

import androidx.room.RoomDatabase;

import app.mention.MentionDaoHolder;

public abstract class AppDataBase extends RoomDatabase {
    public abstract MentionDaoHolder mentionDao();
}
