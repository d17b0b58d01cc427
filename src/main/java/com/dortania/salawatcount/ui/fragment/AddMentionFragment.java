/*
 * Shows a form for adding or editing a mention. onCreateView inflates the layout, checks that each
 * required child view exists and stores them in a MentionBinding. onViewCreated then reads the
 * mentionId navigation argument; when it is nonzero it switches to edit texts and starts a load
 * coroutine, and in every case it wires the back arrow, the button and three text watchers. The
 * rest is Hilt plumbing: a context wrapper made once, a component manager made once under a lock,
 * and injection done on the first attach. onCreateView must run before onViewCreated, since each
 * binding read throws while binding is unset.
 */
package com.dortania.salawatcount.ui.fragment;

import androidx.navigation.NavArgsLazy;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.collections.MapsKt;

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
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortania.salawatcount.R;
import com.yandex.metrica.YandexMetrica;

import fragments.BaseFragment;
import app.billing.MultiActionClickListener;
import app.coroutines.HomeViewModel;
import app.pages.HistoryPageInjector;
import app.fragment.coroutine.AddMentionFragmentArgs;
import app.fragment.coroutine.AddMentionLoadCoroutineKt;
import app.fragment.coroutine.MentionTextWatcher;
import producers.ViewModelProducers;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import runtime.NullChecks;

import com.dortania.salawatcount.databinding.MentionBinding;

import coroutines.CoroutineLauncher;

import java.util.Map;

/**
 * Implements GeneratedComponentManager so Hilt can reach this fragment's component through
 * generatedComponent; the component fields are filled during attach and binding during view
 * creation.
 */
