package app.actions;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dortania.salawatcount.R;
import com.yandex.metrica.YandexMetrica;

import app.model.TextItem;
import app.quran.Ayah;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Long press on a reader row (ItemAdapter.clickHandler): opens the text options sheet with the
 * row's text as shown. Kind 4 gets a pilgrimage paragraph, kind 5 an ayah.
 */
public final class SettingsAction implements Function1 {
    public final int kind;
    public final Fragment fragment;

    public SettingsAction(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item) {
        String text;
        switch (this.kind) {
            case 4:
                TextItem paragraph = (TextItem) item;
                text = paragraph.caption == null || paragraph.caption.isEmpty() ? paragraph.text : paragraph.text + "\n\n" + paragraph.caption;
                break;
            default:
                Ayah ayah = (Ayah) item;
                text = ayah.text + " \ufd3f" + ayah.number + "\ufd3e\n\n" + ayah.suraName + " (" + ayah.number + ")";
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        // As MentionCounterFragment.navigateWithText: a navigation error is reported and dropped.
        try {
            NavHostFragment.findNavController(this.fragment).navigate(R.id.openrWebViewDialog, bundle, null);
        } catch (Exception exception) {
            try {
                YandexMetrica.reportError("safeNavigate", null, exception);
            } catch (Throwable error) {
                ResultKt.createFailure(error);
            }
        }
        return Unit.INSTANCE;
    }
}
