/*
 * Concrete Room database behind AppDataBase, holding the single table mention. The DAO holder is
 * built on first request and cached by a Kotlin lazy. Opening the schema is delegated to
 * DatabaseSchemaDelegate. Invalidation tracking and clearing both name only the mention table, and
 * no auto-migrations, migration specs or type converters are declared.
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

import app.mention.MentionDaoHolder;

import app.database.DatabaseSchemaDelegate;

public final class AppDataBase_Impl extends AppDataBase {
    // The DAO is created on first access.
    public final Lazy _mentionDao = LazyKt.lazy(() -> new MentionDaoHolder(this));

    @Override
    public final MentionDaoHolder mentionDao() {
        // The cast is needed because the Lazy field is raw; Kotlin's default lazy is synchronized,
        // so every caller gets the same holder.
        return (MentionDaoHolder) this._mentionDao.getValue();
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new DatabaseSchemaDelegate(this);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps declare no shadow tables and no views, so only changes to mention
        // reach observers.
        return new InvalidationTracker(this, new LinkedHashMap(), new LinkedHashMap(), "mention");
    }

    @Override
    public final void clearAllTables() {
        // The false flag says no foreign-key handling is needed while rows are deleted from
        // mention.
        performClear(false, "mention");
    }

    // DatabaseSchemaDelegate.onOpen starts the tracker through this; Room's own delegate is an inner class.
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final List createAutoMigrations(Map map) {
        // No auto-migrations exist, so the spec map is ignored and an empty list is returned.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Maps the DAO class to an empty list, declaring that it needs no type converters.
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(MentionDaoHolder.class), EmptyList.INSTANCE);
        return linkedHashMap;
    }
}
