/*
 * Bottom-sheet dialog that lists sort choices for mentions and passes each tap to a
 * SortOptionClickListener tagged with an index from 0 to 9. onCreateView inflates the layout,
 * checks that every required child view exists and stores a binding; onViewCreated then reads that
 * binding to attach the listeners, so it depends on onCreateView having succeeded. Hilt support
 * runs through FragmentComponentManager: the host context is wrapped at attach time, the component
 * is created lazily under a lock, and a flag limits injection to a single pass.
 * MentionSortViewModel is resolved lazily against this fragment's own store, and onCreate reports
 * a screen-entry analytics event.
 */
package com.dortania.salawatcount.ui.bottomsheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.yandex.metrica.YandexMetrica;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import databinding.SelectMentionSortTypeBinding;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.billing.BottomSheetShowListener;

import producers.ViewModelProducers;

import runtime.NullChecks;

import app.pages.SoundsPageInjector;
import sheet.SortOptionClickListener;

import util.Helpers;

import app.coroutines.MentionSortViewModel;

public final class SelectMentionSortTypeBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Stays null until onCreateView succeeds; onViewCreated throws if it is still unset.
     */
    public SelectMentionSortTypeBinding binding;
    /**
     * Records whether Hilt's getContext fix is disabled; when it is true, getContext keeps
     * returning the wrapper even after the base context is gone.
     */
    public boolean contextInitialized;
    /**
     * Hilt-wrapped host context, created once by initializeContext and reused on every later
     * getContext call.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Nothing is resolved at construction; the view model is looked up on the first getViewModel
     * call.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * Lock object that guards the one-time creation of componentManager.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Set by whichever onAttach overload runs first, so the component lookup happens only once per
     * instance.
     */
    public boolean injected = false;

    public SelectMentionSortTypeBottomSheet() {
        // The view model is scoped to this fragment as its owner.
        Function0 ownerProducer = ViewModelProducers.owner(this);
        // NONE is passed as the thread-safety mode, so this lazy takes no lock; the store, extras
        // and factory producers below all share it and therefore resolve the same owner.
        Lazy ownerLazy = Helpers.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        Function0 storeProducer = ViewModelProducers.store(ownerLazy);
        Function0 extrasProducer = ViewModelProducers.extras(ownerLazy);
        Function0 factoryProducer = ViewModelProducers.factory(this, ownerLazy);
        // ViewModelLazy asks the store, factory and extras producers only when getValue is first
        // called, then caches the view model it gets back.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MentionSortViewModel.class), storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt context wrapper, so views inflated through it reach this
        // fragment's component instead of the bare activity context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter("view", view);
        SelectMentionSortTypeBinding selectMentionSortTypeBinding = this.binding;
        // If onCreateView did not store a binding, the helper throws an uninitialized-property
        // exception, so the throw null after it is never reached.
        if (selectMentionSortTypeBinding == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Index 0 goes to the icon and indices 1 to 9 go to the nine option texts, but the indices
        // do not follow the view names: for example, secondOption gets 8 and sixthOption gets 2.
        // Any change to a view or an index must be matched against the listener's own index
        // mapping.
        selectMentionSortTypeBinding.iconView.setOnClickListener(new SortOptionClickListener(this, 0));
        selectMentionSortTypeBinding.firstOption.setOnClickListener(new SortOptionClickListener(this, 1));
        selectMentionSortTypeBinding.sixthOption.setOnClickListener(new SortOptionClickListener(this, 2));
        selectMentionSortTypeBinding.ninthOption.setOnClickListener(new SortOptionClickListener(this, 3));
        selectMentionSortTypeBinding.fourthOption.setOnClickListener(new SortOptionClickListener(this, 4));
        selectMentionSortTypeBinding.fifthOption.setOnClickListener(new SortOptionClickListener(this, 5));
        selectMentionSortTypeBinding.seventhOption.setOnClickListener(new SortOptionClickListener(this, 6));
        selectMentionSortTypeBinding.eighthOption.setOnClickListener(new SortOptionClickListener(this, 7));
        selectMentionSortTypeBinding.secondOption.setOnClickListener(new SortOptionClickListener(this, 8));
        selectMentionSortTypeBinding.thirdOption.setOnClickListener(new SortOptionClickListener(this, 9));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        BottomSheetDialog baseBottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The show listener is given this same dialog together with the value 1 before the dialog
        // is returned.
        baseBottomSheetDialog.setOnShowListener(new BottomSheetShowListener(1, baseBottomSheetDialog));
        return baseBottomSheetDialog;
    }

    public final MentionSortViewModel getViewModel() {
        // The first call creates or fetches the view model from this fragment's store; later calls
        // return the cached instance.
        return (MentionSortViewModel) this.viewModel$delegate.getValue();
    }

    public final void initializeContext() {
        // Guarded on the wrapper, so only the first call builds it and sets contextInitialized;
        // every later call changes nothing.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the base context at wrap time; getContext uses it to decide whether to
            // return the wrapper once the base context is null.
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns the default factory after Helpers has processed it together with this fragment,
        // rather than the plain default factory.
        return Helpers.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no base context and a false flag, the method returns null, as a detached fragment
        // would; otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the superclass attach step as done.
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // If a wrapper already exists, its activity must be the one now passed in; attaching the
        // same instance to a different activity fails this state check.
        Helpers.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        // Both onAttach overloads share this flag, so a second attach, through either overload,
        // returns here.
        if (this.injected) {
            return;
        }
        // The flag is set before the lookup below, which only verifies by cast that the component
        // is a SoundsPageInjector.
        this.injected = true;
        ((SoundsPageInjector) generatedComponent()).getClass();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one does not check that an existing wrapper belongs
        // to the same activity.
        initializeContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((SoundsPageInjector) generatedComponent()).getClass();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate and setStyle run before analytics, so a reporting failure cannot skip them.
        super.onCreate(savedInstanceState);
        // A theme of 0 lets DialogFragment choose the default theme for STYLE_NORMAL.
        setStyle(DialogFragment.STYLE_NORMAL, 0);
        // Analytics event for opening this screen.
        Map mapOf = MapsKt.mapOf(new Pair("ScreenName", "SelectSortingType"));
        try {
            // Any throwable raised by reporting is caught and turned into a failure value that is
            // discarded, so the screen still opens.
            YandexMetrica.reportEvent("EnterScreen", mapOf);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter("inflater", inflater);
        // The layout is inflated through the fragment's own inflater, which is the Hilt-wrapped
        // one from onGetLayoutInflater, and without a parent, so the root is not attached here.
        View inflate = getLayoutInflater().inflate(2131492894, (ViewGroup) null, false);
        // Every required view must be present; otherwise the missing ID is reported.
        int i = 2131296598;
        // Before each lookup, i is set to that view's ID, so the first null lookup falls straight
        // through to the throw with i naming the missing view.
        ImageView imageView = (ImageView) Helpers.findChildViewById(inflate, 2131296598);
        if (imageView != null) {
            i = 2131296995;
            TextView textView = (TextView) Helpers.findChildViewById(inflate, 2131296995);
            if (textView != null) {
                i = 2131297011;
                TextView textView2 = (TextView) Helpers.findChildViewById(inflate, 2131297011);
                if (textView2 != null) {
                    i = 2131297012;
                    TextView textView3 = (TextView) Helpers.findChildViewById(inflate, 2131297012);
                    if (textView3 != null) {
                        i = 2131297015;
                        TextView textView4 = (TextView) Helpers.findChildViewById(inflate, 2131297015);
                        if (textView4 != null) {
                            i = 2131297016;
                            TextView textView5 = (TextView) Helpers.findChildViewById(inflate, 2131297016);
                            if (textView5 != null) {
                                i = 2131297017;
                                TextView textView6 = (TextView) Helpers.findChildViewById(inflate, 2131297017);
                                if (textView6 != null) {
                                    i = 2131297021;
                                    TextView textView7 = (TextView) Helpers.findChildViewById(inflate, 2131297021);
                                    if (textView7 != null) {
                                        i = 2131297022;
                                        TextView textView8 = (TextView) Helpers.findChildViewById(inflate, 2131297022);
                                        if (textView8 != null) {
                                            i = 2131297023;
                                            TextView textView9 = (TextView) Helpers.findChildViewById(inflate, 2131297023);
                                            if (textView9 != null) {
                                                i = 2131297064;
                                                // From this point, views are only checked for
                                                // presence; none of them is kept in the binding.
                                                if (((TextView) Helpers.findChildViewById(inflate, 2131297064)) != null) {
                                                    i = 2131297081;
                                                    if (Helpers.findChildViewById(inflate, 2131297081) != null) {
                                                        i = 2131297082;
                                                        if (Helpers.findChildViewById(inflate, 2131297082) != null) {
                                                            i = 2131297083;
                                                            if (Helpers.findChildViewById(inflate, 2131297083) != null) {
                                                                i = 2131297084;
                                                                if (Helpers.findChildViewById(inflate, 2131297084) != null) {
                                                                    i = 2131297085;
                                                                    if (Helpers.findChildViewById(inflate, 2131297085) != null) {
                                                                        i = 2131297086;
                                                                        if (Helpers.findChildViewById(inflate, 2131297086) != null) {
                                                                            i = 2131297087;
                                                                            if (Helpers.findChildViewById(inflate, 2131297087) != null) {
                                                                                i = 2131297088;
                                                                                if (Helpers.findChildViewById(inflate, 2131297088) != null) {
                                                                                    i = 2131297089;
                                                                                    if (Helpers.findChildViewById(inflate, 2131297089) != null) {
                                                                                        // Reached only when all twenty lookups succeed; the
                                                                                        // root must be a ConstraintLayout, and the icon plus
                                                                                        // the nine option texts go into the binding.
                                                                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                        this.binding = new SelectMentionSortTypeBinding(root, imageView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
                                                                                        NullChecks.checkNotNullExpressionValue("getRoot(...)", root);
                                                                                        return root;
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
                        }
                    }
                }
            }
        }
        // Turns the ID left in i into its resource name for the message, for example the name of
        // 2131297081 if that was the first lookup to fail.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
