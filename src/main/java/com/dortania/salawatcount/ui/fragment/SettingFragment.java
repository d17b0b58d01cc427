/*
 * Builds and runs the settings screen. onCreateView inflates the layout, checks that every
 * required child view exists and stores the typed ones in a SettingBinding. onViewCreated then
 * starts a settings-loading coroutine on the main dispatcher, attaches one click listener per
 * switch, radio button and back icon and one change listener per slider, and reports a
 * screen-entry event. Hilt wiring lives in the class itself: attaching builds a fragment-bound
 * context wrapper and the component, getContext and onGetLayoutInflater hand that wrapper out, and
 * generatedComponent creates the component manager lazily. applySettings passes an AppSettings to
 * the preferences view model, which refreshes in its own scope.
 */
package com.dortania.salawatcount.ui.fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.collections.MapsKt;

import app.ErrorLogger;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.yandex.metrica.YandexMetrica;

import fragments.BaseFragment;

import producers.ViewModelProducers;

import settings.AppSettings;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import runtime.NullChecks;

import databinding.SettingBinding;

import java.util.Map;

import app.pages.SettingsPageInjector;
import app.fragment.coroutine.SettingClickListener;
import app.fragment.coroutine.SettingLoadCoroutineKt;
import app.fragment.coroutine.SettingSliderListener;

import app.coroutines.PreferencesViewModel;
import app.coroutines.RefreshCoroutine;

import coroutines.CoroutineLauncher;

import kotlinx.coroutines.Dispatchers;

