package com.dortania.salawatcount.data.database;

import R2.j_2;

import Z.g_2;

import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;

import app.mention.MentionDaoHolder;

import providers.SingletonProvider;

import app.database.DatabaseSchemaDelegate;

public final class AppDataBase_Impl extends AppDataBase {
    // The DAO is created on first access.
    public final j_2 _mentionDao = new j_2(new SingletonProvider(1, this));

    @Override
    public final MentionDaoHolder mentionDao() {
        // The cast requires the lazy value to be a MentionDaoHolder.
        return (MentionDaoHolder) this._mentionDao.getValue();
    }

    @Override
    public final g_2 createOpenDelegate() {
        return new DatabaseSchemaDelegate(this);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Invalidation is tracked only for the "mention" table. A new table must be listed here,
        // or its observers are never notified.
        return new InvalidationTracker(this, new LinkedHashMap(), new LinkedHashMap(), "mention");
    }

    @Override
    public final List createAutoMigrations(LinkedHashMap map) {
        // No auto-migrations are declared, so the map argument has no effect.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        // No auto-migration spec classes are required.
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // The DAO is registered with an empty list, so it needs no type converters.
        linkedHashMap.put(Reflection.getOrCreateKotlinClass(MentionDaoHolder.class), EmptyList.INSTANCE);
        return linkedHashMap;
    }
}
