/*
 * Shows one sura's item list together with its playback controls. onCreateView binds seven
 * required views. onViewCreated sets the title from the navigation argument's name, starts a state
 * collector and an event observer in the lifecycle scope, and installs the item adapter and the
 * scroll, click and back-press handlers before reporting screen entry. The adapter is created on
 * first attach, so it exists before onViewCreated reads it. loadJob holds the running load that
 * cancelLoad stops, and setPlayerMode switches between the normal header and a player layout, also
 * hiding or showing a MainActivity host's header, which onDestroyView restores.
 */
package com.dortania.salawatcount.ui.fragment;

import kotlin.coroutines.Continuation;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.actions.SettingsAction;
import app.ErrorLogger;
import kotlin.collections.MapsKt;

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

import com.dortania.salawatcount.ui.MainActivity;
import com.yandex.metrica.YandexMetrica;

import fragment.BackPressCallback;
import fragments.BaseFragment;

import androidx.fragment.app.FragmentActivity;

import producers.ViewModelProducers;

import settings.AppSettings;

import androidx.navigation.NavArgsLazy;

import kotlin.reflect.KClass;
import runtime.NullChecks;
import kotlin.jvm.internal.Reflection;

import app.databinding.SuraBinding;

import app.pages.SuraPageInjector;

import java.util.Map;

import app.ui.adapters.ItemAdapter;

import app.fragment.coroutine.FastScrollerListener;
import app.fragment.coroutine.SuraClickListener;
import app.fragment.coroutine.SuraEventObserverKt;
import app.fragment.coroutine.SuraFragmentArgs;
import app.fragment.coroutine.SuraStateCollectorKt;

import app.coroutines.ProfileViewModel;
import app.coroutines.ViewUtils;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

