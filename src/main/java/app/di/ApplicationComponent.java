package app.di;

import androidx.lifecycle.V_2;

public final class ApplicationComponent implements ApplicationInjector, I2.a_2, L2.c_2, L2.h, N2.a_2 {
    public final M2.a_2 application;
    public final O2.d_2 analyticsProvider;
    public final O2.d_2 apiService;
    public final O2.d_2 externalDatabase;
    public final O2.d_2 httpClient;
    public final O2.d_2 mentionDatabase;
    public final O2.d_2 salawatDao;
    public final O2.d_2 soundPlayer;
    public final O2.d_2 retrofit;
    public final O2.d_2 vibrationHelper;

    public final ApplicationComponent self;

    /**
     * The order matters where providers read other fields: vibrationHelper comes before
     * soundPlayer, and mentionDatabase before salawatDao.
     */
    public ApplicationComponent(M2.a_2 application) {
        this.self = this;
        this.application = application;
        this.httpClient = O2.a_2.a(new SingletonProvider(this, 0));
        this.retrofit = O2.a_2.a(new SingletonProvider(this, 1));
        this.apiService = O2.a_2.a(new SingletonProvider(this, 2));
        this.analyticsProvider = O2.a_2.a(new SingletonProvider(this, 3));
        this.vibrationHelper = O2.a_2.a(new SingletonProvider(this, 5));
        this.soundPlayer = O2.a_2.a(new SingletonProvider(this, 4));
        this.mentionDatabase = O2.a_2.a(new SingletonProvider(this, 7));
        this.salawatDao = O2.a_2.a(new SingletonProvider(this, 6));
        this.externalDatabase = O2.a_2.a(new SingletonProvider(this, 8));
    }

    /**
     * A new factory is built on each call, reading the httpClient and retrofit instances.
     */
    public final V_2 createViewModelFactory() {
        return new V_2((T.h)this.httpClient.get(), (R1.e)this.retrofit.get());
    }
}
