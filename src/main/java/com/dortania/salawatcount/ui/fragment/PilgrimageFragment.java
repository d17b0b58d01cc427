/*
 * Shows the paragraphs of one pilgrimage, chosen by the pilgrimageId and name navigation
 * arguments, in a RecyclerView backed by an ItemAdapter. onViewCreated asks ThemeViewModel to load
 * the paragraphs, launches a load coroutine and a state collector, attaches the adapter, a scroll
 * listener, four image-button listeners and a back-press callback, and reports an analytics event.
 * updateLayoutState switches between the content layout and a favorites view while toggling the
 * host activity's header, and cancelLoading stops loadJob; onDestroyView uses both to restore the
 * header on exit. Hilt setup matches the other fragments, with the adapter created once on the
 * first attach.
 */
package com.dortania.salawatcount.ui.fragment;

import kotlin.coroutines.Continuation;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import util.Helpers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortania.salawatcount.R;
import com.dortania.salawatcount.ui.MainActivity;
import com.yandex.metrica.YandexMetrica;

import fragment.BackPressCallback;
import fragments.BaseFragment;

import app.coroutines.LoadPilgrimageParagraphsJobKt;
import app.coroutines.ThemeViewModel;
import app.coroutines.ViewUtils;
import app.fragment.coroutine.FastScrollerListener;
import app.fragment.coroutine.PilgrimageClickListener;
import app.fragment.coroutine.PilgrimageFragmentArgs;
import app.pages.AyaPageInjector;
import app.fragment.coroutine.PilgrimageLoadCoroutineKt;
import app.fragment.coroutine.PilgrimageStateCollectorKt;
import producers.ViewModelProducers;
import app.ui.adapters.ItemAdapter;

import androidx.fragment.app.FragmentActivity;

import settings.AppSettings;

import kotlin.reflect.KClass;
import runtime.NullChecks;
import kotlin.jvm.internal.Reflection;

import app.databinding.PilgrimageBinding;

import java.util.Map;
import java.util.concurrent.CancellationException;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Job;

import androidx.navigation.NavArgsLazy;

import kotlin.collections.MapsKt;
import app.actions.SettingsAction;

/**
 * Implements GeneratedComponentManager so Hilt reaches this fragment's component through
 * generatedComponent.
 */
