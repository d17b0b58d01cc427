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
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.schema.ForeignKeyColumn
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

/** Reads the rows of PRAGMA foreign_key_list, ordered by key id and then by position in the key (Room's schema reader). */
fun readForeignKeyColumns(statement: SQLiteStatement): List<ForeignKeyColumn> {
    val idIndex = CommonUtilsKt.getColumnIndex(statement, "id")
    val seqIndex = CommonUtilsKt.getColumnIndex(statement, "seq")
    val fromIndex = CommonUtilsKt.getColumnIndex(statement, "from")
    val toIndex = CommonUtilsKt.getColumnIndex(statement, "to")
    val columns = ArrayList<ForeignKeyColumn>()
    while (statement.step()) {
        columns.add(ForeignKeyColumn(statement.getLong(idIndex).toInt(), statement.getLong(seqIndex).toInt(), statement.getText(fromIndex), statement.getText(toIndex)))
    }
    return columns.sortedWith(compareBy({ it.id }, { it.sequence }))
}

/** Reads one index through PRAGMA index_xinfo, or returns null when a needed column is missing (Room's schema reader). */
fun readIndex(connection: SQLiteConnection, name: String, unique: Boolean): TableInfo.Index? {
    connection.prepare("PRAGMA index_xinfo(`$name`)").use { statement ->
        val seqIndex = CommonUtilsKt.getColumnIndex(statement, "seqno")
        val cidIndex = CommonUtilsKt.getColumnIndex(statement, "cid")
        val nameIndex = CommonUtilsKt.getColumnIndex(statement, "name")
        val descIndex = CommonUtilsKt.getColumnIndex(statement, "desc")
        if (seqIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
            return null
        }
        val columns = sortedMapOf<Int, String>()
        val orders = sortedMapOf<Int, String>()
        while (statement.step()) {
            // A negative cid is the rowid, which is not a column of the index.
            if (statement.getLong(cidIndex).toInt() < 0) {
                continue
            }
            val seq = statement.getLong(seqIndex).toInt()
            columns[seq] = statement.getText(nameIndex)
            orders[seq] = if (statement.getLong(descIndex) > 0) "DESC" else "ASC"
        }
        return TableInfo.Index(name, unique, columns.values.toList(), orders.values.toList())
    }
}

/** The rows the last statement changed (Room's getTotalChangedRows; MentionWriter reads it after a write). */
fun getTotalChangedRows(connection: SQLiteConnection): Int = androidx.room.util.getTotalChangedRows(connection)
