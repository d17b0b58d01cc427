/*
 * Shows a list of mentions to choose from, with swipe handling, a new-mention button and
 * navigation controls, backed by a SessionViewModel that is created on first use. Attaching builds
 * the Hilt context wrapper and runs inject, which creates a MentionAdapter over an empty mutable
 * list. onCreateView inflates the layout and stores the binding. onViewCreated then starts the
 * load and refresh coroutines, attaches the adapter and swipe helper to the list, sets three
 * navigation click listeners and four adapter callbacks, and reports a screen-entry event. The
 * adapter and binding getters throw if their field has not been set yet.
 */
package com.dortania.salawatcount.ui.fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import databinding.SelectMentionsBinding;

import fragments.BaseFragment;
import producers.ViewModelProducers;
import util.Helpers;
import app.coroutines.SessionViewModel;
import app.fragment.coroutine.MentionActionHandler;
import app.fragment.coroutine.MentionSwipeCallback;
import app.fragment.coroutine.NavigationClickListener;
import app.pages.MentionsPageInjector;
import app.fragment.coroutine.SelectMentionLoadCoroutineKt;
import app.fragment.coroutine.SelectMentionRefreshCoroutineKt;
import app.ui.adapters.MentionAdapter;

import kotlin.collections.MapsKt;

import app.ErrorLogger;

import coroutines.CoroutineLauncher;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import runtime.NullChecks;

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
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.dortania.salawatcount.R;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.Map;

public final class SelectMentionFragment extends BaseFragment implements GeneratedComponentManager {

   /**
    * Lock object for creating componentManager only once.
    */
   public final Object componentLock;
   public volatile FragmentComponentManager componentManager;
   public ContextWrapper contextWrapper;
   /**
    * Holds the result of ErrorLogger.isContextWrapped on the base context. getContext consults it
    * when the base context is null.
    */
   public boolean contextResolved;
   /**
    * Set by the first inject call, so attaching again keeps the existing adapter.
    */
   public boolean injected;
   /**
    * Read through getSelectMentionAdapter, which throws until inject has set this field.
    */
   public MentionAdapter selectMentionAdapter;
   public boolean pendingSelection;
   public int selectedIndex;
   public SelectMentionsBinding binding;
   /**
    * Builds an ItemTouchHelper with MentionSwipeCallback bound to this fragment on first use. The
    * same helper is reused every time a view is created.
    */
   public final Lazy itemTouchHelper;
   /**
    * Resolved on first access from producers built in the constructor. The owner lazy uses
    * LazyThreadSafetyMode.NONE, so it has no locking.
    */
   public final ViewModelLazy<SessionViewModel> viewModel;