public final class PilgrimageFragment extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;

    public AppSettings appSettings;
    /**
     * Created on the first attach and kept across view recreations; onViewCreated throws naming
     * adapter if it is unset.
     */
    public ItemAdapter adapter;
    /**
     * Cancelled by cancelLoading when set, and cleared to null there.
     */
    public Job loadJob;
    public PilgrimageBinding binding;
    public final NavArgsLazy navArgs;

    /**
     * Mirrors the last value given to updateLayoutState; onDestroyView reads it to decide whether
     * the activity header must be shown again.
     */
    public boolean showingFavorites;
    public boolean dataLoaded;

    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting so only the first onAttach overload to run injects and builds the
     * adapter.
     */
    public boolean componentInjected = false;
    public boolean hasHiltContext;

    public final ViewModelLazy<ThemeViewModel> viewModel;

    public PilgrimageFragment() {
        // The owner lookup is lazy with LazyThreadSafetyMode.NONE, unsynchronized, and shared by
        // the store, factory and extras producers.
        Lazy activityViewModels$lambda$1 = Helpers.lazy(LazyThreadSafetyMode.NONE, ViewModelProducers.owner(this));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ThemeViewModel.class);
        this.viewModel = new ViewModelLazy(viewModelClass, ViewModelProducers.store(activityViewModels$lambda$1), ViewModelProducers.factory(this, activityViewModels$lambda$1), ViewModelProducers.extras(activityViewModels$lambda$1));

        // The arguments are parsed on the first navArgs.getValue, which happens in onViewCreated.
        this.navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(PilgrimageFragmentArgs.class),
                ViewModelProducers.arguments(this));
    }

    @Override
    public final void onDestroyView() {
        // Runs while binding is still set, because cancelLoading throws without it. If favorites
        // were showing, the header hidden by updateLayoutState is shown again so it is not left
        // hidden.
        cancelLoading();
        if (showingFavorites) {
            FragmentActivity currentActivity = getActivity();
            // The header is restored only when the host is a MainActivity; any other host, or
            // none, is skipped.
            MainActivity activity = currentActivity instanceof MainActivity ? (MainActivity) currentActivity : null;
            if (activity != null) {
                activity.setHeaderVisible(true);
            }
        }
        // Called last so the cleanup above happens while the view still exists.
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view) {
        NullChecks.checkNotNullParameter("view", view);

        ThemeViewModel themeViewModel = (ThemeViewModel) viewModel.getValue();
        int pilgrimageId = ((PilgrimageFragmentArgs) navArgs.getValue()).getPilgrimageId();
        // The paragraph load is requested with the pilgrimageId argument before any binding
        // access.
        LoadPilgrimageParagraphsJobKt.loadPilgrimageParagraphsJob(themeViewModel, pilgrimageId);

        PilgrimageBinding bindings = binding;
        if (bindings == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bindings.titleView.setText(((PilgrimageFragmentArgs) navArgs.getValue()).getName());
        // setSelected(true) is what a TextView needs for marquee scrolling, so a long name can
        // scroll if the layout enables it.
        bindings.titleView.setSelected(true);
        // Both coroutines use the fragment's own lifecycle scope, not the view lifecycle owner's,
        // so they run until the fragment's lifecycle ends; each onViewCreated launches a new pair.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, (scope, continuation) -> PilgrimageLoadCoroutineKt.loadPilgrimage(this, (Continuation) continuation), 3);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, (scope, continuation) -> PilgrimageStateCollectorKt.PilgrimageStateCollector(this, (Continuation) continuation), 3);

        PilgrimageBinding bindings2 = binding;
        if (bindings2 == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ItemAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            NullChecks.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        RecyclerView recyclerView = bindings2.recyclerView;
        // The same adapter instance from the first attach is set on each new RecyclerView.
        recyclerView.setAdapter(listAdapter);
        requireContext();
        // LinearLayoutManager with only a context lays items out vertically; requireContext throws
        // if getContext returns null.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        ItemAdapter itemAdapter = this.adapter;
        if (itemAdapter == null) {
            NullChecks.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Item clicks are routed to a SettingsAction built with code 4 and this fragment.
        itemAdapter.clickHandler = new SettingsAction(4, this);

        PilgrimageBinding bindings3 = binding;
        if (bindings3 == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The scroll listener receives the value 0 and this fragment.
        FastScrollerListener scrollerListener = new FastScrollerListener(0, this);
        bindings3.recyclerView.addOnScrollListener(scrollerListener);

        PilgrimageBinding bindings4 = binding;
        if (bindings4 == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // All four image buttons share PilgrimageClickListener with distinct indices: imageView1
        // 0, imageView3 1, imageView4 2 and imageView2 3.
        bindings4.imageView1.setOnClickListener(new PilgrimageClickListener(this, 0));
        bindings4.imageView3.setOnClickListener(new PilgrimageClickListener(this, 1));
        bindings4.imageView4.setOnClickListener(new PilgrimageClickListener(this, 2));
        bindings4.imageView2.setOnClickListener(new PilgrimageClickListener(this, 3));

        // Registered with the view lifecycle owner, so the callback is removed when this view is
        // destroyed and a new one is added with each new view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(2, this));

        // The screen name carries the pilgrimage name, for example name Mina gives Pilgrimage :
        // Mina; any Throwable from reporting is logged rather than thrown.
        Map params = MapsKt.mapOf(new Pair("ScreenName", "Pilgrimage : " + ((PilgrimageFragmentArgs) navArgs.getValue()).getName()));
        try {
            YandexMetrica.reportEvent("EnterScreen", params);
        } catch (Throwable e) {
            app.ErrorLogger.logError(e);
        }
    }

    /**
     * Creates the wrapper and the hasHiltContext flag together on the first call only.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            hasHiltContext = app.ErrorLogger.isHiltContext(super.getContext());
        }
    }

    /**
     * With no job it only clears loadJob and hides imageView4; with a job it first cancels it with
     * no cause. Either way imageView4 ends hidden.
     */
    public final void cancelLoading() {
        Job job = this.loadJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        this.loadJob = null;
        PilgrimageBinding bindings = this.binding;
        if (bindings != null) {
            ViewUtils.setVisible(bindings.imageView4, false);
        } else {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Example: true hides contentLayout, shows imageView2 and hides the MainActivity header; false
     * reverses all three. The flag is stored first, so onDestroyView sees it even if a binding
     * check below throws.
     */
    public final void updateLayoutState(boolean showFavorites) {
        this.showingFavorites = showFavorites;
        PilgrimageBinding bindings = this.binding;
        if (bindings == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewUtils.setVisible(bindings.contentLayout, !showFavorites);
        PilgrimageBinding bindings2 = this.binding;
        if (bindings2 == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewUtils.setVisible(bindings2.imageView2, showFavorites);

        // Any host other than a MainActivity leaves the header untouched.
        FragmentActivity currentActivity = getActivity();
        MainActivity activity = currentActivity instanceof MainActivity ? (MainActivity) currentActivity : null;
        if (activity != null) {
            activity.setHeaderVisible(!showFavorites);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists; the inner one keeps two threads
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
        // Passes this fragment and the framework's default factory to Helpers.getFragmentFactory
        // and returns the result.
        return Helpers.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only with no base context and no recorded Hilt context; otherwise returns
        // the wrapper, creating it if needed.
        if (super.getContext() == null && !hasHiltContext) return null;
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        called = true;
        ContextWrapper contextWrapper = componentContext;
        // Fails only when an existing wrapper belongs to a different activity than the one
        // attaching now.
        Helpers.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!componentInjected) {
            componentInjected = true;
            AyaPageInjector injector = (AyaPageInjector) generatedComponent();
            // Null check on the injected component
            injector.getClass();

            // Built inside the injection guard, so the adapter is created once per instance even
            // if both onAttach overloads run.
            this.adapter = new ItemAdapter(0);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so the base context exists before it is wrapped.
        super.onAttach(context);
        ensureComponentContext();
        if (!componentInjected) {
            componentInjected = true;

            AyaPageInjector injector = (AyaPageInjector) generatedComponent();
            // Null check on the injected component
            injector.getClass();

            this.adapter = new ItemAdapter(0);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapper built from this fragment, so views inflated through it see its
        // component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        NullChecks.checkNotNullParameter("inflater", inflater);
        // Inflated with no parent, so container is unused and the root is not attached here.
        View rootView = getLayoutInflater().inflate(2131492930, null, false);

        // id names the view being looked up; the first null lookup leaves it there, so that view's
        // resource name is thrown. The R.id.imageView view is kept as imageView1.
        int id = R.id.imageView;
        ImageView imageView1 = (ImageView) Helpers.findChildViewById(rootView, R.id.imageView);
        if (imageView1 != null) {
            id = R.id.imageView2;
            ImageView imageView2 = (ImageView) Helpers.findChildViewById(rootView, R.id.imageView2);
            if (imageView2 != null) {
                id = R.id.imageView3;
                ImageView imageView3 = (ImageView) Helpers.findChildViewById(rootView, R.id.imageView3);
                if (imageView3 != null) {
                    id = R.id.imageView4;
                    ImageView imageView4 = (ImageView) Helpers.findChildViewById(rootView, R.id.imageView4);
                    if (imageView4 != null) {
                        id = R.id.contentLayout;
                        ConstraintLayout contentLayout = (ConstraintLayout) Helpers.findChildViewById(rootView, R.id.contentLayout);
                        if (contentLayout != null) {
                            id = R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) Helpers.findChildViewById(rootView, R.id.recyclerView);
                            if (recyclerView != null) {
                                id = R.id.titleView;
                                TextView titleView = (TextView) Helpers.findChildViewById(rootView, R.id.titleView);
                                if (titleView != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                    // The binding holds the root and seven child views and is
                                    // assigned only after every lookup succeeded.
                                    binding = new PilgrimageBinding(constraintLayout, imageView1, imageView2, imageView3, imageView4, contentLayout, recyclerView, titleView);
                                    NullChecks.checkNotNullExpressionValue("getRoot(...)", constraintLayout);
                                    return constraintLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name from id goes into the
        // NullPointerException.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
