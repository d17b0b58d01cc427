/*
 * Shows a tap counter for one mention id taken from the navigation arguments, and renders it
 * differently depending on that id. onCreateView inflates the layout and builds the binding, and
 * it throws a NullPointerException that names the first child view it cannot find. onViewCreated
 * then stores the id in mentionMode, starts the page load in the view model's scope and shows the
 * cards and title that belong to that mode. It also launches four lifecycle-scoped observers and
 * attaches the click and long-click listeners. Taps go through onCounterIncremented and
 * checkFeedbackState, which read a snapshot of the view model's state flow, launch the matching
 * coroutine and play feedback through the SoundPlayer that inject() supplies when the fragment
 * attaches.
 */
package com.dortania.salawatcount.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import coroutines.CoroutineLauncher;

import com.google.android.material.card.MaterialCardView;
import com.dortania.salawatcount.R;
import com.yandex.metrica.YandexMetrica;

import app.coroutines.CommonUtilsKt;
import app.coroutines.DecrementCounterCoroutine;
import app.coroutines.IncrementCounterCoroutine;
import app.coroutines.MentionCounterViewModel;
import app.coroutines.PageLoadCoroutineKt;
import app.coroutines.ViewUtils;

import app.di.AppComponent;
import app.di.SoundPlayer;
import app.fragment.coroutine.MentionAction;
import app.screens.CounterScreenInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import databinding.MentionCounterBinding;

import fragments.BaseFragment;

import runtime.NullChecks;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.random.Random;


import app.fragment.coroutine.MentionSpinnerListener;
import app.fragment.coroutine.MentionClickListener;
import app.fragment.coroutine.MentionCopyLongClickListener;
import app.fragment.coroutine.MentionCountObserverKt;
import app.fragment.coroutine.MentionCounterFragmentArgs;
import app.fragment.coroutine.MentionLongClickListener;
import app.fragment.coroutine.MentionOverlayClickListener;
import app.fragment.coroutine.MentionResultObserverKt;
import app.fragment.coroutine.MentionStateObserverKt;
import app.fragment.coroutine.MentionTimerObserverKt;

import app.mention.Mention;

import producers.ViewModelProducers;

import app.quotes.Quotes;

import settings.AppSettings;

import util.Helpers;

/**
 * Implements GeneratedComponentManager so that inject() can reach the Hilt fragment component.
 * binding stays null until onCreateView succeeds, and counterFeedbackHelper stays null until
 * onAttach runs inject().
 */
