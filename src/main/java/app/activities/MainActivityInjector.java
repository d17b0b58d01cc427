package app.activities;

import com.dortania.salawatcount.ui.MainActivity;

/** Members injection of MainActivity (app.di.RepositoryModule, the activity component). */
public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
