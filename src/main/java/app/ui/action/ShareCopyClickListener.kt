/*
 * Handles clicks on a text options bottom sheet, branching on the fixed action code. Code 0 only
 * closes the sheet. Code 1 copies the sheet's navigation-argument text to the clipboard. Any other
 * code opens a share chooser with that text plus an app-name line and a download link. Copy and
 * share each report success or failure to analytics and then pop the sheet.
 */
package app.ui.action

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import app.coroutines.CommonUtilsKt
import com.dortania.salawatcount.ui.bottomsheet.TextOptionsBottomSheet
import com.yandex.metrica.YandexMetrica

/**
 * The action code is fixed per listener instance, so one sheet can attach separate listeners for
 * close, copy and share buttons.
 */
class ShareCopyClickListener(val sheet: TextOptionsBottomSheet, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Dismisses the sheet by popping it off its navigation back stack, with no other
                // effect.
                NavHostFragment.findNavController(sheet).popBackStack()
            }

            1 -> {
                sheet.apply {
                    val context = requireContext()
                    val text = navArgs.value.text
                    // An exception from the clipboard service or the toast is caught here, so the
                    // user sees a generic error and the sheet still closes.
                    try {
                        val clipboard =
                            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("label", text)
                        clipboard.setPrimaryClip(clip)
                        // Android 13+ shows its own clipboard confirmation
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            Toast.makeText(
                                context, context.getString(2131952009), Toast.LENGTH_SHORT
                            ).show()
                        }
                        // The analytics call is wrapped so that a reporting failure cannot fall
                        // into the catch and show an error after a successful copy.
                        runCatching {
                            YandexMetrica.reportEvent("copyToClipboard", null as Map<String, Any>?)
                        }
                    } catch (e: Exception) {
                        CommonUtilsKt.showError(context)
                        runCatching {
                            YandexMetrica.reportError("copyToClipboard", null, e)
                        }
                    }
                    // Reached whether the copy succeeded or failed, so the sheet is dismissed in
                    // both cases.
                    NavHostFragment.findNavController(sheet).popBackStack()
                }
            }

            else -> {
                sheet.apply {
                    val appName = getString(2131951652)
                    val downloadBaseUrl =
                        getString(2131951775) + requireContext().packageName
                    val text = navArgs.value.text
                    val shareText =
                        "📥 نصب اپلیکیشن $appName | صلوات شمار، قرآن، ادعیه و زیارات:"
                    // For text "A", the message is "A", three newlines, the promotional line, one
                    // newline, then the string resource joined directly to the package name.
                    val fullMessage = "$text\n\n\n$shareText\n$downloadBaseUrl"
                    val context = requireContext()
                    // A failure while launching the chooser is caught, shown as a generic error
                    // and reported, rather than crashing the click.
                    try {
                        val shareIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, fullMessage)
                        }
                        context.startActivity(
                            Intent.createChooser(
                                shareIntent, context.getString(2131951971)
                            )
                        )
                        runCatching {
                            YandexMetrica.reportEvent("shareText", null as Map<String, Any>?)
                        }
                    } catch (e: Exception) {
                        CommonUtilsKt.showError(context)
                        runCatching {
                            YandexMetrica.reportError("shareText", null, e)
                        }
                    }
                    // Reached after success or a caught failure, which dismisses the sheet in both
                    // cases.
                    NavHostFragment.findNavController(sheet).popBackStack()
                }
            }
        }
    }
}
