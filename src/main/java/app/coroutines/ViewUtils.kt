@file:JvmName("ViewUtils")

package app.coroutines

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.dortania.salawatcount.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.yandex.metrica.YandexMetrica

// The app's small view helpers, written from their callers. Java calls them as ViewUtils.x(view, ...).

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.showMessage(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
}

/** An empty message clears the error. */
fun TextInputLayout.setError(message: String) {
    error = message.ifEmpty { null }
}

/** A navigation that fails (for example a second tap after the screen was left) is reported and dropped. */
fun NavController.safeNavigate(directions: NavDirections) {
    try {
        navigate(directions)
    } catch (e: Exception) {
        YandexMetrica.reportError("safeNavigate", null, e)
    }
}

fun Activity.hideKeyboard() {
    val focus = currentFocus ?: return
    (getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focus.windowToken, 0)
}

/** Opens the app's page in the store. */
fun Activity.openAppPage() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.store_app_link) + packageName)))
    } catch (e: Exception) {
        CommonUtilsKt.showError(this)
    }
}

/**
 * Picks the size by text length from sizes, largest first: one character takes sizes[0], and texts
 * longer than the array take the last size.
 */
fun TextView.fitTextSize(sizes: Array<Float>) {
    textSize = sizes[(text.length - 1).coerceIn(0, sizes.size - 1)]
}
