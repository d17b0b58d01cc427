package app.viewmodel

import android.content.Context
import android.widget.Toast
import com.dortania.salawatcount.R

/** The app's short error message, shown where an action could not be done (copy, share). */
fun showErrorMessage(context: Context) {
    Toast.makeText(context, context.getString(R.string.action_failed), Toast.LENGTH_SHORT).show()
}
