/*
 * Shows the Quran screen: a searchable list of cards backed by a QuranViewModel that is created on
 * first use. It follows the same lifecycle as the pilgrimages screen. Attaching builds the context
 * wrapper and runs inject, which creates an empty CardAdapter with mode 1. onCreateView inflates
 * the layout and stores the binding, and onViewCreated wires the adapter, the search listeners and
 * the click handler, starts one load coroutine and reports a screen-entry event. There is no chip
 * group and no refresh coroutine.
 */
package com.dortania.salawatcount.ui.fragment;

import kotlin.coroutines.Continuation;
import common.QuranBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import fragments.BaseFragment;
import producers.ViewModelProducers;
import util.Helpers;
import app.coroutines.QuranViewModel;
import app.pages.QuranPageInjector;
import app.fragment.coroutine.QuranLoadCoroutineKt;
import app.fragment.coroutine.SearchEditorActionListener;
import app.fragment.coroutine.SearchRangeFunction;
import app.fragment.coroutine.SearchTextWatcher;
import app.ui.adapters.CardAdapter;

import app.ErrorLogger;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortania.salawatcount.R;
import com.yandex.metrica.YandexMetrica;

import coroutines.CoroutineLauncher;

import kotlin.reflect.KClass;
import runtime.NullChecks;
import kotlin.jvm.internal.Reflection;

import java.util.Map;

public final class QuranFragment extends BaseFragment implements GeneratedComponentManager {

   /**
    * Lock object for creating componentManager only once.
    */
   public final Object componentLock;
   public volatile FragmentComponentManager componentManager;
   public ContextWrapper contextWrapper;
   /**
    * Holds the result of ErrorLogger.isContextWrapped on the base context. getContext uses it once
    * the base context is null.
    */
   public boolean contextResolved;
   public boolean injected;
   /**
    * Assigned by inject during attach. onViewCreated throws if it is still null.
    */
   public CardAdapter quranAdapter;
   public QuranBinding binding;
   /**
    * Created on first access from lazily resolved store, factory and extras producers. The owner
    * lazy has no locking, so it belongs to one thread.
    */
   public final ViewModelLazy<QuranViewModel> viewModel;

   public QuranFragment() {
      this.componentLock = new Object();
      this.injected = false;
      Lazy ownerLazy = Helpers.lazy(LazyThreadSafetyMode.NONE, ViewModelProducers.owner(this));
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(QuranViewModel.class);
      this.viewModel = new ViewModelLazy(viewModelClass, ViewModelProducers.store(ownerLazy), ViewModelProducers.factory(this, ownerLazy), ViewModelProducers.extras(ownerLazy));
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater onto a context wrapper bound to this fragment, so views inflated with
      // it get the fragment's component context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onViewCreated(View view) {
      NullChecks.checkNotNullParameter("view", view);
      // A single load coroutine runs in the fragment's lifecycle scope. It is cancelled with the
      // fragment, not with its view.
      CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, (scope, continuation) -> QuranLoadCoroutineKt.loadQuran(this, (Continuation) continuation), 3);
      QuranBinding _binding = this.getBinding();
      CardAdapter _quranAdapter = this.quranAdapter;
      // When the adapter is null, control falls through to the uninitialized-property error below.
      if(_quranAdapter != null) {
         RecyclerView recyclerView = (RecyclerView)_binding.recyclerView;
         recyclerView.setAdapter(_quranAdapter);
         this.requireContext();
         recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
         _binding = this.getBinding();
         // This screen passes 1 to the text watcher, the editor-action listener, the click handler
         // and its adapter. PilgrimagesFragment passes 0 in the same places.
         SearchTextWatcher afterTextChanged = new SearchTextWatcher(1, this);
         TextInputEditText viewSearch = (TextInputEditText)_binding.searchInput;
         viewSearch.addTextChangedListener(afterTextChanged);
         viewSearch.setOnEditorActionListener(new SearchEditorActionListener(this, viewSearch, 1));
         this.getBinding();
         CardAdapter adapter = this.quranAdapter;
         if(adapter != null) {
            // Card taps go to SearchRangeFunction, which is bound to this fragment.
            adapter.clickHandler = new SearchRangeFunction(1, this);
            Map map = MapsKt.mapOf(new Pair("ScreenName", "Quran"));
            // A failure in the metrics call is logged through ErrorLogger instead of interrupting
            // view setup.
            try {
               YandexMetrica.reportEvent("EnterScreen", map);
            } catch (Throwable e) {
               ErrorLogger.logError(e);
            }
            return;
         }
      }

