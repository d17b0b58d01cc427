/*
 * Creates the app-wide objects on demand, choosing by providerIndex from 0 to 8. They cover the
 * preferences DataStore, Gson, the overlay state holder, analytics, the sound and vibration
 * helpers, the app Room database with its mention DAO, and the prebuilt external database. Nothing
 * is cached here; ApplicationComponent wraps each instance in DoubleCheck, and that wrapping is
 * what makes each object single. Cases 4 and 6 read other objects back through the component's
 * fields, so those fields must be set before any get() runs.
 */
package app.di;

import android.content.Context;

import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapterFactory;

import com.dortania.salawatcount.data.database.AppDataBase;
import com.dortania.salawatcount.data.database.ExternalDataBase;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import runtime.NullChecks;

import app.mention.MentionDaoHolder;
import app.database.Levels;

public final class SingletonProvider implements Provider {
    public final ApplicationComponent applicationComponent;

    public final int providerIndex;

    public SingletonProvider(ApplicationComponent applicationComponent, int providerIndex) {
        this.applicationComponent = applicationComponent;
        this.providerIndex = providerIndex;
    }

    @Override
    public final Object get() {
        // Loop counter for the migration array in case 7; no other case uses it.
        int index = 0;
        ApplicationComponent component = this.applicationComponent;
        switch(this.providerIndex) {
            case 0: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.application);
                Preconditions.checkNotNullFromProvides(context);
                // The lambda runs only when the DataStore first needs its file. The helper places
                // that file under the app's files directory as datastore/settings.preferences_pb.
                Function0 fileSource = () -> PreferenceDataStoreFile.preferencesDataStoreFile(context, "settings");
                List emptyValue = CollectionsKt.emptyList();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // The DataStore's scope runs on the IO dispatcher under a SupervisorJob, so one
                // failed child does not cancel the scope. Nothing here ever cancels it, so it
                // lasts as long as the process.
                CompletableJob job = SupervisorKt.SupervisorJob(null);
                dispatcher.getClass();
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));
                // The Preferences DataStore with no migrations and no corruption handler.
                return PreferenceDataStoreFactory.INSTANCE.create(null, emptyValue, scope, fileSource);
            }

            case 1: {
                HashMap creators = new HashMap();
                ArrayList factories = new ArrayList();
                ArrayList hierarchyFactories = new ArrayList();
                FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
                // Object-typed fields read JSON numbers as Double, so 5 becomes 5.0. Number-typed
                // fields get a lazily parsed number that keeps the original text.
                ToNumberPolicy objectStrategy = ToNumberPolicy.DOUBLE;
                ToNumberPolicy numberStrategy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
                ArrayDeque filters = new ArrayDeque();
                factories.add(new JsonAdapterFactory());
                int factoryCount = factories.size();
                int capacity = hierarchyFactories.size() + factoryCount + 3; // capacity
                ArrayList allFactories = new ArrayList(capacity);
                allFactories.addAll(factories);
                Collections.reverse(allFactories);
                ArrayList reversedHierarchy = new ArrayList(hierarchyFactories);
                Collections.reverse(reversedHierarchy);
                allFactories.addAll(reversedHierarchy);
                HashMap creatorsCopy = new HashMap(creators);
                new ArrayList(factories);
                new ArrayList(hierarchyFactories);
                ArrayList filterList = new ArrayList(filters);
                // Gson's constructor is its builder's: the same defaults, with the factory registered.
                GsonBuilder gsonBuilder = new GsonBuilder().setFieldNamingStrategy(namingPolicy).setObjectToNumberStrategy(objectStrategy).setNumberToNumberStrategy(numberStrategy);
                // Registers the one JsonAdapterFactory held in factories.
                for (Object factory : factories) {
                    gsonBuilder.registerTypeAdapterFactory((TypeAdapterFactory) factory);
                }
                return gsonBuilder.create();
            }
            case 2: {
                // A plain new object. DoubleCheck makes it the single instance that both
                // MentionCounterViewModel and the floating counter service receive.
                return new StateHolder();
            }
            case 3: {
                return new app.analytics.AnalyticsProvider();
            }
            case 4: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.application);
                Preconditions.checkNotNullFromProvides(context);
                // Reads index 5 through the component, so the sound player shares the app's single
                // vibration helper.
                VibrationHelper vibrationHelper = (VibrationHelper)component.vibrationHelper.get();
                return new SoundPlayer(context, vibrationHelper);
            }
            case 5: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.application);
                Preconditions.checkNotNullFromProvides(context);
                return new VibrationHelper(context);
            }
            case 6: {
                // Resolving index 7 first builds the AppDataBase singleton if it does not exist
                // yet.
                AppDataBase dataBase = (AppDataBase)component.mentionDatabase.get();
                NullChecks.checkNotNullParameter("appDataBase", dataBase);
                MentionDaoHolder dao = dataBase.mentionDao();
                Preconditions.checkNotNullFromProvides(dao);
                return dao;
            }
            case 7: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.application);
                Preconditions.checkNotNullFromProvides(context);
                // The database file is named mention_data_base in the app's database directory.
                RoomDatabase.Builder builder = Room.databaseBuilder(context, AppDataBase.class, "mention_data_base");
                // Destructive fallback: no migration is required, and downgrades drop the tables.
                builder.fallbackToDestructiveMigration(false);
                // When the database opens, Room chains these migrations by their start and end
                // versions. A version step none of them covers falls back to the destructive path
                // enabled above, which loses the stored data.
                Migration[] migrations = {Levels.levelOne, Levels.levelTwo, Levels.levelThree};

                Migration[] migrationsCopy = Arrays.copyOf(migrations, 3);
                NullChecks.checkNotNullParameter("migrations", migrationsCopy);
                int length = migrationsCopy.length;
                for(; index < length; ++index) {
                    builder.addMigrations(migrationsCopy[index]);
                }

                // Queries may run on the main thread without Room throwing, at the cost of
                // blocking that thread while they run.
                builder.allowMainThreadQueries();
                return (AppDataBase)builder.build();
            }
            case 8: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.application);
                Preconditions.checkNotNullFromProvides(context);
                RoomDatabase.Builder builder = Room.databaseBuilder(context, ExternalDataBase.class, "external_data_base");
                // On the first open, Room copies the bundled asset external_data_base.db into the
                // databases directory; later opens use that copy.
                builder.createFromAsset("external_data_base.db");
                builder.allowMainThreadQueries();
                // No migrations are added for this database, so any schema version change relies
                // on this destructive fallback.
                builder.fallbackToDestructiveMigration(false);
                return (ExternalDataBase)builder.build();
            }
            default: {
                // For example, index 9 throws AssertionError(9). ApplicationComponent only creates
                // indexes 0 to 8.
                throw new AssertionError(this.providerIndex);
            }
        }
    }
}
