package app.di;

import android.content.Context;

import androidx.lifecycle.L_2;

import app.bridge.w_2;

import app.coroutines.A_2;
import app.coroutines.E_2;
import app.coroutines.G_2;
import app.coroutines.N_2;
import app.coroutines.Q_2;
import app.coroutines.T_2;

/**
 * Builds the object chosen by providerIndex, from 0 to 10, matching the fields of
 * DataSourceModule. Each get() creates fresh repository wrappers, so no repository is shared
 * between results.
 */
public final class FactoryProvider implements O2.d_2 {
    public final ApplicationComponent applicationComponent;
    public final DataSourceModule dataModule;
    public final int providerIndex;

    public FactoryProvider(ApplicationComponent applicationComponent, DataSourceModule dataModule, int providerIndex) {
        this.applicationComponent = applicationComponent;
        this.dataModule = dataModule;
        this.providerIndex = providerIndex;
    }

    @Override
    public final Object get() {
        ApplicationComponent component = this.applicationComponent;
        DataSourceModule module = this.dataModule;
        switch(this.providerIndex) {
            case 0: {
                return new p2.b_2(module.quoteRepository());
            }

            case 1: {
                return new p2.e(module.storeRepository());
            }

            case 2: {
                w_2 quotes = module.quoteRepository();
                w_2 store = module.storeRepository();
                Context context = component.application.a;
                a1.a_2.o(context);
                return new p2.j_2(quotes, store, context);
            }

            case 3: {
                w_2 quotes = module.quoteRepository();
                w_2 store = module.storeRepository();
                // Casts apiService to StateHolder, which is what SingletonProvider case 2 returns
                // for that field.
                StateHolder stateHolder = (StateHolder)component.apiService.get();
                return new p2.s_2(quotes, store, stateHolder);
            }

            case 4: {
                w_2 store = module.storeRepository();
                w_2 quran = module.quranRepository();
                return new p2.u_2(store, quran);
            }

            case 5: {
                w_2 quran = module.quranRepository();
                return new A_2(quran);
            }

            case 6: {
                w_2 mentions = module.mentionRepository();
                return new E_2(mentions);
            }

            case 7: {
                w_2 store = module.storeRepository();
                return new G_2(store);
            }

            case 8: {
                w_2 quotes = module.quoteRepository();
                w_2 store = module.storeRepository();
                return new N_2(quotes, store);
            }

            case 9: {
                w_2 store = module.storeRepository();
                return new Q_2(store);
            }

            case 10: {
                w_2 store = module.storeRepository();
                w_2 mentions = module.mentionRepository();
                // The saved state passed in when the DataSourceModule was constructed.
                L_2 savedState = module.savedState;
                return new T_2(store, mentions, savedState);
            }

            default: {
                // Reached only when an index outside 0 to 10 is used.
                throw new AssertionError(this.providerIndex);
            }
        }
    }
}