      // Reached only when quranAdapter is null. The throw null keeps the method from returning
      // normally.
      NullChecks.throwUninitializedPropertyAccessException("quranAdapter");
      throw null;
   }

   public final QuranBinding getBinding() {
      // Only onCreateView sets the binding, so an earlier call throws.
      QuranBinding current = this.binding;
      if(current != null) {
         return current;
      } else {
         NullChecks.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   public final void ensureContextWrapper() {
      // Creates the wrapper once. Later attaches and getContext calls reuse it.
      if(this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.contextResolved = ErrorLogger.isContextWrapped(super.getContext());
      }
   }

   public final void inject() {
      // Both onAttach overloads call inject, so the flag keeps the first adapter. The component
      // must cast to QuranPageInjector, or a ClassCastException is thrown.
      if(!this.injected) {
         this.injected = true;
         ((QuranPageInjector) this.generatedComponent()).getClass();
         CardAdapter adapter = new CardAdapter(1);
         adapter.items = CollectionsKt.emptyList();
         this.quranAdapter = adapter;
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking with a volatile field: the manager is created at most once and
      // becomes visible to every thread that later reads the field.
      if(this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if(this.componentManager == null) {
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
      // Returns null only when the base context is null and contextResolved is false. Otherwise it
      // builds the wrapper if needed and returns it.
      if(super.getContext() == null && !this.contextResolved) {
         return null;
      }
      this.ensureContextWrapper();
      return this.contextWrapper;
   }

   @Override
   public final void onAttach(Activity activity) {
      // Sets calledSuper directly in place of a superclass call.
      this.calledSuper = true;
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity = true;
      // The first attach has no wrapper, so it passes. A later attach from a different activity
      // fails the checkState below.
      if(wrapper != null) {
         sameActivity = FragmentComponentManager.findActivity(wrapper) == activity;
      }

      Helpers.checkState(
         sameActivity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public final void onAttach(Context context) {
      // After the superclass call, the guarded helpers make any repeated wrapper creation or
      // injection a no-op.
      super.onAttach(context);
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      NullChecks.checkNotNullParameter("inflater", inflater);
      // Uses the fragment's wrapped inflater and leaves the inflated root detached from any
      // parent.
      View rootView = this.getLayoutInflater().inflate(R.layout.quran_fragment, (ViewGroup)null, false);
      // i tracks the id of the lookup in progress, starting with the numeric id used to find the
      // search input, so the exception names whichever view is missing first.
      int i = 2131296514;
      TextInputEditText input = (TextInputEditText) Helpers.findChildViewById(rootView, 2131296514);
      if (input != null) {
         i = R.id.recyclerView;
         RecyclerView recycler = (RecyclerView) Helpers.findChildViewById(rootView, R.id.recyclerView);
         if (recycler != null) {
            i = R.id.searchInputLayout;
            TextInputLayout inputLayout = (TextInputLayout) Helpers.findChildViewById(rootView, R.id.searchInputLayout);
            if (inputLayout != null) {
               // vTitleSeparator must exist for the layout to be accepted, though the binding is
               // built only from the root, input, recycler and input layout.
               i = R.id.vTitleSeparator;
               View separatorView = Helpers.findChildViewById(rootView, R.id.vTitleSeparator);
               if (separatorView != null) {
                  this.binding = new QuranBinding((ConstraintLayout) rootView, input, recycler, inputLayout);
                  ConstraintLayout root = (ConstraintLayout) this.getBinding().root;
                  NullChecks.checkNotNullExpressionValue("getRoot(...)", root);
                  return root;
               }
            }
         }
      }
      // getResourceName converts the failing id into its resource name for the error message.
      String missingId = rootView.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
