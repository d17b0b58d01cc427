/*
 * Bottom-sheet dialog offering close, copy and share actions, with each tap routed to a
 * ShareCopyClickListener by index. Its arguments come from a NavArgsLazy over the fragment's
 * argument bundle. onCreateView checks four child views and stores a binding, which onViewCreated
 * then reads, so creation must come first. Context wrapping, lazy component creation and one-time
 * injection follow the same Hilt pattern as SelectMentionSortTypeBottomSheet, and onCreate applies
 * the Material bottom-sheet theme and reports a screen-entry event.
 */
package com.dortania.salawatcount.ui.bottomsheet;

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
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;

import app.databinding.TextOptionsBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.yandex.metrica.YandexMetrica;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Reflection;

import app.ui.action.ShareCopyClickListener;
import app.pages.AboutPageInjector;
import producers.ViewModelProducers;
import runtime.NullChecks;
import util.Helpers;

public final class TextOptionsBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Stays null until onCreateView succeeds.
     */
    public TextOptionsBinding binding;
    public boolean contextInitialized;
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Nothing is parsed at construction; the first access reads the arguments the producer
     * supplies and caches the parsed result.
     */
    public final NavArgsLazy<TextOptionsBottomSheetArgs> navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(TextOptionsBottomSheetArgs.class), ViewModelProducers.arguments(this));
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so the component lookup runs only once.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt context wrapper for views inflated by this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter("view", view);
        // Listener index 0 goes to the close icon, 1 to copy and 2 to share.
        TextOptionsBinding donateBinding = this.binding;
        // Throws an uninitialized-property exception if onCreateView has not stored a binding.
        if (donateBinding == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        donateBinding.closeIcon.setOnClickListener(new ShareCopyClickListener(this, 0));
        donateBinding.copyText.setOnClickListener(new ShareCopyClickListener(this, 1));
        donateBinding.shareText.setOnClickListener(new ShareCopyClickListener(this, 2));
    }

    public final void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Captured once, when the wrapper is first built; getContext reads it after the base
            // context is gone.
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists; the inner check prevents a
        // duplicate manager.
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
        return Helpers.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the fix flag is false.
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
        // An existing wrapper must belong to the activity now being attached, or the state check
        // fails.
        Helpers.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AboutPageInjector) generatedComponent()).getClass();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the activity-match check that the Activity overload performs.
        initializeContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AboutPageInjector) generatedComponent()).getClass();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate and setStyle run before analytics, so a reporting failure cannot skip them.
        super.onCreate(savedInstanceState);
        // Unlike the sort sheet, which passes theme 0, this sheet uses the Material bottom-sheet
        // dialog theme overlay.
        setStyle(DialogFragment.STYLE_NORMAL, com.google.android.material.R.style.ThemeOverlay_MaterialComponents_BottomSheetDialog);
        // Analytics event for opening this screen.
        Map mapOf = MapsKt.mapOf(new Pair("ScreenName", "TextOptions"));
        try {
            // A reporting failure is caught and discarded, so creation continues.
            YandexMetrica.reportEvent("EnterScreen", mapOf);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter("inflater", inflater);
        View inflate = getLayoutInflater().inflate(2131492895, (ViewGroup) null, false);
        // Every required view must be present; otherwise the missing ID is reported.
        int i = 2131296598;
        // i holds the ID being looked up, so the throw below names the first missing view.
        ImageView imageView = (ImageView) Helpers.findChildViewById(inflate, 2131296598);
        if (imageView != null) {
            i = 2131296992;
            TextView textView = (TextView) Helpers.findChildViewById(inflate, 2131296992);
            if (textView != null) {
                i = 2131297047;
                TextView textView2 = (TextView) Helpers.findChildViewById(inflate, 2131297047);
                if (textView2 != null) {
                    i = 2131297064;
                    // Checked for presence only; this view is not kept in the binding.
                    if (((TextView) Helpers.findChildViewById(inflate, 2131297064)) != null) {
                        // Reached only when all four lookups succeed; the icon and the two texts
                        // go into the binding.
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        this.binding = new TextOptionsBinding(root, imageView, textView, textView2);
                        NullChecks.checkNotNullExpressionValue("getRoot(...)", root);
                        return root;
                    }
                }
            }
        }
        // Resolves the failing ID in i to its resource name for the exception message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
