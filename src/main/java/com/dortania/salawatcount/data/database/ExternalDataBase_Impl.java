/*
 * Concrete Room database behind ExternalDataBase, covering four tables: pilgrimage, aya, joz and
 * sura. The constructor wraps two DaoFactory instances, told apart by index 0 and 1, in Kotlin
 * lazies, and ayaDao and suraDao read those lazies, so each DAO is built once on first use and
 * then cached. Opening goes through DatabaseSchemaDelegate. The invalidation tracker and
 * clearAllTables are given the same four table names in the same order, so the two lists stay
 * identical.
 */
package com.dortania.salawatcount.data.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;

import quran.QuranDao;

import app.database.DaoFactory;
import app.database.DatabaseSchemaDelegate;

import sura.MentionDao;

public final class ExternalDataBase_Impl extends ExternalDataBase {
    public final Lazy _quranDao;
    public final Lazy _sampleDao;

    public ExternalDataBase_Impl() {
        // Each DAO is created on first access.
        DaoFactory daoFactory = new DaoFactory(this, 0);
        // Factory index 0 backs _quranDao, which ayaDao reads; the factory with index 1 below
        // backs _sampleDao, which suraDao reads.
        this._quranDao = LazyKt.lazy(daoFactory);
        DaoFactory daoFactory2 = new DaoFactory(this, 1);
        this._sampleDao = LazyKt.lazy(daoFactory2);
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new DatabaseSchemaDelegate(this);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The empty maps declare no shadow tables and no views; a write to any of the four tables
        // notifies observers.
        return new InvalidationTracker(this, new LinkedHashMap(), new LinkedHashMap(), "pilgrimage", "aya", "joz", "sura");
    }

    @Override
    public final void clearAllTables() {
        // Deletes rows from all four tables; the false flag means no foreign-key handling is
        // applied.
        performClear(false, "pilgrimage", "aya", "joz", "sura");
    }

    // DatabaseSchemaDelegate.onOpen starts the tracker through this; Room's own delegate is an inner class.
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final List createAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        EmptyList emptyList = EmptyList.INSTANCE;
        // Both DAO classes map to the same empty list, so neither needs a type converter.
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(QuranDao.class), emptyList);
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(MentionDao.class), emptyList);
        return linkedHashMap;
    }

    @Override
    public final QuranDao ayaDao() {
        return (QuranDao) this._quranDao.getValue();
    }

    @Override
    public final MentionDao suraDao() {
        // Backed by the _sampleDao lazy, which the factory with index 1 fills on first call.
        return (MentionDao) this._sampleDao.getValue();
    }
}