public final class MentionCounterFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * The Hilt wrapper around the base context, created once by initializeComponentContext and
     * returned by getContext from then on.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the base context when the wrapper is created. When it is true, getContext keeps
     * returning the wrapper even after super.getContext() has become null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully constructed
     * manager published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Stops a second onAttach call from fetching and replacing the SoundPlayer.
     */
    public boolean injected = false;
    /**
     * Resolved on the first getViewModel call. The store, extras and factory producers set up in
     * the constructor all share the same owner lazy.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Builds MentionCounterFragmentArgs from this fragment's arguments bundle the first time
     * getValue is called.
     */
    public final NavArgsLazy navArgsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(MentionCounterFragmentArgs.class), ViewModelProducers.arguments(this));
    public ActivityResultLauncher activityResultLauncher;
    /**
     * Holds 8 until onViewCreated replaces it with the navigation argument, so any code that runs
     * earlier takes the branches meant for mode 8.
     */
    public int mentionMode = 8;
    /**
     * Each reader checks this field first and throws an UninitializedPropertyAccessException
     * naming "binding" if onCreateView has not set it.
     */
    public MentionCounterBinding binding;
    /**
     * A fresh settings object for each fragment. It is passed to the SoundPlayer on every count,
     * and its alertOnLimit and countingEnabled flags steer the limit alert and the reversed
     * display.
     */
    public AppSettings counterState = new AppSettings();

    public SoundPlayer counterFeedbackHelper;

    /**
     * Candidate font sizes handed to ViewUtils.fitTextSize after every counter update. There are
     * nine entries: four of 60, then falling to 32.
     */
    public final Float[] textSizes = {
        Float.valueOf(60.0f),
        Float.valueOf(60.0f),
        Float.valueOf(60.0f),
        Float.valueOf(60.0f),
        Float.valueOf(56.0f),
        Float.valueOf(46.0f),
        Float.valueOf(40.0f),
        Float.valueOf(36.0f),
        Float.valueOf(32.0f)
    };

    /**
     * Only wires the producers, so no ViewModelStore or factory is looked up before the fragment
     * is attached and the view model is first read.
     */
    public MentionCounterFragment() {
        kotlin.jvm.functions.Function0 ownerProducer = ViewModelProducers.owner(this);
        // With LazyThreadSafetyMode.NONE the owner lazy has no synchronization, so it is meant to
        // be read from a single thread.
        kotlin.Lazy delegateLazy = Helpers.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        kotlin.reflect.KClass vmClass = Reflection.getOrCreateKotlinClass(MentionCounterViewModel.class);
        kotlin.jvm.functions.Function0 storeProducer = ViewModelProducers.store(delegateLazy);
        kotlin.jvm.functions.Function0 extrasProducer = ViewModelProducers.extras(delegateLazy);
        kotlin.jvm.functions.Function0 factoryProducer = ViewModelProducers.factory(this, delegateLazy);

        this.viewModelLazy = new ViewModelLazy(vmClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater originalInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with the Hilt context wrapper, so views inflated through
        // getLayoutInflater receive the wrapped context.
        return originalInflater.cloneInContext(FragmentComponentManager.createContextWrapper(originalInflater, this));
    }

    @Override
    public final void onViewCreated(View view) {
        NullChecks.checkNotNullParameter("view", view);
        // Replaces the default mode with the id from the navigation arguments. Every branch below
        // and updateCounterText depend on this value.
        this.mentionMode = ((MentionCounterFragmentArgs) this.navArgsLazy.getValue()).getMentionId();
        MentionCounterViewModel viewModel = getViewModel();
        int mentionId = this.mentionMode;
        // Copies the id into a local variable before launching, so the page-load coroutine keeps
        // the id it started with. Because it runs in viewModelScope, the load outlives a destroyed
        // view.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (scope, continuation) -> PageLoadCoroutineKt.pageLoadCoroutine(viewModel, mentionId, (Continuation) continuation), 3);
        MentionCounterBinding cardBinding = this.binding;
        if (cardBinding == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The excluded-code card is shown only when CommonUtilsKt.isExcludedCode accepts the mode.
        // The same test also decides whether updateCounterText may reverse the count.
        ViewUtils.setVisible(cardBinding.excludedCodeCard, CommonUtilsKt.isExcludedCode(this.mentionMode));
        MentionCounterBinding titleBinding = this.binding;
        if (titleBinding == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int mode = this.mentionMode;
        TextView textView = titleBinding.titleText;
        String title;
        // Mode 8 shows the add-number card and a quote, 9 shows the match-mode card, 10 and 11
        // shrink the title to 18 and show their own counter card, 1 to 7 build the day spinner,
        // and every other value shows only the match-mode card.
        if (mode == 8) {
            ViewUtils.setVisible(titleBinding.addNumberCard, true);
            // Needs binding to be set already, because it writes the quote into quoteHeaderText
            // and quoteBodyText.
            updateDisplayedLabel();
            title = getString(2131951802);
        } else {
            MaterialCardView matchMode = titleBinding.matchModeCard;
            if (mode == 9) {
                ViewUtils.setVisible(matchMode, true);
                ViewUtils.setVisible(titleBinding.tvMaxCount, false);
                title = getString(2131951939);
            } else if (mode == 10) {
                textView.setTextSize(18.0f);
                ViewUtils.setVisible(titleBinding.salawatCounterCard, true);
                title = getString(2131952000);
            } else if (mode == 11) {
                textView.setTextSize(18.0f);
                ViewUtils.setVisible(titleBinding.subhanaCounterCard, true);
                title = getString(2131952005);
            } else if (1 <= mode && mode < 8) {
                ViewUtils.setVisible(matchMode, true);
                ViewUtils.setVisible(titleBinding.llCounterPlaceholder, true);
                MentionCounterBinding spinnerBinding = this.binding;
                if (spinnerBinding == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Seven spinner entries. Their positions are matched to modes by the modulo in
                // setSelection below.
                List items = ArraysKt.asList(new String[]{
                    getString(2131951954),
                    getString(2131951992),
                    getString(2131951810),
                    getString(2131952018),
                    getString(2131952025),
                    getString(2131952013),
                    getString(2131951747)
                });
                ArrayAdapter spinnerAdapter = new ArrayAdapter(requireContext(), 2131493008, items);
                spinnerAdapter.setDropDownViewResource(2131492942);
                Spinner spinner = spinnerBinding.daySpinner;
                spinner.setAdapter(spinnerAdapter);
                // Position is mentionMode % 7. For example, mode 3 selects position 3, while mode
                // 7 wraps to position 0.
                spinner.setSelection(this.mentionMode % 7);
                String currentText;
                switch (this.mentionMode) {
                    case 1:
                        currentText = getString(2131951994);
                        break;
                    case 2:
                        currentText = getString(2131951812);
                        break;
                    case 3:
                        currentText = getString(2131952020);
                        break;
                    case 4:
                        currentText = getString(2131952027);
                        break;
                    case 5:
                        currentText = getString(2131952015);
                        break;
                    case 6:
                        currentText = getString(2131951749);
                        break;
                    case 7:
                        currentText = getString(2131951956);
                        break;
                    // This branch cannot run here, because the enclosing test already limits the
                    // mode to 1 through 7.
                    default:
                        currentText = "";
                        break;
                }
                spinnerBinding.dayText.setText(currentText);
                // The flag starts as true and is handed to the listener as a mutable reference, so
                // the listener can change it between selection callbacks.
                Ref.BooleanRef selectionFlag = new Ref.BooleanRef();
                selectionFlag.element = true;
                spinner.setOnItemSelectedListener(new MentionSpinnerListener(selectionFlag, this));
                title = getString(2131951713);
            } else {
                ViewUtils.setVisible(matchMode, true);
                title = getString(2131951876);
            }
        }
        // The title has to be set before the analytics block below, because that block reads it
        // back from titleText.
        textView.setText(title);
        // All four observers run in the fragment's lifecycleScope, so they are cancelled when the
        // fragment itself is destroyed, not when only its view is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, (scope, continuation) -> MentionStateObserverKt.MentionStateObserver(this, (Continuation) continuation), 3);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, (scope, continuation) -> MentionCountObserverKt.MentionCountObserver(this, (Continuation) continuation), 3);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, (scope, continuation) -> MentionResultObserverKt.MentionResultObserver(this, (Continuation) continuation), 3);
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, (scope, continuation) -> MentionTimerObserverKt.MentionTimerObserver(this, (Continuation) continuation), 3);

        // Register the activity result launcher
        // On the return from the overlay permission screen the overlay is turned on if the
        // permission was granted, else a message says it is missing.
        ActivityResultCallback<ActivityResult> callback = result -> new MentionAction(this, Settings.canDrawOverlays(requireContext()) ? 1 : 2).invoke();
        // Registration after this check is refused with IllegalStateException. The launcher has to
        // be built here, before any click listener that might use it is set.
        // The reference starts empty and is filled by the registration callback. The launcher
        // wraps the reference, so it picks up the registered value later.
        this.activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback);

        // Listeners capture this fragment and, for the overlay and copy actions, the binding read
        // here. A later replacement of binding does not reach them.
        MentionCounterBinding fmcb = this.binding;
        if (fmcb == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // One listener class is shared by several views, and the integer argument chooses which
        // action a click on that view runs.
        fmcb.firstIcon.setOnClickListener(new MentionClickListener(this, 0));
        fmcb.ninthIcon.setOnClickListener(new MentionClickListener(this, 4));
        fmcb.secondButton.setOnClickListener(new MentionClickListener(this, 5));
        fmcb.firstButton.setOnClickListener(new MentionClickListener(this, 6));
        fmcb.thirdButton.setOnClickListener(new MentionClickListener(this, 7));
        fmcb.secondPanel.setOnClickListener(new MentionClickListener(this, 1));
        // MentionOverlayClickListener is built in two ways: with the fragment first for the
        // show-overlay card, and with the binding first plus an action index for the other two
        // views.
        fmcb.cvShowOverlay.setOnClickListener(new MentionOverlayClickListener(this, fmcb));
        fmcb.cvOverLayMode.setOnClickListener(new MentionOverlayClickListener(fmcb, this, 1));
        fmcb.excludedCodeCard.setOnClickListener(new MentionClickListener(this, 2));
        fmcb.firstPanel.setOnClickListener(new MentionClickListener(this, 3));
        fmcb.sixthIcon.setOnClickListener(new MentionOverlayClickListener(fmcb, this, 2));

        // Long clicks on the four mode cards use their own listener types. The add-number card
        // gets the copy listener, and the other three share one class with indices 0 to 2.
        fmcb.addNumberCard.setOnLongClickListener(new MentionCopyLongClickListener(this, fmcb));
        fmcb.matchModeCard.setOnLongClickListener(new MentionLongClickListener(this, 0));
        fmcb.salawatCounterCard.setOnLongClickListener(new MentionLongClickListener(this, 1));
        fmcb.subhanaCounterCard.setOnLongClickListener(new MentionLongClickListener(this, 2));

        // For example, a title of "Day" gives the ScreenName "MentionCounter : Day".
        String cta = "MentionCounter : " + fmcb.titleText.getText();
        Map aParams = MapsKt.mapOf(
            new Pair("ScreenName", cta)
        );
        // Any Throwable from the analytics call is caught and wrapped in a failure value that is
        // then dropped, so a reporting error never interrupts view setup.
        try {
            YandexMetrica.reportEvent("EnterScreen", aParams);
        } catch (Throwable error) {
            kotlin.ResultKt.createFailure(error);
        }
    }

    /**
     * Throws if called before inject() has run. onAttach injects, so this is only valid once the
     * fragment is attached.
     */
    public final SoundPlayer getCounterFeedbackHelper() {
        SoundPlayer counterFeedbackHelper = this.counterFeedbackHelper;
        if (counterFeedbackHelper != null) {
            return counterFeedbackHelper;
        }
        NullChecks.throwUninitializedPropertyAccessException("counterFeedbackHelper");
        throw null;
    }

    public final MentionCounterViewModel getViewModel() {
        return (MentionCounterViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Decrement path. When the snapshot counter is 0 or less it plays the alert and shows a
     * message without changing anything. Otherwise it launches the decrement in viewModelScope and
     * plays count feedback. With counter 1, one call decrements to 0 and the next call shows the
     * message.
     */
    public final void checkFeedbackState() {
        // The check uses the current state snapshot, while the decrement coroutine updates the
        // state later.
        if (((Mention) getViewModel().stateFlow.getValue()).counter <= 0) {
            getCounterFeedbackHelper().alert();
            MentionCounterBinding fmcb = this.binding;
            if (fmcb == null) {
                NullChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout root = fmcb.root;
            NullChecks.checkNotNullExpressionValue("getRoot(...)", root);
            String string = getString(2131951677);
            NullChecks.checkNotNullExpressionValue("getString(...)", string);
            ViewUtils.showMessage(root, string);
            return;
        }

        MentionCounterViewModel viewModel = getViewModel();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new DecrementCounterCoroutine(viewModel, null), 3);
        getCounterFeedbackHelper().onCount(this.counterState);
    }

    /**
     * Increment path, with the limit taken from the same snapshot as the counter. With max 33 and
     * counter 32, it launches the increment and, because 32 + 1 >= 33, shows the limit message and
     * calls onLimitReached. At counter 33 nothing is incremented and only the optional alert
     * plays.
     */
    public final void onCounterIncremented() {
        Mention counterState = (Mention) getViewModel().stateFlow.getValue();
        int max = counterState.max;
        if (counterState.counter < max) {
            MentionCounterViewModel viewModel = getViewModel();
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new IncrementCounterCoroutine(viewModel, null), 3);
            getCounterFeedbackHelper().onCount(this.counterState);

            // Uses counter + 1 because the launched increment has not necessarily updated the
            // state flow yet, so this is the value the count is about to reach.
            if (counterState.counter + 1 >= max) {
                MentionCounterBinding fmcb = this.binding;
                if (fmcb == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout root = fmcb.root;
                NullChecks.checkNotNullExpressionValue("getRoot(...)", root);
                String msg = getString(2131951801);
                NullChecks.checkNotNullExpressionValue("getString(...)", msg);
                ViewUtils.showMessage(root, msg);
                getCounterFeedbackHelper().onLimitReached(this.counterState);
                return;
            }
            // Below the limit the increment produces only count feedback, with no message.
            return;
        }

        // Reached only when the counter is already at or above max. The alert depends on the
        // alertOnLimit setting.
        if (this.counterState.alertOnLimit) {
            getCounterFeedbackHelper().alert();
        }
    }

    /**
     * Draws random Pair entries from Quotes.quotes until the second element differs from the text
     * currently in quoteBodyText. It then writes the first element to the header and the second to
     * the body. An empty pool throws NoSuchElementException.
     */
    public final void updateDisplayedLabel() {
        MentionCounterBinding fmcb = this.binding;
        if (fmcb == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Pair randomQuote;
        Object quoteText;
        TextView textView2;
        // Pick a random quote until it differs from the one already shown
        do {
            Collection pool = (Collection) Quotes.quotes;
            NullChecks.checkNotNullParameter("<this>", pool);
            if (pool.isEmpty()) {
                throw new NoSuchElementException("Collection is empty.");
            }
            Iterable iterable = (Iterable) pool;
            int size = pool.size();
            // Random.Default.nextInt(size) gives an index from 0 to size - 1, so the lookups below
            // stay within bounds for a non-empty pool.
            int index = Random.Default.nextInt(size);
            boolean isList = iterable instanceof List;
            Object element;
            found: {
                // A List is indexed directly. Any other collection is walked with its iterator
                // until the counted position equals the drawn index.
                if (isList) {
                    element = ((List) iterable).get(index);
                } else {
                    kotlin.jvm.functions.Function1 indexError = position -> {
                        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + position + ".");
                    };
                    if (!isList) {
                        if (index < 0) {
                            indexError.invoke(index);
                            throw null;
                        }
                        // position counts the elements already returned. The element is kept and
                        // the labelled block is left at the first match. If the collection runs
                        // out first, an IndexOutOfBoundsException is thrown.
                        Iterator iterator = iterable.iterator();
                        int position = 0;
                        while (iterator.hasNext()) {
                            element = iterator.next();
                            int nextPosition = position + 1;
                            if (index == position) {
                                break found;
                            }
                            position = nextPosition;
                        }
                        indexError.invoke(index);
                        throw null;
                    }
                    List list = (List) iterable;
                    if (index < 0 || index >= list.size()) {
                        indexError.invoke(index);
                        throw null;
                    }
                    element = list.get(index);
                }
            }
            // Each pool entry must be a Pair whose first and second values are CharSequence,
            // because of the casts here and in the setText calls below.
            randomQuote = (Pair) element;
            quoteText = randomQuote.getSecond();
            textView2 = fmcb.quoteBodyText;
        } while (NullChecks.areEqual(quoteText, textView2.getText()));
        fmcb.quoteHeaderText.setText((CharSequence) randomQuote.getFirst());
        textView2.setText((CharSequence) randomQuote.getSecond());
    }

    // Creates the Hilt context wrapper on first use
    public final void initializeComponentContext() {
        // Runs only once. Later calls keep the first wrapper and the flag read with it.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag is set before the lookup, so a second call returns at once whether or not the first
     * lookup succeeded.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // Casts the generated component to the injector and application component types and
            // takes the SoundPlayer from its provider.
            this.counterFeedbackHelper = (SoundPlayer) ((AppComponent) (CounterScreenInjector) generatedComponent())
                    .applicationComponent.soundPlayer.get();
        }
    }

    /**
     * Opens the destination R.id.openrWebViewDialog with a "text" string argument. A null text
     * throws IllegalArgumentException before the try block, so that error reaches the caller. A
     * failure during navigation is reported to analytics and swallowed.
     */
    public final void navigateWithText(String text) {
        NavController navController = NavHostFragment.findNavController(this);
        HashMap hashMap = new HashMap();
        if (text == null) {
            throw new IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("text", text);
        NullChecks.checkNotNullParameter("<this>", navController);
        try {
            Bundle bundle = new Bundle();
            if (hashMap.containsKey("text")) {
                bundle.putString("text", (String) hashMap.get("text"));
            }
            navController.navigate(R.id.openrWebViewDialog, bundle, null);
        } catch (Exception exception) {
            try {
                YandexMetrica.reportError("safeNavigate", null, exception);
            } catch (Throwable error) {
                kotlin.ResultKt.createFailure(error);
            }
        }
    }

    /**
     * Styles one selectable card. Selected gets a 2 dp stroke in the selected colour plus tinted
     * icon and text. Unselected gets no stroke and the default colour. The stroke colour is not
     * reset, because a width of 0 hides it.
     */
    public final void applyCardStyle(MaterialCardView cardView, ImageView iconView, TextView textView, ImageView checkIcon, boolean selected) {
        // Converts 2 dp to pixels and truncates the result. For example, a density of 2.75 gives
        // 5.5, which becomes 5 px.
        int borderWidth = (int) (2 * requireContext().getResources().getDisplayMetrics().density);
        int selectedColor = requireContext().getColor(2131034907);
        int defaultIconColor = requireContext().getColor(2131034148);

        if (selected) {
            cardView.setStrokeWidth(borderWidth);
            cardView.setStrokeColor(ColorStateList.valueOf(selectedColor));
            iconView.setColorFilter(selectedColor);
            textView.setTextColor(selectedColor);
            checkIcon.setImageResource(2131165373);
        } else {
            cardView.setStrokeWidth(0);
            iconView.setColorFilter(defaultIconColor);
            textView.setTextColor(defaultIconColor);
            checkIcon.setImageResource(2131165374);
        }
    }

    /**
     * A selected layout gets the highlight drawable. Otherwise the background is set to colour 0,
     * which is fully transparent and clears the drawable.
     */
    public static void setSelectedBackground(LinearLayout layout, boolean selected) {
        if (selected) {
            layout.setBackgroundResource(2131165322);
        } else {
            layout.setBackgroundColor(0);
        }
    }

    /**
     * Renders a count for the fragment's mode and then fits the text size. Modes 10 and 11 split
     * the count into bands and highlight the current band's layout. Any other mode shows the
     * number itself, which may be reversed against max.
     */
    public static final void updateCounterText(MentionCounterFragment fragment, int countValue) {
        MentionCounterBinding binding = fragment.binding;
        if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        int mode = fragment.mentionMode;
        TextView fragmentCounter = binding.counterText;
        // Mode 10 bands are 0 to 33, 34 to 66 and 67 to 100. The text shows the offset within the
        // band plus a suffix; the first band uses a different suffix resource from the other two.
        // A count of 40 shows 6 with the second layout highlighted, while 101 or more shows the
        // raw number with no highlight.
        if (mode == 10) {
            fragmentCounter.setText(countValue >= 0 && countValue < 34 ? countValue + fragment.getString(2131951978)
                    : 34 <= countValue && countValue < 67 ? countValue - 34 + fragment.getString(2131951977)
                    : 67 <= countValue && countValue < 101 ? countValue - 67 + fragment.getString(2131951977)
                    : String.valueOf(countValue));
            setSelectedBackground(binding.salawatFirstLayout, countValue >= 0 && countValue < 34);
            setSelectedBackground(binding.salawatSecondLayout, 34 <= countValue && countValue < 67);
            setSelectedBackground(binding.salawatThirdLayout, 67 <= countValue && countValue < 101);

            // Alerts exactly when the count enters the second band (34) or the third band (67).
            if (countValue == 34 || countValue == 67) {
                fragment.getCounterFeedbackHelper().alert();
            }
        } else if (mode == 11) {
            // Mode 11 bands are 0 to 9, 10 to 19 and 20 to 29, and the fourth band runs from 30 up
            // to 40. The text is the offset within the band followed by a suffix. For example, 25
            // shows 5 with the third layout highlighted, and 40 shows 10 with the fourth layout
            // highlighted.
            fragmentCounter.setText(new StringBuilder()
                    .append(countValue >= 0 && countValue < 10 ? String.valueOf(countValue)
                            : 10 <= countValue && countValue < 20 ? String.valueOf(countValue - 10)
                            : 20 <= countValue && countValue < 30 ? String.valueOf(countValue - 20)
                            : String.valueOf(countValue - 30))
                    .append(fragment.getString(2131951976)).toString());
            setSelectedBackground(binding.subhanaFirstLayout, countValue >= 0 && countValue < 10);
            setSelectedBackground(binding.subhanaSecondLayout, 10 <= countValue && countValue < 20);
            setSelectedBackground(binding.subhanaThirdLayout, 20 <= countValue && countValue < 30);
            setSelectedBackground(binding.subhanaFourthLayout, 30 <= countValue && countValue < 41);

            // Alerts on entering the second, third and fourth bands, that is, at exactly 10, 20 or
            // 30.
            if (ArraysKt.asList(new Integer[]{10, 20, 30}).contains(countValue)) {
                fragment.getCounterFeedbackHelper().alert();
            }
        } else {
            // Max is read from the current view model state, not passed in, so it reflects
            // whatever state the flow holds at the moment of rendering.
            int counterMax = ((Mention) fragment.getViewModel().stateFlow.getValue()).max;
            boolean reverse = fragment.counterState.countingEnabled;
            boolean excluded = CommonUtilsKt.isExcludedCode(fragment.mentionMode);
            // Shows the remaining count only when countingEnabled is set and the mode is an
            // excluded code. For example, max 100 with count 30 shows 70, and a count of 120 would
            // go negative and is clamped to 0.
            if (reverse && excluded) {
                countValue = counterMax - countValue;
                if (countValue < 0) {
                    countValue = 0;
                }
            }

            fragmentCounter.setText(String.valueOf(countValue));
        }

        // Runs for every mode, after the text is set, so the fitting is based on the final string.
        ViewUtils.fitTextSize(fragmentCounter, fragment.textSizes);
    }

    /**
     * Double-checked locking creates the FragmentComponentManager at most once, even if several
     * threads call here. Each call then asks that manager for the component.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models created for this fragment go through the
        // Hilt-aware factory from Helpers.
        return Helpers.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns null while the fragment has no base context, unless the fix is disabled. Otherwise
     * it creates the wrapper on first use and returns it.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    /**
     * If a wrapper already exists, it must belong to the same activity. Otherwise checkState fails
     * with the message below. After the check it creates the wrapper and injects.
     */
    @Override
    public final void onAttach(Activity activity) {
        called = true;
        ContextWrapper contextWrapper = this.componentContext;
        Helpers.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * The base class attaches first so that super.getContext() is available to
     * initializeComponentContext. Injection then happens before onCreateView and onViewCreated,
     * which read the SoundPlayer.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Inflates through getLayoutInflater(), which returns the Hilt-wrapped inflater from
     * onGetLayoutInflater, not the inflater parameter. It passes a null parent and does not attach
     * the view, leaving that to the fragment's container.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        NullChecks.checkNotNullParameter("inflater", inflater);
        View view = getLayoutInflater().inflate(2131492929, null, false);
        int missingId;
        // Bind every required child view; stop at the first one that is missing
        missing: {
            // missingId is updated before each lookup, so at the end it names the first view that
            // was not found. Lookups whose result is not kept only verify that the view exists.
            missingId = 2131296379;
            Button firstButton = (Button) Helpers.findChildViewById(view, 2131296379);
            if (firstButton == null) break missing;
            missingId = 2131296382;
            Button secondButton = (Button) Helpers.findChildViewById(view, 2131296382);
            if (secondButton == null) break missing;
            missingId = 2131296384;
            Button thirdButton = (Button) Helpers.findChildViewById(view, 2131296384);
            if (thirdButton == null) break missing;
            missingId = 2131296415;
            ConstraintLayout clOverlayModel = (ConstraintLayout) Helpers.findChildViewById(view, 2131296415);
            if (clOverlayModel == null) break missing;
            missingId = 2131296416;
            ConstraintLayout contentPanel = (ConstraintLayout) Helpers.findChildViewById(view, 2131296416);
            if (contentPanel == null) break missing;
            missingId = 2131296408;
            if ((ConstraintLayout) Helpers.findChildViewById(view, 2131296408) == null) break missing;
            missingId = 2131296417;
            if ((LinearLayout) Helpers.findChildViewById(view, 2131296417) == null) break missing;
            missingId = 2131296409;
            ConstraintLayout firstPanel = (ConstraintLayout) Helpers.findChildViewById(view, 2131296409);
            if (firstPanel == null) break missing;
            missingId = 2131296422;
            ConstraintLayout secondPanel = (ConstraintLayout) Helpers.findChildViewById(view, 2131296422);
            if (secondPanel == null) break missing;
            missingId = 2131296450;
            MaterialCardView excludedCodeCard = (MaterialCardView) Helpers.findChildViewById(view, 2131296450);
            if (excludedCodeCard == null) break missing;
            missingId = 2131296451;
            MaterialCardView optionCard = (MaterialCardView) Helpers.findChildViewById(view, 2131296451);
            if (optionCard == null) break missing;
            missingId = 2131296453;
            MaterialCardView addNumberCard = (MaterialCardView) Helpers.findChildViewById(view, 2131296453);
            if (addNumberCard == null) break missing;
            missingId = 2131296454;
            MaterialCardView matchModeCard = (MaterialCardView) Helpers.findChildViewById(view, 2131296454);
            if (matchModeCard == null) break missing;
            missingId = 2131296455;
            MaterialCardView extraCard = (MaterialCardView) Helpers.findChildViewById(view, 2131296455);
            if (extraCard == null) break missing;
            missingId = 2131296456;
            MaterialCardView secondOptionCard = (MaterialCardView) Helpers.findChildViewById(view, 2131296456);
            if (secondOptionCard == null) break missing;
            missingId = 2131296458;
            if ((MaterialCardView) Helpers.findChildViewById(view, 2131296458) == null) break missing;
            missingId = 2131296461;
            MaterialCardView salawatCounterCard = (MaterialCardView) Helpers.findChildViewById(view, 2131296461);
            if (salawatCounterCard == null) break missing;
            missingId = 2131296462;
            MaterialCardView subhanaCounterCard = (MaterialCardView) Helpers.findChildViewById(view, 2131296462);
            if (subhanaCounterCard == null) break missing;
            missingId = 2131296596;
            ImageView firstIcon = (ImageView) Helpers.findChildViewById(view, 2131296596);
            if (firstIcon == null) break missing;
            missingId = 2131296599;
            ImageView secondIcon = (ImageView) Helpers.findChildViewById(view, 2131296599);
            if (secondIcon == null) break missing;
            missingId = 2131296600;
            ImageView thirdIcon = (ImageView) Helpers.findChildViewById(view, 2131296600);
            if (thirdIcon == null) break missing;
            missingId = 2131296606;
            ImageView fourthIcon = (ImageView) Helpers.findChildViewById(view, 2131296606);
            if (fourthIcon == null) break missing;
            missingId = 2131296607;
            ImageView fifthIcon = (ImageView) Helpers.findChildViewById(view, 2131296607);
            if (fifthIcon == null) break missing;
            missingId = 2131296616;
            ImageView sixthIcon = (ImageView) Helpers.findChildViewById(view, 2131296616);
            if (sixthIcon == null) break missing;
            missingId = 2131296626;
            ImageView seventhIcon = (ImageView) Helpers.findChildViewById(view, 2131296626);
            if (seventhIcon == null) break missing;
            missingId = 2131296627;
            ImageView eighthIcon = (ImageView) Helpers.findChildViewById(view, 2131296627);
            if (eighthIcon == null) break missing;
            missingId = 2131296631;
            ImageView ninthIcon = (ImageView) Helpers.findChildViewById(view, 2131296631);
            if (ninthIcon == null) break missing;
            missingId = 2131296635;
            ImageView ivToggleCountIcon = (ImageView) Helpers.findChildViewById(view, 2131296635);
            if (ivToggleCountIcon == null) break missing;
            missingId = 2131296658;
            LinearLayout llCounterPlaceholder = (LinearLayout) Helpers.findChildViewById(view, 2131296658);
            if (llCounterPlaceholder == null) break missing;
            missingId = 2131296665;
            LinearLayout salawatFirstLayout = (LinearLayout) Helpers.findChildViewById(view, 2131296665);
            if (salawatFirstLayout == null) break missing;
            missingId = 2131296666;
            LinearLayout salawatSecondLayout = (LinearLayout) Helpers.findChildViewById(view, 2131296666);
            if (salawatSecondLayout == null) break missing;
            missingId = 2131296667;
            LinearLayout salawatThirdLayout = (LinearLayout) Helpers.findChildViewById(view, 2131296667);
            if (salawatThirdLayout == null) break missing;
            missingId = 2131296668;
            LinearLayout subhanaFirstLayout = (LinearLayout) Helpers.findChildViewById(view, 2131296668);
            if (subhanaFirstLayout == null) break missing;
            missingId = 2131296669;
            LinearLayout subhanaSecondLayout = (LinearLayout) Helpers.findChildViewById(view, 2131296669);
            if (subhanaSecondLayout == null) break missing;
            missingId = 2131296670;
            LinearLayout subhanaThirdLayout = (LinearLayout) Helpers.findChildViewById(view, 2131296670);
            if (subhanaThirdLayout == null) break missing;
            missingId = 2131296671;
            LinearLayout subhanaFourthLayout = (LinearLayout) Helpers.findChildViewById(view, 2131296671);
            if (subhanaFourthLayout == null) break missing;
            missingId = 2131296889;
            Spinner daySpinner = (Spinner) Helpers.findChildViewById(view, 2131296889);
            if (daySpinner == null) break missing;
            missingId = 2131296993;
            TextView firstLabel = (TextView) Helpers.findChildViewById(view, 2131296993);
            if (firstLabel == null) break missing;
            missingId = 2131296994;
            TextView counterText = (TextView) Helpers.findChildViewById(view, 2131296994);
            if (counterText == null) break missing;
            missingId = 2131296996;
            if ((TextView) Helpers.findChildViewById(view, 2131296996) == null) break missing;
            missingId = 2131296997;
            TextView dayText = (TextView) Helpers.findChildViewById(view, 2131296997);
            if (dayText == null) break missing;
            missingId = 2131297007;
            TextView secondLabel = (TextView) Helpers.findChildViewById(view, 2131297007);
            if (secondLabel == null) break missing;
            missingId = 2131297008;
            TextView quoteBodyText = (TextView) Helpers.findChildViewById(view, 2131297008);
            if (quoteBodyText == null) break missing;
            missingId = 2131297009;
            TextView quoteHeaderText = (TextView) Helpers.findChildViewById(view, 2131297009);
            if (quoteHeaderText == null) break missing;
            missingId = 2131297013;
            TextView thirdLabel = (TextView) Helpers.findChildViewById(view, 2131297013);
            if (thirdLabel == null) break missing;
            missingId = 2131297014;
            TextView fourthLabel = (TextView) Helpers.findChildViewById(view, 2131297014);
            if (fourthLabel == null) break missing;
            missingId = 2131297024;
            TextView hintText = (TextView) Helpers.findChildViewById(view, 2131297024);
            if (hintText == null) break missing;
            missingId = 2131297025;
            if ((TextView) Helpers.findChildViewById(view, 2131297025) == null) break missing;
            missingId = 2131297026;
            if ((TextView) Helpers.findChildViewById(view, 2131297026) == null) break missing;
            missingId = 2131297027;
            if ((TextView) Helpers.findChildViewById(view, 2131297027) == null) break missing;
            missingId = 2131297028;
            if ((TextView) Helpers.findChildViewById(view, 2131297028) == null) break missing;
            missingId = 2131297029;
            if ((TextView) Helpers.findChildViewById(view, 2131297029) == null) break missing;
            missingId = 2131297030;
            if ((TextView) Helpers.findChildViewById(view, 2131297030) == null) break missing;
            missingId = 2131297031;
            if ((TextView) Helpers.findChildViewById(view, 2131297031) == null) break missing;
            missingId = 2131297032;
            TextView fifthLabel = (TextView) Helpers.findChildViewById(view, 2131297032);
            if (fifthLabel == null) break missing;
            missingId = 2131297046;
            if ((TextView) Helpers.findChildViewById(view, 2131297046) == null) break missing;
            missingId = 2131297054;
            if ((TextView) Helpers.findChildViewById(view, 2131297054) == null) break missing;
            missingId = 2131297055;
            if ((TextView) Helpers.findChildViewById(view, 2131297055) == null) break missing;
            missingId = 2131297056;
            if ((TextView) Helpers.findChildViewById(view, 2131297056) == null) break missing;
            missingId = 2131297057;
            if ((TextView) Helpers.findChildViewById(view, 2131297057) == null) break missing;
            missingId = 2131297058;
            if ((TextView) Helpers.findChildViewById(view, 2131297058) == null) break missing;
            missingId = 2131297059;
            if ((TextView) Helpers.findChildViewById(view, 2131297059) == null) break missing;
            missingId = 2131297060;
            if ((TextView) Helpers.findChildViewById(view, 2131297060) == null) break missing;
            missingId = 2131297061;
            if ((TextView) Helpers.findChildViewById(view, 2131297061) == null) break missing;
            missingId = 2131297064;
            TextView titleText = (TextView) Helpers.findChildViewById(view, 2131297064);
            if (titleText == null) break missing;
            missingId = 2131297065;
            TextView sixthLabel = (TextView) Helpers.findChildViewById(view, 2131297065);
            if (sixthLabel == null) break missing;
            missingId = 2131297090;
            if (Helpers.findChildViewById(view, 2131297090) == null) break missing;

            // The layout's root must be a ConstraintLayout, or this cast throws a
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            this.binding = new MentionCounterBinding(root,
                    firstButton, secondButton, thirdButton, contentPanel,
                    firstPanel, secondPanel, excludedCodeCard, optionCard, addNumberCard,
                    matchModeCard, extraCard, secondOptionCard, salawatCounterCard, subhanaCounterCard,
                    firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon,
                    sixthIcon, seventhIcon, eighthIcon, ninthIcon, llCounterPlaceholder,
                    salawatFirstLayout, salawatSecondLayout, salawatThirdLayout, subhanaFirstLayout,
                    subhanaSecondLayout, subhanaThirdLayout, subhanaFourthLayout, daySpinner,
                    firstLabel, counterText, dayText, secondLabel, quoteBodyText,
                    quoteHeaderText, thirdLabel, fourthLabel, hintText, fifthLabel,
                    titleText, sixthLabel);
            // These two views are not constructor arguments, so they are assigned to the binding
            // after it is built.
            this.binding.ivToggleCountIcon = ivToggleCountIcon;
            this.binding.clOverlayModel = clOverlayModel;
            NullChecks.checkNotNullExpressionValue("getRoot(...)", root);
            return root;
        }
        // Converts the failing id into its resource name, so the exception message names the
        // missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