public final class SuraFragment extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public SuraBinding binding;
    public AppSettings settings;
    /**
     * The current load job. cancelLoad cancels it and sets it to null.
     */
    public Job loadJob;
    /**
     * Set by setPlayerMode. onDestroyView reads it to decide whether the host header must be shown
     * again.
     */
    public boolean inPlayerMode;
    public boolean pendingRefresh;
    /**
     * Created once on first attach and reused across view recreations. onViewCreated throws if it
     * is still null.
     */
    public ItemAdapter adapter;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final ViewModelLazy<ProfileViewModel> viewModel;
    /**
     * Parses SuraFragmentArgs from the fragment's arguments on first getValue. The parsed name
     * feeds both the title and the analytics screen name.
     */
    public final NavArgsLazy navArgs$delegate;

    public SuraFragment() {
        Lazy ownerLazy = Helpers.lazy(LazyThreadSafetyMode.NONE, ViewModelProducers.owner(this));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ProfileViewModel.class);
        viewModel = new ViewModelLazy(viewModelClass, ViewModelProducers.store(ownerLazy), ViewModelProducers.factory(this, ownerLazy), ViewModelProducers.extras(ownerLazy));
        navArgs$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(SuraFragmentArgs.class), ViewModelProducers.arguments(this));
    }

    @Override
    public final void onDestroyView() {
        cancelLoad();
        if (inPlayerMode) {
            FragmentActivity hostActivity = getActivity();
            MainActivity activity;
            if (hostActivity instanceof MainActivity) {
                activity = (MainActivity) hostActivity;
            } else {
                activity = null;
            }
            if (activity != null) {
                activity.setHeaderVisible(true);
            }
        }
        super.onDestroyView();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view) {
        NullChecks.checkNotNullParameter("view", view);
        SuraBinding binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The title is this string resource, a space, then the argument's name. For example, a
        // prefix "P" and a name "N" give "P N".
        String titlePrefix = getString(2131951998);
        NullChecks.checkNotNullExpressionValue("getString(...)", titlePrefix);
        NavArgsLazy navArgs$delegate = this.navArgs$delegate;
        String title = titlePrefix + " " + ((SuraFragmentArgs) navArgs$delegate.getValue()).getName();
        TextView titleView = binding.titleText;
        titleView.setText(title);
        // Selection is what lets a TextView scroll as a marquee when its layout sets marquee
        // ellipsizing.
        titleView.setSelected(true);
        // Both coroutines run in the fragment's lifecycle scope rather than the view's. They are
        // therefore cancelled when the fragment is destroyed, not when only its view is.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, (scope, continuation) -> SuraStateCollectorKt.SuraStateCollector(this, (Continuation) continuation), 3);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, (scope, continuation) -> SuraEventObserverKt.SuraEventObserver(this, (Continuation) continuation), 3);
        SuraBinding listBinding = this.binding;
        if (listBinding == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ItemAdapter adapter = this.adapter;
        if (adapter == null) {
            NullChecks.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        RecyclerView list = listBinding.recyclerView;
        list.setAdapter(adapter);
        // requireContext throws IllegalStateException when the fragment is not attached. The
        // result of this first call is discarded.
        requireContext();
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        ItemAdapter clickAdapter = this.adapter;
        if (clickAdapter == null) {
            NullChecks.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The adapter is reused across views, so its click handler is replaced on each
        // onViewCreated with one bound to this fragment and built with code 5.
        clickAdapter.clickHandler = new SettingsAction(5, this);
        SuraBinding scrollBinding = this.binding;
        if (scrollBinding == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Added on every onViewCreated, but the RecyclerView is new for each inflated view, so
        // listeners do not pile up on one list.
        FastScrollerListener scrollListener = new FastScrollerListener(1, this);
        scrollBinding.recyclerView.addOnScrollListener(scrollListener);
        SuraBinding clickBinding = this.binding;
        if (clickBinding == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The icon listeners share one class and differ by their integer: the back icon gets 0,
        // start 1, stop 2 and exit-player 3.
        SuraClickListener backClick = new SuraClickListener(this, 0);
        clickBinding.backIcon.setOnClickListener(backClick);
        SuraClickListener startClick = new SuraClickListener(this, 1);
        clickBinding.startIcon.setOnClickListener(startClick);
        SuraClickListener stopClick = new SuraClickListener(this, 2);
        clickBinding.stopIcon.setOnClickListener(stopClick);
        SuraClickListener exitPlayerClick = new SuraClickListener(this, 3);
        clickBinding.exitPlayerIcon.setOnClickListener(exitPlayerClick);
        // The callback is registered against the view lifecycle owner. It is removed when this
        // view is destroyed and added again on the next onViewCreated.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(3, this));
        String screenName = "Sura : " + ((SuraFragmentArgs) navArgs$delegate.getValue()).getName();
        Map map = MapsKt.mapOf(new Pair("ScreenName", screenName));
        // Reporting failures are caught and passed to ErrorLogger.createFailure, so analytics
        // cannot abort view setup.
        try {
            YandexMetrica.reportEvent("EnterScreen", map);
            return;
        } catch (Throwable error) {
            ErrorLogger.createFailure(error);
            return;
        }
    }

    /**
     * Builds the wrapper and samples disableGetContextFix only on the first call while
     * componentContext is null; later calls do nothing.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = ErrorLogger.isGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * With no job running, the cancel is skipped, but the reference is still cleared and the stop
     * icon hidden. The method reads the binding, so calling it before onCreateView throws.
     */
    public final void cancelLoad() {
        Job loadJob = this.loadJob;
        if (loadJob != null) {
            // A null cause makes the job cancel with its default CancellationException.
            loadJob.cancel((CancellationException) null);
        }
        this.loadJob = null;
        SuraBinding binding = this.binding;
        if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewUtils.setVisible(binding.stopIcon, false);
    }

    /**
     * Example: setPlayerMode(true) hides the header, shows the exit-player icon and asks a
     * MainActivity host to hide its header, and false reverses all three. The flag is stored
     * first, so onDestroyView knows whether to restore the host header.
     */
    public final void setPlayerMode(boolean inPlayerMode) {
        this.inPlayerMode = inPlayerMode;
        SuraBinding binding = this.binding;
        MainActivity activity = null;
        if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout headerLayout = binding.headerLayout;
        boolean showChrome = !inPlayerMode;
        ViewUtils.setVisible(headerLayout, showChrome);
        SuraBinding iconBinding = this.binding;
        if (iconBinding == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewUtils.setVisible(iconBinding.exitPlayerIcon, inPlayerMode);
        FragmentActivity hostActivity = getActivity();
        if (hostActivity instanceof MainActivity) {
            activity = (MainActivity) hostActivity;
        }
        if (activity != null) {
            activity.setHeaderVisible(showChrome);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return Helpers.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        mCalled = true;
        ContextWrapper wrapper = componentContext;
        Helpers.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((SuraPageInjector) generatedComponent()).getClass();
            // The adapter is built inside the injected guard, so a later attach keeps the existing
            // adapter and the items it holds.
            adapter = new ItemAdapter(1);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((SuraPageInjector) generatedComponent()).getClass();
            adapter = new ItemAdapter(1);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        NullChecks.checkNotNullParameter("inflater", inflater);
        View view = getLayoutInflater().inflate(2131492935, null, false);
        int missingId = 2131296596;
        ImageView backIcon = (ImageView) Helpers.findChildViewById(view, 2131296596);
        if (backIcon != null) {
            missingId = 2131296605;
            ImageView exitPlayerIcon = (ImageView) Helpers.findChildViewById(view, 2131296605);
            if (exitPlayerIcon != null) {
                missingId = 2131296621;
                ImageView startIcon = (ImageView) Helpers.findChildViewById(view, 2131296621);
                if (startIcon != null) {
                    missingId = 2131296636;
                    ImageView stopIcon = (ImageView) Helpers.findChildViewById(view, 2131296636);
                    if (stopIcon != null) {
                        missingId = 2131296647;
                        ConstraintLayout headerLayout = (ConstraintLayout) Helpers.findChildViewById(view, 2131296647);
                        if (headerLayout != null) {
                            missingId = 2131296839;
                            RecyclerView recyclerView = (RecyclerView) Helpers.findChildViewById(view, 2131296839);
                            if (recyclerView != null) {
                                missingId = 2131297064;
                                TextView titleText = (TextView) Helpers.findChildViewById(view, 2131297064);
                                if (titleText != null) {
                                    ConstraintLayout root;
                                    binding = new SuraBinding(root = (ConstraintLayout) view, backIcon, exitPlayerIcon, startIcon, stopIcon, headerLayout,
                                            recyclerView, titleText);
                                    NullChecks.checkNotNullExpressionValue("getRoot(...)", root);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId is assigned before each lookup, so it names the first view that was absent.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