   public SelectMentionFragment() {
      this.componentLock = new Object();
      this.injected = false;
      Function0 factoryProducer = ViewModelProducers.owner(this);
      Lazy ownerLazy = Helpers.lazy(LazyThreadSafetyMode.NONE, factoryProducer);
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(SessionViewModel.class);
      Function0 storeProducer = ViewModelProducers.store(ownerLazy);
      Function0 extrasProducer = ViewModelProducers.extras(ownerLazy);
      Function0 factoryProducr = ViewModelProducers.factory(this, ownerLazy);
      this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducr, extrasProducer);
      this.itemTouchHelper = Helpers.lazy(LazyThreadSafetyMode.NONE, () -> new ItemTouchHelper(new MentionSwipeCallback(this)));
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater onto a context wrapper bound to this fragment, so inflated views get
      // the fragment's component context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onViewCreated(View view) {
      NullChecks.checkNotNullParameter("view", view);
      // Both coroutines run in the view's lifecycle scope and are cancelled with the view.
      CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), null, (scope, continuation) -> SelectMentionLoadCoroutineKt.loadSelectMention(this, (Continuation) continuation), 3);
      CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), null, (scope, continuation) -> SelectMentionRefreshCoroutineKt.refreshSelectMention(this, (Continuation) continuation), 3);
      SelectMentionsBinding _binding = this.getBinding();
      // The getter throws if inject has not run, so attaching must come before view creation.
      MentionAdapter adapter = this.getSelectMentionAdapter();
      RecyclerView recyclerView = (RecyclerView)_binding.view3;
      recyclerView.setAdapter(adapter);
      // Cards are laid out in a vertical list by the default LinearLayoutManager.
      recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
      // Attach the swipe helper to the mentions list, detaching it from any previous list first
      ((ItemTouchHelper)this.itemTouchHelper.getValue()).attachToRecyclerView(recyclerView);
      _binding = this.getBinding();
      // The codes 0, 1 and 2 choose which action each NavigationClickListener performs: one for
      // the text view, one for the image button and one for the extended floating action button.
      NavigationClickListener clickHandler = new NavigationClickListener(this, 0);
      ((TextView)_binding.view5).setOnClickListener(clickHandler);
      NavigationClickListener clickHandler_ = new NavigationClickListener(this, 1);
      ((ImageView)_binding.view2).setOnClickListener(clickHandler_);
      NavigationClickListener clickHandler__ = new NavigationClickListener(this, 2);
      ((ExtendedFloatingActionButton)_binding.view1).setOnClickListener(clickHandler__);
      MentionAdapter mentionAdapter = this.getSelectMentionAdapter();
      // The codes 0 to 3 choose the action each MentionActionHandler performs. They are assigned
      // to the adapter's click, long-click, delete and selection-changed callbacks.
      MentionActionHandler onMentionClick = new MentionActionHandler(this, 0);
      MentionActionHandler onMentionLongClick = new MentionActionHandler(this, 1);
      MentionActionHandler onMentionDelete = new MentionActionHandler(this, 2);
      mentionAdapter.onMentionClick = onMentionClick;
      mentionAdapter.onMentionLongClick = onMentionLongClick;
      mentionAdapter.onMentionDelete = onMentionDelete;
      // Goes through the getter again, so a null adapter field throws here as well.
      this.getSelectMentionAdapter().onSelectionChanged = new MentionActionHandler(this, 3);
      Map map = MapsKt.mapOf(new Pair("ScreenName", "SelectMention"));
      // Any Throwable from the metrics call is logged through ErrorLogger, so it cannot abort view
      // setup.
      try {
         YandexMetrica.reportEvent("EnterScreen", map);
      } catch (Throwable e) {
         ErrorLogger.logError(e);
      }
   }

   public final SelectMentionsBinding getBinding() {
      // The binding is assigned only in onCreateView, so earlier callers get the
      // uninitialized-property error instead of null.
      SelectMentionsBinding current = this.binding;
      if(current != null) {
         return current;
      } else {
         NullChecks.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }

   public final MentionAdapter getSelectMentionAdapter() {
      // Returns the adapter created by inject. The throw null after the helper keeps the method
      // from returning normally when the field is null.
      MentionAdapter current = this.selectMentionAdapter;
      if(current != null) {
         return current;
      } else {
         NullChecks.throwUninitializedPropertyAccessException("selectMentionAdapter");
         throw null;
      }
   }

   public final void ensureContextWrapper() {
      // Creates the wrapper only once and shares it between onAttach and getContext.
      if(this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         this.contextResolved = ErrorLogger.isContextWrapped(super.getContext());
      }
   }

   public final void inject() {
      // Both onAttach overloads call inject, so the flag lets only the first call create an
      // adapter. The generated component must cast to MentionsPageInjector, or a
      // ClassCastException is thrown.
      if(!this.injected) {
         this.injected = true;
         ((MentionsPageInjector) this.generatedComponent()).getClass();
         MentionAdapter adapter = new MentionAdapter();
         // Items start as an empty ArrayList, which is mutable, while the card screens start with
         // an empty immutable list.
         adapter.items = new ArrayList<>();
         this.selectMentionAdapter = adapter;
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the unlocked check avoids the lock after creation, the locked
      // check prevents creating two managers, and volatile makes the stored manager visible to
      // other threads.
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
      // Wraps the superclass's default factory with Helpers.getFragmentFactory, and the result is
      // the factory offered to this fragment's view models.
      return Helpers.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      // Returns null only when there is no base context and contextResolved is false. For example,
      // with no base context and contextResolved true, the existing wrapper is returned.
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
      // The first attach has no wrapper, so it passes. A later attach must come from the same
      // activity as the existing wrapper, or checkState fails.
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
      // After the superclass call, the guarded helpers make a repeated wrapper build or injection
      // a no-op.
      super.onAttach(context);
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      NullChecks.checkNotNullParameter("inflater", inflater);
      // Inflates through the fragment's wrapped inflater and does not attach the root to a parent.
      View rootView = this.getLayoutInflater().inflate(R.layout.select_mentions_fragment, (ViewGroup)null, false);
      // id holds the id currently being looked up. If btn_new_mention is found but close_button is
      // absent, id equals R.id.close_button when the exception below is built.
      int id = R.id.btn_new_mention;
      ExtendedFloatingActionButton newMentionButton = (ExtendedFloatingActionButton)Helpers.findChildViewById(rootView, R.id.btn_new_mention);
      if(newMentionButton != null) {
         id = R.id.close_button;
         ImageView closeButton = (ImageView)Helpers.findChildViewById(rootView, R.id.close_button);
         if(closeButton != null) {
            id = R.id.recycler_mentions;
            RecyclerView recycler = (RecyclerView)Helpers.findChildViewById(rootView, R.id.recycler_mentions);
            if(recycler != null) {
               id = R.id.select_mentions_title;
               TextView titleView = (TextView)Helpers.findChildViewById(rootView, R.id.select_mentions_title);
               if(titleView != null) {
                  id = R.id.select_mentions_title_hint;
                  TextView hintView = (TextView)Helpers.findChildViewById(rootView, R.id.select_mentions_title_hint);
                  if(hintView != null) {
                     // vTitleSeparator must be present for the layout to be accepted, even though
                     // the binding is built from the root and five other views.
                     id = R.id.vTitleSeparator;
                     View separatorView = Helpers.findChildViewById(rootView, R.id.vTitleSeparator);
                     if(separatorView != null) {
                        this.binding = new SelectMentionsBinding(
                           (ConstraintLayout)rootView, newMentionButton, closeButton, recycler, titleView, hintView
                        );
                        ConstraintLayout root = (ConstraintLayout)this.getBinding().root;
                        NullChecks.checkNotNullExpressionValue("getRoot(...)", root);
                        return root;
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the missing view's id into its resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
