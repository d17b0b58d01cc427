package app.di;

import androidx.lifecycle.L_2;

import com.dortania.salawatcount.data.database.ExternalDataBase;

import app.bridge.w_2;

import app.aya.QuranDao;
import app.mention.MentionDaoHolder;
import app.quotes.QuoteStore;
import app.sura.MentionDao;

/**
 * One provider per index is built eagerly. The repositories are created again on every call, while
 * the databases and DAOs come from the shared application component.
 */
public final class DataSourceModule implements K2.e, N2.a_2 {
    public final L_2 savedState;
    public final ApplicationComponent applicationComponent;
    public final FactoryProvider viewModelBProvider;
    public final FactoryProvider viewModelEProvider;
    public final FactoryProvider viewModelJProvider;
    public final FactoryProvider viewModelSProvider;
    public final FactoryProvider viewModelUProvider;
    public final FactoryProvider viewModelUpperAProvider;
    public final FactoryProvider viewModelUpperEProvider;
    public final FactoryProvider viewModelUpperGProvider;
    public final FactoryProvider viewModelUpperNProvider;
    public final FactoryProvider viewModelUpperQProvider;
    public final FactoryProvider viewModelUpperTProvider;

    public DataSourceModule(ApplicationComponent applicationComponent, ServiceModule serviceModule, L_2 savedState) {
        this.applicationComponent = applicationComponent;
        this.savedState = savedState;
        this.viewModelBProvider = new FactoryProvider(applicationComponent, this, 0);
        this.viewModelEProvider = new FactoryProvider(applicationComponent, this, 1);
        this.viewModelJProvider = new FactoryProvider(applicationComponent, this, 2);
        this.viewModelSProvider = new FactoryProvider(applicationComponent, this, 3);
        this.viewModelUProvider = new FactoryProvider(applicationComponent, this, 4);
        this.viewModelUpperAProvider = new FactoryProvider(applicationComponent, this, 5);
        this.viewModelUpperEProvider = new FactoryProvider(applicationComponent, this, 6);
        this.viewModelUpperGProvider = new FactoryProvider(applicationComponent, this, 7);
        this.viewModelUpperNProvider = new FactoryProvider(applicationComponent, this, 8);
        this.viewModelUpperQProvider = new FactoryProvider(applicationComponent, this, 9);
        this.viewModelUpperTProvider = new FactoryProvider(applicationComponent, this, 10);
    }

    /**
     * Wraps the shared salawatDao in a new QuoteStore on each call.
     */
    public final w_2 quoteRepository() {
        MentionDaoHolder dao = (MentionDaoHolder)this.applicationComponent.salawatDao.get();
        QuoteStore store = new QuoteStore(dao);
        return new w_2(store);
    }

    /**
     * The quran and mention repositories share one external database instance.
     */
    public final w_2 quranRepository() {
        ExternalDataBase dataBase = (ExternalDataBase)this.applicationComponent.externalDatabase.get();
        g3.h.e("externalDataBase", dataBase);
        QuranDao dao = dataBase.ayaDao();
        a1.a_2.o(dao);
        w_2 source = new w_2(dao);
        return new w_2(source);
    }

    public final w_2 mentionRepository() {
        ExternalDataBase dataBase = (ExternalDataBase)this.applicationComponent.externalDatabase.get();
        g3.h.e("externalDataBase", dataBase);
        MentionDao dao = dataBase.suraDao();
        a1.a_2.o(dao);
        w_2 source = new w_2(dao);
        return new w_2(source);
    }

    /**
     * Each call builds a new factory through createViewModelFactory.
     */
    public final w_2 storeRepository() {
        w_2 source = new w_2(this.applicationComponent.createViewModelFactory());
        return new w_2(source);
    }
}
