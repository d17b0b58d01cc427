/*
 * Builds the app-wide dependency component through Hilt's ApplicationComponentManager and injects
 * the application in onCreate. generatedComponent hands out that same component to every caller.
 */
package com.dortania.salawatcount;

import android.app.Application;

import app.di.ApplicationComponent;
import app.di.ApplicationInjector;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The application: creates the singleton component (app.di.ApplicationComponent) that Hilt's
 * activity, fragment, view-model and service managers reach through it.
 */
public final class App extends Application implements GeneratedComponentManager<Object> {
    /**
     * The lambda runs only when the component is first requested. It gives the component a module
     * that holds this application as its context.
     */
    private final ApplicationComponentManager componentManager =
        new ApplicationComponentManager(() -> new ApplicationComponent(new ApplicationContextModule(this)));

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((ApplicationInjector) generatedComponent()).injectApp(this);
        // Injection comes before super.onCreate, so injected fields are already set when the base
        // onCreate runs.
        super.onCreate();
    }
}
