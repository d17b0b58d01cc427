/*
 * Shows the pilgrimages screen: a list of cards with a search field and a chip filter group,
 * backed by a PilgrimagesViewModel that is created on first use. Attaching through either onAttach
 * overload builds the fragment's context wrapper and runs inject, which creates an empty
 * CardAdapter. onCreateView then inflates the layout and stores the binding. onViewCreated needs
 * both: it wires the adapter, the search and chip listeners and the card click handler, starts the
 * load and refresh coroutines, and reports a screen-entry event. getContext, onGetLayoutInflater
 * and generatedComponent route the fragment's context and inflater through Hilt's
 * FragmentComponentManager.
 */
package com.dortania.salawatcount.ui.fragment;

import kotlin.coroutines.Continuation;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.databinding.PilgrimagesBinding;

import fragments.BaseFragment;
import producers.ViewModelProducers;
import util.Helpers;
import app.coroutines.PilgrimagesViewModel;
import app.pages.ThemePageInjector;
import app.fragment.coroutine.PilgrimagesLoadCoroutineKt;
import app.fragment.coroutine.PilgrimageChipsListener;
import app.fragment.coroutine.PilgrimagesRefreshCoroutineKt;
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
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dortania.salawatcount.R;
import com.yandex.metrica.YandexMetrica;

import coroutines.CoroutineLauncher;

import kotlin.reflect.KClass;
import runtime.NullChecks;
import kotlin.jvm.internal.Reflection;

import java.util.Map;

public final class PilgrimagesFragment extends BaseFragment implements GeneratedComponentManager {

   /**
    * Lock object for the one-time creation of componentManager in generatedComponent.
    */
   public final Object componentLock;
   public volatile FragmentComponentManager componentManager;
   public ContextWrapper contextWrapper;
   /**
    * Holds the result of ErrorLogger.isContextWrapped on the base context. getContext reads it to
    * decide whether to return null once the base context is gone.
    */
   public boolean contextResolved;
   /**
    * Set by the first inject call, so later attaches keep the same adapter.
    */
   public boolean injected;
   /**
    * Created by inject during attach. onViewCreated throws if it is still null.
    */
   public CardAdapter pilgrimagesAdapter;
   public PilgrimagesBinding binding;
   /**
    * Resolves the view model on first access. The owner lazy uses LazyThreadSafetyMode.NONE, so it
    * has no locking and should only be touched from one thread.
    */
   public final ViewModelLazy<PilgrimagesViewModel> viewModel;

