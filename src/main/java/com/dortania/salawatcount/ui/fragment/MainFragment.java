/*
 * Shows a screen of seven tappable text rows. onCreateView inflates the layout, verifies every
 * required child view, and stores the root and the seven text views in a MainBinding;
 * onViewCreated then gives each row a MainClickListener carrying its own index. Hilt setup follows
 * the same pattern as the other fragments: a context wrapper made once, a component manager made
 * once under a lock, and injection done on the first attach only.
 */
package com.dortania.salawatcount.ui.fragment;

import views.MainBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import util.Helpers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.dortania.salawatcount.R;

import fragments.BaseFragment;
import app.coroutines.AboutViewModel;
import app.fragment.coroutine.MainClickListener;
import app.screens.MainScreenInjector;
import producers.ViewModelProducers;

import kotlin.reflect.KClass;
import runtime.NullChecks;
import kotlin.jvm.internal.Reflection;

/**
 * Implements GeneratedComponentManager so Hilt can reach this fragment's component through
 * generatedComponent; the component fields below are per instance.
 */
public final class MainFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Created at most once by ensureComponentContext and kept afterwards, so onAttach(Activity)
     * can compare its activity with the one being attached.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting so only the first of the two onAttach overloads does it.
     */
    public boolean componentInjected = false;
    public boolean hasHiltContext;
    /**
     * Set only by onCreateView after every lookup succeeds; onViewCreated throws naming binding if
     * it is still unset.
     */
    public MainBinding binding;

    /**
     * Created on first getValue; the lazy owner with its store, factory and extras producers from
     * the constructor decides which store holds it.
     */
    public final ViewModelLazy<AboutViewModel> viewModel;

    public MainFragment() {
        Function0 ownerProducer = ViewModelProducers.owner(this);
        // LazyThreadSafetyMode.NONE makes the owner lookup unsynchronized, so its first use must
        // not race.
        Lazy activityViewModels$lambda$0 = Helpers.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(AboutViewModel.class);
        Function0 viewModelStoreProducer = ViewModelProducers.store(activityViewModels$lambda$0);
        Function0 extrasProducer = ViewModelProducers.extras(activityViewModels$lambda$0);
        Function0 fragmentOwnerProducer = ViewModelProducers.factory(this, activityViewModels$lambda$0);
        this.viewModel = new ViewModelLazy<>(viewModelClass, viewModelStoreProducer, fragmentOwnerProducer, extrasProducer);
    }

    @Override
    public final void onViewCreated(View view) {
        NullChecks.checkNotNullParameter("view", view);

        // Indices do not follow the view numbers: textView3 gets 0, textView2 1, textView6 2,
        // textView4 3, textView5 4, textView1 5 and textView7 6, so swapping an index changes what
        // MainClickListener receives for that row.
        MainBinding bindings = this.binding;
        if (bindings == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((TextView) bindings.textView3).setOnClickListener(new MainClickListener(this, 0));
        ((TextView) bindings.textView2).setOnClickListener(new MainClickListener(this, 1));
        ((TextView) bindings.textView6).setOnClickListener(new MainClickListener(this, 2));
        ((TextView) bindings.textView4).setOnClickListener(new MainClickListener(this, 3));
        ((TextView) bindings.textView5).setOnClickListener(new MainClickListener(this, 4));
        ((TextView) bindings.textView1).setOnClickListener(new MainClickListener(this, 5));
        ((TextView) bindings.textView7).setOnClickListener(new MainClickListener(this, 6));
    }

    /**
     * Builds the wrapper and the hasHiltContext flag together on the first call; later calls do
     * nothing because componentContext stays set.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            hasHiltContext = app.ErrorLogger.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids the lock once the manager exists; the inner one stops two threads
        // from both creating it.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the framework's default factory and this fragment to Helpers.getFragmentFactory
        // and returns its result.
        return Helpers.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null only when there is no base context and no Hilt context was recorded; otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !hasHiltContext) return null;
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        called = true;
        ContextWrapper contextWrapper = componentContext;
        // Fails only when an existing wrapper belongs to a different activity than the one now
        // attaching.
        Helpers.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!componentInjected) {
            componentInjected = true;
            // The component is cast to MainScreenInjector; apart from the null check nothing is
            // taken from it here.
            MainScreenInjector injector = (MainScreenInjector) generatedComponent();
            // Null check on the injected component
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach first, so the base context exists before it is wrapped.
        super.onAttach(context);
        ensureComponentContext();
        if (!componentInjected) {
            componentInjected = true;

            MainScreenInjector injector = (MainScreenInjector) generatedComponent();
            // Null check on the injected component
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a wrapper built from this fragment, so inflated views see the
        // fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        NullChecks.checkNotNullParameter("inflater", inflater);
        // Inflated with no parent, so container is not used and the root is not attached here.
        View rootView = getLayoutInflater().inflate(2131492928, null, false);

        // id tracks the view currently looked up; if textView5 were missing, the loop of checks
        // stops with id set to R.id.textView5 and that name is thrown.
        int id = R.id.textView1;
        TextView textView1 = (TextView) Helpers.findChildViewById(rootView, R.id.textView1);
        if (textView1 != null) {
            id = R.id.textView2;
            TextView textView2 = (TextView) Helpers.findChildViewById(rootView, R.id.textView2);
            if (textView2 != null) {
                id = R.id.textView3;
                TextView textView3 = (TextView) Helpers.findChildViewById(rootView, R.id.textView3);
                if (textView3 != null) {
                    id = R.id.textView4;
                    TextView textView4 = (TextView) Helpers.findChildViewById(rootView, R.id.textView4);
                    if (textView4 != null) {
                        id = R.id.textView5;
                        TextView textView5 = (TextView) Helpers.findChildViewById(rootView, R.id.textView5);
                        if (textView5 != null) {
                            id = R.id.textView6;
                            TextView textView6 = (TextView) Helpers.findChildViewById(rootView, R.id.textView6);
                            if (textView6 != null) {
                                id = R.id.textView7;
                                TextView textView7 = (TextView) Helpers.findChildViewById(rootView, R.id.textView7);
                                if (textView7 != null) {
                                    id = R.id.titleView;
                                    // titleView, view1 and zenImageView are required to exist but
                                    // are not stored in the binding.
                                    if ((TextView) Helpers.findChildViewById(rootView, R.id.titleView) != null) {
                                        id = R.id.view1;
                                        if (Helpers.findChildViewById(rootView, R.id.view1) != null) {
                                            id = R.id.zenImageView;
                                            if ((ImageView) Helpers.findChildViewById(rootView, R.id.zenImageView) != null) {
                                                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                // Filled field by field and assigned to binding only
                                                // after all ten lookups succeeded.
                                                MainBinding mainBinding = new MainBinding();
                                                mainBinding.root = constraintLayout;
                                                mainBinding.textView1 = textView1;
                                                mainBinding.textView2 = textView2;
                                                mainBinding.textView3 = textView3;
                                                mainBinding.textView4 = textView4;
                                                mainBinding.textView5 = textView5;
                                                mainBinding.textView6 = textView6;
                                                mainBinding.textView7 = textView7;
                                                binding = mainBinding;
                                                NullChecks.checkNotNullExpressionValue("getRoot(...)", constraintLayout);
                                                return constraintLayout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; its resource name goes into the
        // NullPointerException.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
