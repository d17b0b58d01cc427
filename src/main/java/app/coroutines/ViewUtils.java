package app.coroutines;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import com.dortania.salawatcount.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.metrica.YandexMetrica;

/**
 * The app's small view helpers, written from their callers.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void showMessage(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * An empty message clears the error.
     */
    public static void setError(TextInputLayout layout, String message) {
        layout.setError(message.isEmpty() ? null : message);
    }

    /**
     * A navigation that fails (for example a double tap that already left the screen) is reported
     * and dropped.
     */
    public static void safeNavigate(NavController navController, NavDirections directions) {
        try {
            navController.navigate(directions);
        } catch (Exception e) {
            YandexMetrica.reportError("safeNavigate", null, e);
        }
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Opens the app's page in the store.
     */
    public static void openAppPage(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.store_app_link) + activity.getPackageName())));
        } catch (Exception e) {
            CommonUtilsKt.showError(activity);
        }
    }

    /**
     * Picks the size by text length from sizes, largest first: one character takes sizes[0], and
     * texts longer than the array take the last size.
     */
    public static void fitTextSize(TextView textView, Float[] sizes) {
        int index = Math.min(Math.max(textView.getText().length() - 1, 0), sizes.length - 1);
        textView.setTextSize(sizes[index]);
    }
}
