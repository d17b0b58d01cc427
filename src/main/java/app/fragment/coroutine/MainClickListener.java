/*
 * Routes taps on the main screen by a kind fixed at construction: open settings, open the mention
 * counter with an id, or run a coroutine that shows the set dialog. Kinds 1 to 5 follow one
 * pattern. Each builds a one-entry map, copies it into a fresh Bundle under "MentionId", and
 * navigates. If navigation throws, the exception goes to YandexMetrica under the "safeNavigate"
 * tag. Kinds 1 to 4 pass the fixed ids 8, 11, 9 and 10, and kind 5 passes today's day of the week.
 */
package app.fragment.coroutine;

import android.os.Bundle;
import android.view.View;

import com.dortania.salawatcount.R;
import com.dortania.salawatcount.ui.fragment.MainFragment;
import com.yandex.metrica.YandexMetrica;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import coroutines.CoroutineLauncher;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import java.util.Calendar;
import java.util.HashMap;

import app.coroutines.ViewUtils;

/**
 * Kind 0 opens settings, kinds 1 to 5 open the counter screen with a MentionId, and any higher
 * kind launches MainSetDialogLauncher in the fragment's lifecycle scope.
 */
public final class MainClickListener implements View.OnClickListener {
    /**
     * The kind selects the branch in onClick, and every value above 5 takes the default branch.
     */
    public final int kind;
    public final MainFragment fragment;

    public MainClickListener(MainFragment mainFragment, int kind) {
        this.kind = kind;
        this.fragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Unlike kinds 1 to 5, this path leaves error handling to ViewUtils.safeNavigate.
                ViewUtils.safeNavigate(NavHostFragment.findNavController(this.fragment), new ActionOnlyNavDirections(R.id.action_main_to_settings));
                break;
            case 1: {
                NavController navController = NavHostFragment.findNavController(this.fragment);
                HashMap map = new HashMap<>();
                // Kind 1 passes id 8. The key check below always holds because the value was just
                // put.
                map.put("MentionId", 8);
                try {
                    Bundle bundle = new Bundle();
                    if (map.containsKey("MentionId")) {
                        bundle.putInt("MentionId", (Integer) map.get("MentionId"));
                    }
                    // navigate can throw, for example when the current destination has no such
                    // action. The catch keeps the tap from crashing the app.
                    navController.navigate(R.id.action_main_to_mentionCounter, bundle, null);
                } catch (Exception navigationError) {
                    try {
                        YandexMetrica.reportError("safeNavigate", null, navigationError);
                    } catch (Throwable reportError) {
                        // If reporting itself throws, that error is wrapped in a Result failure
                        // that is then discarded, so neither exception escapes onClick.
                        ResultKt.createFailure(reportError);
                    }
                }
                break;
            }
            case 2: {
                NavController navController = NavHostFragment.findNavController(this.fragment);
                HashMap map = new HashMap<>();
                // Kind 2 passes id 11 through the same navigate-and-report steps as kind 1.
                map.put("MentionId", 11);
                try {
                    Bundle bundle = new Bundle();
                    if (map.containsKey("MentionId")) {
                        bundle.putInt("MentionId", (Integer) map.get("MentionId"));
                    }
                    navController.navigate(R.id.action_main_to_mentionCounter, bundle, null);
                } catch (Exception navigationError) {
                    try {
                        YandexMetrica.reportError("safeNavigate", null, navigationError);
                    } catch (Throwable reportError) {
                        ResultKt.createFailure(reportError);
                    }
                }
                break;
            }
            case 3: {
                NavController navController = NavHostFragment.findNavController(this.fragment);
                HashMap map = new HashMap<>();
                // Kind 3 passes id 9.
                map.put("MentionId", 9);
                try {
                    Bundle bundle = new Bundle();
                    if (map.containsKey("MentionId")) {
                        bundle.putInt("MentionId", (Integer) map.get("MentionId"));
                    }
                    navController.navigate(R.id.action_main_to_mentionCounter, bundle, null);
                } catch (Exception navigationError) {
                    try {
                        YandexMetrica.reportError("safeNavigate", null, navigationError);
                    } catch (Throwable reportError) {
                        ResultKt.createFailure(reportError);
                    }
                }
                break;
            }
            case 4: {
                NavController navController = NavHostFragment.findNavController(this.fragment);
                HashMap map = new HashMap<>();
                // Kind 4 passes id 10.
                map.put("MentionId", 10);
                try {
                    Bundle bundle = new Bundle();
                    if (map.containsKey("MentionId")) {
                        bundle.putInt("MentionId", (Integer) map.get("MentionId"));
                    }
                    navController.navigate(R.id.action_main_to_mentionCounter, bundle, null);
                } catch (Exception navigationError) {
                    try {
                        YandexMetrica.reportError("safeNavigate", null, navigationError);
                    } catch (Throwable reportError) {
                        ResultKt.createFailure(reportError);
                    }
                }
                break;
            }
            case 5: {
                NavController navController = NavHostFragment.findNavController(this.fragment);
                // 7 is Calendar.DAY_OF_WEEK
                int dayOfWeek = Calendar.getInstance().get(7);
                HashMap map = new HashMap<>();
                // Calendar counts Sunday as 1 through Saturday as 7, so a tap on a Monday passes
                // 2. The value is read at tap time in the device's default time zone.
                map.put("MentionId", dayOfWeek);
                try {
                    Bundle bundle = new Bundle();
                    if (map.containsKey("MentionId")) {
                        bundle.putInt("MentionId", (Integer) map.get("MentionId"));
                    }
                    navController.navigate(R.id.action_main_to_mentionCounter, bundle, null);
                } catch (Exception navigationError) {
                    try {
                        YandexMetrica.reportError("safeNavigate", null, navigationError);
                    } catch (Throwable reportError) {
                        ResultKt.createFailure(reportError);
                    }
                }
                break;
            }
            default:
                MainFragment fragment = this.fragment;
                // The dialog work runs as a coroutine in the fragment's lifecycle scope, so
                // onClick returns before it finishes, and the work is cancelled when that
                // lifecycle is destroyed.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, (scope, continuation) -> MainSetDialogLauncherKt.MainSetDialogLauncher(fragment, (Continuation) continuation), 3);
                break;
        }
    }
}
