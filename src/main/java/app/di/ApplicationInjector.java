package app.di;

import com.dortania.salawatcount.App;

/** Members injection of the application (it has no injected fields). */
public interface ApplicationInjector {
    void injectApp(App app);
}