public final class SettingFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Wrapper around the host context that is bound to this fragment. initializeComponentContext
     * creates it once, getContext returns it, and onAttach(Activity) compares its activity with
     * the one being attached.
     */
    public ContextWrapper componentContext;
    /**
     * Sampled once, when componentContext is built. When true, getContext keeps returning the
     * existing wrapper even after the framework context has become null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully published
     * manager. It is only written inside the synchronized block.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Assigned only by onCreateView. onViewCreated throws the uninitialized-property error if it
     * is still null there.
     */
    public SettingBinding binding;
    public AppSettings setting;
    /**
     * Monitor for generatedComponent's second null check. It is final, so every thread locks the
     * same object.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Guards the one-time component lookup, so it runs once even if both onAttach overloads fire
     * or the fragment attaches again.
     */
    public boolean injected = false;
    /**
     * Nothing is resolved until getValue is first called, which happens in applySettings. The
     * store, factory and extras producers all come from the owner lazy built in the constructor.
     */
    public final ViewModelLazy<PreferencesViewModel> viewModel;

    public SettingFragment() {
        Function0 ownerProducer = ViewModelProducers.owner(this);
        // LazyThreadSafetyMode.NONE skips locking, so this owner lazy is not thread-safe and
        // should be read from a single thread only.
        Lazy ownerLazy = Helpers.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(PreferencesViewModel.class);
        // The store and extras producers share ownerLazy, so both of them read the same owner
        // instance.
        Function0 storeProducer = ViewModelProducers.store(ownerLazy);
        Function0 extrasProducer = ViewModelProducers.extras(ownerLazy);
        Function0 factoryProducer = ViewModelProducers.factory(this, ownerLazy);
        // Building the lazy creates no view model. The view model is fetched from or created in
        // the owner's store only when viewModel.getValue() first runs.
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The inflater the framework supplies is cloned into the fragment-bound wrapper. As a
        // result, views inflated through getLayoutInflater, as in onCreateView, see the Hilt-aware
        // context instead of the plain host context.
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view) {
        // The view argument is only null-checked. Every widget used below comes from the binding
        // stored by onCreateView.
        NullChecks.checkNotNullParameter("view", view);
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        // The settings load runs in the fragment's lifecycle scope on the main dispatcher. It is
        // therefore cancelled when the fragment is destroyed, and it may touch views directly.
        CoroutineLauncher.launch(scope, Dispatchers.getMain(), (s, continuation) -> SettingLoadCoroutineKt.loadSettings(this, (Continuation) continuation), 2);
        SettingBinding binding = this.binding;
        // The field is copied into a local so that the null check and every later use see the same
        // binding. A null value means onCreateView never reached the point where it stores the
        // binding.
        if (binding == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            // If the helper ever returns, throw null raises a NullPointerException, so execution
            // never continues with a null binding.
            throw null;
        }
        // Every click listener is the same class and differs only by its integer. The back icon
        // gets 0, and the switches and radio buttons share 1 to 12, each number used once. The
        // numbers do not follow widget order (switch4 gets 11, radioButton4 gets 10), so keep each
        // pairing intact when rewiring views.
        SettingClickListener backAction = new SettingClickListener(this, 0);
        binding.backIcon.setOnClickListener(backAction);
        SettingClickListener switch4Action = new SettingClickListener(this, 11);
        binding.switch4.setOnClickListener(switch4Action);
        SettingClickListener switch3Action = new SettingClickListener(this, 12);
        binding.switch3.setOnClickListener(switch3Action);
        SettingClickListener switch1Action = new SettingClickListener(this, 1);
        binding.switch1.setOnClickListener(switch1Action);
        SettingClickListener switch2Action = new SettingClickListener(this, 2);
        binding.switch2.setOnClickListener(switch2Action);
        // Radio buttons take click listeners rather than a group check-change listener. Only user
        // taps reach them; calling setChecked in code does not trigger onClick.
        SettingClickListener radio1Action = new SettingClickListener(this, 3);
        binding.radioButton1.setOnClickListener(radio1Action);
        SettingClickListener radio2Action = new SettingClickListener(this, 4);
        binding.radioButton2.setOnClickListener(radio2Action);
        SettingClickListener radio3Action = new SettingClickListener(this, 5);
        binding.radioButton3.setOnClickListener(radio3Action);
        SettingClickListener radio5Action = new SettingClickListener(this, 6);
        binding.radioButton5.setOnClickListener(radio5Action);
        SettingClickListener radio6Action = new SettingClickListener(this, 7);
        binding.radioButton6.setOnClickListener(radio6Action);
        SettingClickListener radio7Action = new SettingClickListener(this, 8);
        binding.radioButton7.setOnClickListener(radio7Action);
        SettingClickListener radio8Action = new SettingClickListener(this, 9);
        binding.radioButton8.setOnClickListener(radio8Action);
        SettingClickListener radio4Action = new SettingClickListener(this, 10);
        binding.radioButton4.setOnClickListener(radio4Action);
        // Sliders use change listeners, which the Slider also calls, with fromUser false, when a
        // value is set in code. Their integers again differ from widget order: slider1 gets 0,
        // slider4 gets 1, slider3 gets 2 and slider2 gets 3.
        SettingSliderListener slider1Listener = new SettingSliderListener(this, 0);
        binding.slider1.addOnChangeListener(slider1Listener);
        SettingSliderListener slider4Listener = new SettingSliderListener(this, 1);
        binding.slider4.addOnChangeListener(slider4Listener);
        SettingSliderListener slider3Listener = new SettingSliderListener(this, 2);
        binding.slider3.addOnChangeListener(slider3Listener);
        SettingSliderListener slider2Listener = new SettingSliderListener(this, 3);
        binding.slider2.addOnChangeListener(slider2Listener);
        // The single-entry map names this screen for the entry event sent just below.
        Map map = MapsKt.mapOf(new Pair("ScreenName", "Setting"));
        // Any throwable from reporting is caught and handed to ErrorLogger.createFailure, whose
        // result is discarded. An analytics failure therefore never aborts view setup, and the
        // method returns normally on both paths.
        try {
            YandexMetrica.reportEvent("EnterScreen", map);
            return;
        } catch (Throwable error) {
            ErrorLogger.createFailure(error);
            return;
        }
    }

    /**
     * Only the first call with a null wrapper does anything, so repeated calls from both onAttach
     * overloads and from getContext are harmless. Because disableGetContextFix is sampled at that
     * same moment, later changes to the base context are not picked up.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read from the framework context, not from the wrapper that was just
            // built.
            disableGetContextFix = ErrorLogger.isGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Resolving viewModel here creates the view model on first use. The RefreshCoroutine then
     * carries these settings in the view model's own scope, so the refresh is tied to the view
     * model's lifetime rather than this view's and is not cancelled when the view is destroyed.
     */
    public final void applySettings(AppSettings settings) {
        PreferencesViewModel viewModel = (PreferencesViewModel) this.viewModel.getValue();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new RefreshCoroutine(viewModel, settings, null), 3);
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
        // The superclass default factory is passed through Helpers.getFragmentFactory together
        // with this fragment, and the wrapped result is what view models requested through this
        // fragment's default factory receive.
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
        // This runs on the first attach only. The cast forces the component to be created and
        // throws ClassCastException if it is not a SettingsPageInjector; nothing beyond getClass
        // is called on it.
        if (!injected) {
            injected = true;
            ((SettingsPageInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Same sequence as the Activity overload, but it delegates to super and skips the
        // same-activity check. Whichever overload runs first sets injected and does the component
        // lookup.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((SettingsPageInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        NullChecks.checkNotNullParameter("inflater", inflater);
        View view = getLayoutInflater().inflate(2131492934, null, false);
        // Every required view is looked up in turn; the first missing one is reported below.
        int missingId = 2131296410;
        // The cast only serves the null test. These layouts and cards, and later the radio groups
        // and several text views, are required but not kept, so removing one from the layout still
        // fails here.
        if ((ConstraintLayout) Helpers.findChildViewById(view, 2131296410) != null) {
            missingId = 2131296414;
            if ((ConstraintLayout) Helpers.findChildViewById(view, 2131296414) != null) {
                missingId = 2131296421;
                if ((ConstraintLayout) Helpers.findChildViewById(view, 2131296421) != null) {
                    missingId = 2131296423;
                    if ((ConstraintLayout) Helpers.findChildViewById(view, 2131296423) != null) {
                        missingId = 2131296449;
                        if ((MaterialCardView) Helpers.findChildViewById(view, 2131296449) != null) {
                            missingId = 2131296452;
                            if ((MaterialCardView) Helpers.findChildViewById(view, 2131296452) != null) {
                                missingId = 2131296457;
                                if ((MaterialCardView) Helpers.findChildViewById(view, 2131296457) != null) {
                                    missingId = 2131296459;
                                    if ((MaterialCardView) Helpers.findChildViewById(view, 2131296459) != null) {
                                        missingId = 2131296460;
                                        if ((MaterialCardView) Helpers.findChildViewById(view, 2131296460) != null) {
                                            missingId = 2131296596;
                                            // From this point, found views are held in locals
                                            // because the binding constructor needs them.
                                            ImageView imageView1 = (ImageView) Helpers.findChildViewById(view, 2131296596);
                                            if (imageView1 != null) {
                                                missingId = 2131296634;
                                                ImageView imageView2 = (ImageView) Helpers.findChildViewById(view, 2131296634);
                                                if (imageView2 != null) {
                                                    missingId = 2131296815;
                                                    RadioButton radioButton1 = (RadioButton) Helpers.findChildViewById(view, 2131296815);
                                                    if (radioButton1 != null) {
                                                        missingId = 2131296816;
                                                        RadioButton radioButton2 = (RadioButton) Helpers.findChildViewById(view, 2131296816);
                                                        if (radioButton2 != null) {
                                                            missingId = 2131296817;
                                                            RadioButton radioButton3 = (RadioButton) Helpers.findChildViewById(view, 2131296817);
                                                            if (radioButton3 != null) {
                                                                missingId = 2131296818;
                                                                RadioButton radioButton4 = (RadioButton) Helpers.findChildViewById(view,
                                                                        2131296818);
                                                                if (radioButton4 != null) {
                                                                    missingId = 2131296819;
                                                                    RadioButton radioButton5 = (RadioButton) Helpers.findChildViewById(view,
                                                                            2131296819);
                                                                    if (radioButton5 != null) {
                                                                        missingId = 2131296820;
                                                                        RadioButton radioButton6 = (RadioButton) Helpers.findChildViewById(view,
                                                                                2131296820);
                                                                        if (radioButton6 != null) {
                                                                            missingId = 2131296821;
                                                                            RadioButton radioButton7 = (RadioButton) Helpers.findChildViewById(view,
                                                                                    2131296821);
                                                                            if (radioButton7 != null) {
                                                                                missingId = 2131296822;
                                                                                RadioButton radioButton8 = (RadioButton) Helpers.findChildViewById(view,
                                                                                        2131296822);
                                                                                if (radioButton8 != null) {
                                                                                    missingId = 2131296826;
                                                                                    // The three radio groups are only checked for
                                                                                    // presence. The radio buttons themselves were bound
                                                                                    // individually above.
                                                                                    if ((RadioGroup) Helpers.findChildViewById(view, 2131296826) != null) {
                                                                                        missingId = 2131296827;
                                                                                        if ((RadioGroup) Helpers.findChildViewById(view, 2131296827) != null) {
                                                                                            missingId = 2131296828;
                                                                                            if ((RadioGroup) Helpers.findChildViewById(view, 2131296828) != null) {
                                                                                                missingId = 2131296876;
                                                                                                Slider slider1 = (Slider) Helpers.findChildViewById(view, 2131296876);
                                                                                                if (slider1 != null) {
                                                                                                missingId = 2131296877;
                                                                                                Slider slider2 = (Slider) Helpers.findChildViewById(view,
                                                                                                        2131296877);
                                                                                                if (slider2 != null) {
                                                                                                missingId = 2131296878;
                                                                                                Slider slider3 = (Slider) Helpers.findChildViewById(view,
                                                                                                        2131296878);
                                                                                                if (slider3 != null) {
                                                                                                missingId = 2131296879;
                                                                                                Slider slider4 = (Slider) Helpers.findChildViewById(view,
                                                                                                        2131296879);
                                                                                                if (slider4 != null) {
                                                                                                missingId = 2131296912;
                                                                                                Switch switch1 = (Switch) Helpers.findChildViewById(view, 2131296912);
                                                                                                if (switch1 != null) {
                                                                                                missingId = 2131296915;
                                                                                                Switch switch2 = (Switch) Helpers.findChildViewById(view, 2131296915);
                                                                                                if (switch2 != null) {
                                                                                                missingId = 2131296918;
                                                                                                Switch switch3 = (Switch) Helpers.findChildViewById(view, 2131296918);
                                                                                                if (switch3 != null) {
                                                                                                missingId = 2131296919;
                                                                                                Switch switch4 = (Switch) Helpers.findChildViewById(view, 2131296919);
                                                                                                if (switch4 != null) {
                                                                                                missingId = 2131296982;
                                                                                                // These text views, and the two untyped lookups
                                                                                                // further down, are checked for presence only and
                                                                                                // have no binding field.
                                                                                                if ((TextView) Helpers.findChildViewById(view, 2131296982) != null) {
                                                                                                missingId = 2131296985;
                                                                                                if ((TextView) Helpers.findChildViewById(view, 2131296985) != null) {
                                                                                                missingId = 2131296987;
                                                                                                if ((TextView) Helpers.findChildViewById(view, 2131296987) != null) {
                                                                                                missingId = 2131296988;
                                                                                                if ((TextView) Helpers.findChildViewById(view, 2131296988) != null) {
                                                                                                missingId = 2131297010;
                                                                                                if ((TextView) Helpers.findChildViewById(view, 2131297010) != null) {
                                                                                                missingId = 2131297034;
                                                                                                if ((TextView) Helpers.findChildViewById(view, 2131297034) != null) {
                                                                                                missingId = 2131297036;
                                                                                                if ((TextView) Helpers.findChildViewById(view, 2131297036) != null) {
                                                                                                missingId = 2131297042;
                                                                                                TextView textView1 = (TextView) Helpers.findChildViewById(view,
                                                                                                        2131297042);
                                                                                                if (textView1 != null) {
                                                                                                missingId = 2131297043;
                                                                                                TextView textView2 = (TextView) Helpers.findChildViewById(view,
                                                                                                        2131297043);
                                                                                                if (textView2 != null) {
                                                                                                missingId = 2131297080;
                                                                                                if (Helpers.findChildViewById(view, 2131297080) != null) {
                                                                                                missingId = 2131297090;
                                                                                                if (Helpers.findChildViewById(view, 2131297090) != null) {
                                                                                                ConstraintLayout root;
                                                                                                // The root itself is cast to ConstraintLayout. A
                                                                                                // layout whose top element is another type fails
                                                                                                // with ClassCastException rather than with the
                                                                                                // missing-view message.
                                                                                                binding = new SettingBinding(root = (ConstraintLayout) view,
                                                                                                        imageView1, imageView2, radioButton1, radioButton2, radioButton3,
                                                                                                        radioButton4, radioButton5, radioButton6, radioButton7,
                                                                                                        radioButton8, slider1, slider2, slider3,
                                                                                                        slider4, switch1, switch2, switch3, switch4, textView1, textView2);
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
        }
        // missingId always holds the ID whose lookup returned null, because each assignment comes
        // before its lookup. For example, if every view up to the sliders is present but the first
        // slider is absent, the message names the resource looked up for slider1.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
