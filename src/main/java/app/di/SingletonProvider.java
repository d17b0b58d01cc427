package app.di;

import S2.w_2;

import T.P_2;
import T.V_2;
import T.W_2;

import android.content.Context;

import com.dortania.salawatcount.data.database.AppDataBase;
import com.dortania.salawatcount.data.database.ExternalDataBase;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import p3.A_2;
import p3.H_2;
import p3.t0_2;

import app.mention.MentionDaoHolder;
import app.database.Levels;

/**
 * Builds the object chosen by providerIndex. The index, not the field name it is stored under,
 * decides what is built. Valid indices are 0 to 8; any other index throws AssertionError.
 */
public final class SingletonProvider implements O2.d_2 {
    public final ApplicationComponent applicationComponent;

    public final int providerIndex;

    public SingletonProvider(ApplicationComponent applicationComponent, int providerIndex) {
        this.applicationComponent = applicationComponent;
        this.providerIndex = providerIndex;
    }

    @Override
    public final Object get() {
        // This counter is used only by the migration loop in case 7.
        int index = 0;
        ApplicationComponent component = this.applicationComponent;
        switch(this.providerIndex) {
            case 0: {
                Context context = component.application.a;
                a1.a_2.o(context);
                D0.e fileSource = new D0.e(8, context);
                w_2 emptyValue = w_2.a;
                w3.d_2 dispatcher = H_2.b;
                t0_2 job = A_2.c();
                dispatcher.getClass();
                u3.e scope = A_2.b(a.a_2.d0(dispatcher, job));
                W_2 storage = new W_2(new V_2(1, fileSource));
                S0.i handler = new S0.i(13);
                List initializers = a1.a_2.U(new T.d_2(emptyValue, null));
                P_2 store = new P_2(storage, initializers, handler, scope);
                W.d_2 wrapped = new W.d_2(store);
                return new W.d_2(wrapped);
            }

            case 1: {
                T1.h base = T1.h.c;
                HashMap creators = new HashMap();
                ArrayList factories = new ArrayList();
                ArrayList hierarchyFactories = new ArrayList();
                R1.a_2 namingPolicy = R1.e.h_2;
                R1.l_2 objectStrategy = R1.e.i;
                R1.m_2 numberStrategy = R1.e.j;
                ArrayDeque filters = new ArrayDeque();
                factories.add(new JsonAdapterFactory());
                int factoryCount = factories.size();
                int capacity = hierarchyFactories.size() + factoryCount + 3; // capacity
                ArrayList allFactories = new ArrayList(capacity);
                allFactories.addAll(factories);
                // Factories are placed in reverse registration order, followed by the hierarchy
                // factories, also reversed.
                Collections.reverse(allFactories);
                ArrayList reversedHierarchy = new ArrayList(hierarchyFactories);
                Collections.reverse(reversedHierarchy);
                allFactories.addAll(reversedHierarchy);
                boolean sqlTypes = X1.f_2.a;
                HashMap creatorsCopy = new HashMap(creators);
                new ArrayList(factories);
                new ArrayList(hierarchyFactories);
                ArrayList filterList = new ArrayList(filters);
                return new R1.e(base, creatorsCopy, namingPolicy, allFactories, objectStrategy, numberStrategy, filterList);
            }
            case 2: {
                return new StateHolder();
            }
            case 3: {
                return new app.analytics.AnalyticsProvider();
            }
            case 4: {
                Context context = component.application.a;
                a1.a_2.o(context);
                // Needs vibrationHelper to be assigned already. ApplicationComponent assigns it
                // before soundPlayer.
                VibrationHelper vibrationHelper = (VibrationHelper)component.vibrationHelper.get();
                return new SoundPlayer(context, vibrationHelper);
            }
            case 5: {
                Context context = component.application.a;
                a1.a_2.o(context);
                return new VibrationHelper(context);
            }
            case 6: {
                // Reads the database built by case 7 through mentionDatabase, so that field must
                // be assigned first.
                AppDataBase dataBase = (AppDataBase)component.mentionDatabase.get();
                g3.h.e("appDataBase", dataBase);
                MentionDaoHolder dao = dataBase.mentionDao();
                a1.a_2.o(dao);
                return dao;
            }
            case 7: {
                Context context = component.application.a;
                a1.a_2.o(context);
                s0.A_2 builder = b2.d_2.b(context, AppDataBase.class, "mention_data_base");
                builder.o = false;
                builder.p = true;
                a2.a_2[] migrations = {Levels.levelOne, Levels.levelTwo, Levels.levelThree};
                // The bound 3 must match the migrations array length.
                for(int i = 0; i < 3; ++i) {
                    a2.a_2 migration = migrations[i];
                    Set versions = builder.m_3;
                    versions.add(migration.a);
                    versions.add(migration.b);
                }

                // The migrations are registered from a copy of the array.
                a2.a_2[] migrationsCopy = Arrays.copyOf(migrations, 3);
                O2.c_2 container = builder.k;
                container.getClass();
                g3.h.e("migrations", migrationsCopy);
                int length = migrationsCopy.length;
                for(; index < length; ++index) {
                    container.b(migrationsCopy[index]);
                }

                builder.h_2 = true;
                return (AppDataBase)builder.a();
            }
            case 8: {
                Context context = component.application.a;
                a1.a_2.o(context);
                s0.A_2 builder = b2.d_2.b(context, ExternalDataBase.class, "external_data_base");
                builder.q = "external_data_base.db";
                builder.h_2 = true;
                builder.o = false;
                builder.p = true;
                return (ExternalDataBase)builder.a();
            }
            default: {
                // Reached only when an index outside 0 to 8 is used.
                throw new AssertionError(this.providerIndex);
            }
        }
    }
}