public final class AddMentionFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Wrapper around the base context, created at most once by ensureComponentContext and never
     * cleared, so onAttach(Activity) can compare its activity with a new one.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting so that whichever onAttach overload runs first injects and the other
     * skips it.
     */
    public boolean componentInjected = false;
    /**
     * Records whether the base context was a Hilt context, which lets getContext keep returning
     * the wrapper even when super.getContext() is null.
     */
    public boolean hasHiltContext;
    /**
     * Unset until onCreateView finds every required view; each read in this class checks it and
     * throws an uninitialized-property exception naming binding.
     */
    public MentionBinding binding;
    /**
     * NavArgsLazy calls the arguments producer only on the first getValue, so the arguments are
     * parsed in onViewCreated rather than at construction.
     */
    public final NavArgsLazy navArgs;

    /**
     * Receives mentionId in onViewCreated, so zero marks add mode and any other value the mention
     * being edited.
     */
    public int hintMode;

    public final ViewModelLazy<HomeViewModel> viewModel;

    public AddMentionFragment() {
        // The owner is resolved lazily with LazyThreadSafetyMode.NONE, so the lookup has no
        // locking; the store, extras and factory producers all read that same lazy owner.
        Function0 ownerProducer = ViewModelProducers.owner(this);
        Lazy viewModels$lambda$1 = Helpers.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
        Function0 viewModelStoreProducer = ViewModelProducers.store(viewModels$lambda$1);
        Function0 extrasProducer = ViewModelProducers.extras(viewModels$lambda$1);
        Function0 fragmentOwnerProducer = ViewModelProducers.factory(this, viewModels$lambda$1);
        this.viewModel = new ViewModelLazy(viewModelClass, viewModelStoreProducer, fragmentOwnerProducer, extrasProducer);

        this.navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(AddMentionFragmentArgs.class),
                ViewModelProducers.arguments(this));
    }

    @Override
    public final void onViewCreated(View view) {
        NullChecks.checkNotNullParameter("view", view);

        // Example: mentionId 0 keeps the layout's default title and button text and loads nothing;
        // mentionId 7 swaps both texts and starts the load.
        int mentionId = ((AddMentionFragmentArgs) navArgs.getValue()).getMentionId();
        hintMode = mentionId;
        if (mentionId != 0) {
            MentionBinding date = binding;
            // The throw null ends the branch even if that helper were to return; the same guard
            // repeats before every binding read.
            if (date == null) {
                NullChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            date.titleView.setText(getString(2131951725));
            date.button.setText(getString(2131951990));
            // Runs in the view lifecycle owner's scope, so the load is cancelled when this view is
            // destroyed; it receives this fragment and the binding captured here.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, (scope, continuation) -> AddMentionLoadCoroutineKt.loadAddMention(this, date, (Continuation) continuation), 3);
        }

        MentionBinding bindings = binding;
        if (bindings == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Selecting all text on focus lets typing replace the whole current value of these two
        // inputs.
        bindings.input5.setSelectAllOnFocus(true);
        bindings.input2.setSelectAllOnFocus(true);

        MentionBinding bindings2 = binding;
        if (bindings2 == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The back arrow pops the navigation back stack, leaving the screen without going through
        // the button's listener.
        bindings2.imageView.setOnClickListener(v -> NavHostFragment.findNavController(this).popBackStack());
        // The button's listener receives this fragment, the action code 5 and the binding it acts
        // on.
        MultiActionClickListener clickListener = new MultiActionClickListener(this, 5, bindings2);
        bindings2.button.setOnClickListener(clickListener);

        MentionBinding bindings3 = binding;
        if (bindings3 == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each watcher gets the binding, this fragment and an index: 0 for input3, 1 for input5
        // and 2 for input2; input1 and input4 get no watcher.
        bindings3.input3.addTextChangedListener(new MentionTextWatcher(bindings3, this, 0));
        bindings3.input5.addTextChangedListener(new MentionTextWatcher(bindings3, this, 1));
        bindings3.input2.addTextChangedListener(new MentionTextWatcher(bindings3, this, 2));

        // The screen-entry analytics call sits inside a catch of Throwable, so a reporting failure
        // is only logged and never aborts view setup.
        Map params = MapsKt.mapOf(new Pair("ScreenName", "AddMention"));
        try {
            YandexMetrica.reportEvent("EnterScreen", params);
        } catch (Throwable e) {
            app.ErrorLogger.logError(e);
        }
    }

    /**
     * Creates the wrapper and the hasHiltContext flag together on the first call only; later calls
     * return at once because componentContext stays set.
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
        // The unsynchronized check skips the lock once the manager exists, and the second check
        // inside the lock stops two threads from each creating one.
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
        // Returns Helpers.getFragmentFactory applied to this fragment and the framework's default
        // factory, instead of that default alone.
        return Helpers.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and no Hilt context was recorded;
        // otherwise it makes sure the wrapper exists and returns it instead of the raw context.
        if (super.getContext() == null && !hasHiltContext) return null;
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        called = true;
        ContextWrapper contextWrapper = componentContext;
        // Fails when a wrapper already exists for a different activity, that is when the same
        // instance is attached to a second activity; a first attach, or a repeat with the same
        // activity, passes.
        Helpers.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!componentInjected) {
            componentInjected = true;
            HistoryPageInjector injector = (HistoryPageInjector) generatedComponent();
            // Null check on the injected component
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so the base context exists before ensureComponentContext wraps
        // it.
        super.onAttach(context);
        ensureComponentContext();
        if (!componentInjected) {
            componentInjected = true;
            HistoryPageInjector injector = (HistoryPageInjector) generatedComponent();
            // Null check on the injected component
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper built from the inflater and this fragment, so views inflated
        // through it get the fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        NullChecks.checkNotNullParameter("inflater", inflater);
        // getLayoutInflater yields the inflater from onGetLayoutInflater above; passing no parent
        // means the root is not attached to container here.
        View rootView = getLayoutInflater().inflate(2131492927, null, false);

        // id always names the view being looked up, so the first missing view's resource name ends
        // up in the exception; for example a layout without input3 stops with id set to
        // R.id.input3.
        int id = R.id.button;
        MaterialButton button = (MaterialButton) Helpers.findChildViewById(rootView, R.id.button);
        if (button != null) {
            id = R.id.input1;
            TextInputEditText input1 = (TextInputEditText) Helpers.findChildViewById(rootView, R.id.input1);
            if (input1 != null) {
                id = R.id.input2;
                TextInputEditText input2 = (TextInputEditText) Helpers.findChildViewById(rootView, R.id.input2);
                if (input2 != null) {
                    id = R.id.input3;
                    TextInputEditText input3 = (TextInputEditText) Helpers.findChildViewById(rootView, R.id.input3);
                    if (input3 != null) {
                        id = R.id.input4;
                        TextInputEditText input4 = (TextInputEditText) Helpers.findChildViewById(rootView, R.id.input4);
                        if (input4 != null) {
                            id = R.id.input5;
                            TextInputEditText input5 = (TextInputEditText) Helpers.findChildViewById(rootView, R.id.input5);
                            if (input5 != null) {
                                id = R.id.imageView;
                                ImageView imageView = (ImageView) Helpers.findChildViewById(rootView, R.id.imageView);
                                if (imageView != null) {
                                    id = R.id.scrollView;
                                    // scrollView, textInputLayout1, textInputLayout4 and view1 are
                                    // only checked for presence and are not kept in the binding.
                                    if ((NestedScrollView) Helpers.findChildViewById(rootView, R.id.scrollView) != null) {
                                        id = R.id.textInputLayout1;
                                        if ((TextInputLayout) Helpers.findChildViewById(rootView, R.id.textInputLayout1) != null) {
                                            id = R.id.textInputLayout2;
                                            TextInputLayout layout2 = (TextInputLayout) Helpers.findChildViewById(rootView, R.id.textInputLayout2);
                                            if (layout2 != null) {
                                                id = R.id.textInputLayout3;
                                                TextInputLayout layout3 = (TextInputLayout) Helpers.findChildViewById(rootView, R.id.textInputLayout3);
                                                if (layout3 != null) {
                                                    id = R.id.textInputLayout4;
                                                    if ((TextInputLayout) Helpers.findChildViewById(rootView, R.id.textInputLayout4) != null) {
                                                        id = R.id.textInputLayout5;
                                                        TextInputLayout layout5 = (TextInputLayout) Helpers.findChildViewById(rootView, R.id.textInputLayout5);
                                                        if (layout5 != null) {
                                                            id = R.id.titleView;
                                                            TextView titleView = (TextView) Helpers.findChildViewById(rootView, R.id.titleView);
                                                            if (titleView != null) {
                                                                id = R.id.view1;
                                                                if (Helpers.findChildViewById(rootView, R.id.view1) != null) {
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                                    // The binding holds the root and eleven child views
                                                                    // and is assigned only after all sixteen lookups
                                                                    // succeeded, so a failed inflate leaves binding
                                                                    // unset.
                                                                    binding = new MentionBinding(constraintLayout, button, input1, input2, input3, input4, input5, imageView, layout2, layout3, layout5, titleView);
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the name resolved from id goes into the
        // NullPointerException.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