   public PilgrimagesFragment() {
      this.componentLock = new Object();
      this.injected = false;
      Lazy ownerLazy = Helpers.lazy(LazyThreadSafetyMode.NONE, ViewModelProducers.owner(this));
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(PilgrimagesViewModel.class);
      this.viewModel = new ViewModelLazy(viewModelClass, ViewModelProducers.store(ownerLazy), ViewModelProducers.factory(this, ownerLazy), ViewModelProducers.extras(ownerLazy));
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater onto a wrapper bound to this fragment, so views inflated with it get
      // the fragment's component context instead of the plain activity context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onViewCreated(View view) {
      NullChecks.checkNotNullParameter("view", view);
      // Load and refresh run at the same time in the fragment's own lifecycle scope, not the
      // view's. They are cancelled when the fragment's lifecycle ends, not when its view is
      // destroyed.
      CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, (scope, continuation) -> PilgrimagesLoadCoroutineKt.loadPilgrimages(this, (Continuation) continuation), 3);
      CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, (scope, continuation) -> PilgrimagesRefreshCoroutineKt.refreshPilgrimages(this, (Continuation) continuation), 3);
      PilgrimagesBinding _binding = this.getBinding();
      CardAdapter _pilgrimagesAdapter = this.pilgrimagesAdapter;
      // When the adapter is null, control skips the whole setup and reaches the
      // uninitialized-property error at the end.
      if(_pilgrimagesAdapter != null) {
         RecyclerView recyclerView = (RecyclerView)_binding.recyclerView;
         recyclerView.setAdapter(_pilgrimagesAdapter);
         this.requireContext();
         // LinearLayoutManager with its default settings lays the cards out as a vertical list.
         recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
         _binding = this.getBinding();
         // This screen passes the value 0 to the text watcher, the editor-action listener, the
         // click handler and its CardAdapter. QuranFragment passes 1 in the same places.
         SearchTextWatcher afterTextChanged = new SearchTextWatcher(0, this);
         TextInputEditText viewSearch = (TextInputEditText)_binding.searchInput;
         viewSearch.addTextChangedListener(afterTextChanged);
         // Both typed text changes and the keyboard's editor action send the search input to
         // handlers bound to this fragment.
         viewSearch.setOnEditorActionListener(new SearchEditorActionListener(this, viewSearch, 0));
         _binding = this.getBinding();
         // Changes in chip selection go to PilgrimageChipsListener, which holds this fragment.
         PilgrimageChipsListener onCheckedStateChanged = new PilgrimageChipsListener(this);
         ((ChipGroup)_binding.chipGroup).setOnCheckedStateChangeListener(onCheckedStateChanged);
         this.getBinding();
         CardAdapter adapter = this.pilgrimagesAdapter;
         if(adapter != null) {
            // Card taps are routed through SearchRangeFunction, which is bound to this fragment.
            adapter.clickHandler = new SearchRangeFunction(0, this);
            Map map = MapsKt.mapOf(new Pair("ScreenName", "Pilgrimages"));
            // Any Throwable from the metrics call is passed to ErrorLogger, so a reporting failure
            // cannot abort view setup.
            try {
               YandexMetrica.reportEvent("EnterScreen", map);
            } catch (Throwable e) {
               ErrorLogger.logError(e);
            }
            return;
         }
      }

      // Reached only when pilgrimagesAdapter is null. The throw null that follows means the method
      // cannot return normally here even if the helper returns.
      NullChecks.throwUninitializedPropertyAccessException("pilgrimagesAdapter");
      throw null;
   }

   public final PilgrimagesBinding getBinding() {
      // The binding is assigned only in onCreateView, so a call before that throws rather than
      // handing back null.
      PilgrimagesBinding current = this.binding;
      if(current != null) {
         return current;
      } else {
         NullChecks.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   public final void ensureContextWrapper() {
      // Builds the wrapper only while none exists, so repeated attaches and getContext calls share
      // one wrapper.
      if(this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.contextResolved = ErrorLogger.isContextWrapped(super.getContext());
      }
   }

   public final void inject() {
      // Both onAttach overloads call inject, so the flag makes every call after the first a no-op.
      // The generated component must be a ThemePageInjector, or the cast throws
      // ClassCastException.
      if(!this.injected) {
         this.injected = true;
         ((ThemePageInjector) this.generatedComponent()).getClass();
         // The adapter starts with no cards until its items list is replaced.
         CardAdapter adapter = new CardAdapter(0);
         adapter.items = CollectionsKt.emptyList();
         this.pilgrimagesAdapter = adapter;
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the unlocked check skips the lock once the manager exists, the
      // locked check stops two threads from both creating one, and the volatile field makes the
      // stored manager visible to other threads.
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
      // Passes the superclass's default factory through Helpers.getFragmentFactory, and the result
      // becomes the factory this fragment offers its view models.
      return Helpers.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      // Returns null only when there is no base context and contextResolved is false. For example,
      // if super.getContext() is null and contextResolved is true, the existing wrapper is still
      // returned.
      if(super.getContext() == null && !this.contextResolved) {
         return null;
      }
      this.ensureContextWrapper();
      return this.contextWrapper;
   }

   @Override
   public final void onAttach(Activity activity) {
      // Sets calledSuper directly instead of calling the superclass method.
      this.calledSuper = true;
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity = true;
      // On the first attach there is no wrapper yet, so the check passes. A later attach must come
      // from the activity the existing wrapper was built for, or checkState fails with the message
      // below.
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
      // The superclass runs first. Whatever path leads back into the guarded calls,
      // ensureContextWrapper and inject turn the repeats into no-ops.
      super.onAttach(context);
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      NullChecks.checkNotNullParameter("inflater", inflater);
      // Inflates with the fragment's own wrapped inflater from onGetLayoutInflater, without
      // attaching the result to a parent.
      View rootView = this.getLayoutInflater().inflate(R.layout.pilgrimages_fragment, (ViewGroup)null, false);
      // i always holds the id currently being looked up, so when a lookup returns null the
      // exception names that view. For example, if chipsScroll is absent, i equals
      // R.id.chipsScroll when the throw is reached.
      int i = R.id.chips;
      ChipGroup chipGroup = (ChipGroup) Helpers.findChildViewById(rootView, R.id.chips);
      if (chipGroup != null) {
         i = R.id.chipsScroll;
         HorizontalScrollView scrollView = (HorizontalScrollView) Helpers.findChildViewById(rootView, R.id.chipsScroll);
         if (scrollView != null) {
            i = R.id.input;
            TextInputEditText input = (TextInputEditText) Helpers.findChildViewById(rootView, R.id.input);
            if (input != null) {
               i = R.id.recycler_pilgrimages;
               RecyclerView recycler = (RecyclerView) Helpers.findChildViewById(rootView, R.id.recycler_pilgrimages);
               if (recycler != null) {
                  i = R.id.search_input_layout;
                  TextInputLayout inputLayout = (TextInputLayout) Helpers.findChildViewById(rootView, R.id.search_input_layout);
                  if (inputLayout != null) {
                     // tvTitle and vTitleSeparator must be present for the layout to be accepted,
                     // even though the binding is built from the root and five other views.
                     i = R.id.tvTitle;
                     TextView titleView = (TextView) Helpers.findChildViewById(rootView, R.id.tvTitle);
                     if (titleView != null) {
                        i = R.id.vTitleSeparator;
                        View separatorView = Helpers.findChildViewById(rootView, R.id.vTitleSeparator);
                        if (separatorView != null) {
                           this.binding = new PilgrimagesBinding((ConstraintLayout) rootView, chipGroup, scrollView, input, recycler, inputLayout);
                           ConstraintLayout root = (ConstraintLayout) this.getBinding().root;
                           NullChecks.checkNotNullExpressionValue("getRoot(...)", root);
                           return root;
                        }
                     }
                  }
               }
            }
         }
      }
      // getResourceName turns the failing id in i into a readable resource name for the exception
      // message.
      String missingId = rootView.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
