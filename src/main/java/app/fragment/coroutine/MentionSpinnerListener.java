/*
 * Turns a spinner selection into navigation to the mention counter fragment with a MentionId
 * argument, skipping one selection while a shared flag is set. The flag is a Ref.BooleanRef
 * supplied by the creator, who can set it again to suppress the next callback. Navigation failures
 * are reported, not thrown.
 */
package app.fragment.coroutine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dortania.salawatcount.R;
import com.dortania.salawatcount.ui.fragment.MentionCounterFragment;
import com.yandex.metrica.YandexMetrica;
import app.ErrorLogger;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Ref;
import runtime.NullChecks;

import java.util.HashMap;

public final class MentionSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final Ref.BooleanRef skipFlag;
    public final MentionCounterFragment fragment;

    public MentionSpinnerListener(Ref.BooleanRef flag, MentionCounterFragment mentionCounterFragment) {
        this.skipFlag = flag;
        this.fragment = mentionCounterFragment;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // While the flag is set, one selection is consumed without navigating.
        if (this.skipFlag.element) {
            this.skipFlag.element = false;
            return;
        }

        // Position 0 opens mention 7.
        int mentionId = position == 0 ? 7 : position;

        // Positions other than 0 are used as the id directly, so position 3 opens mention 3.
        NavController navController = NavHostFragment.findNavController(this.fragment);
        HashMap map = new HashMap();
        // The key matches the one MentionCounterFragmentArgs.fromBundle requires, so the
        // destination can read the id.
        map.put("MentionId", mentionId);
        NullChecks.checkNotNullParameter("<this>", navController);
        try {
            Bundle bundle = new Bundle();
            if (map.containsKey("MentionId")) {
                Integer num = (Integer) map.get("MentionId");
                bundle.putInt("MentionId", num);
            }

            // The counter fragment destination is opened with the bundle, and null passes no
            // navigation options.
            navController.navigate(R.id.mentionCounterFragment, bundle, null);
        } catch (Exception e) {
            try {
                YandexMetrica.reportError("safeNavigate", null, e);
            } catch (Throwable th) {
                // If reporting itself fails, the error goes to ErrorLogger, so neither failure
                // reaches the spinner.
                ErrorLogger.log(th);
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
