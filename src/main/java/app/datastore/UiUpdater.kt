/*
 * Routes each value a flow emits to a receiver chosen by kind: kinds 1 to 3 write it into views of
 * a mention form, the Quran list fragment or the settings screen, kinds 4 to 7 re-emit it into
 * view model flows, kind 8 sends it into a producer channel, and any other kind stores the value
 * and stops the flow. target holds that receiver and is cast without checks, so a kind paired with
 * the wrong target fails with ClassCastException on the first emit. Kinds 1 to 3 touch views, so
 * they must run where views may be changed, normally the main thread.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.datastore

import app.ui.adapters.ListDiffCallback
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.dortania.salawatcount.ui.fragment.QuranFragment
import com.dortania.salawatcount.ui.fragment.SettingFragment
import com.dortania.salawatcount.databinding.MentionBinding
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.internal.Ref
import app.mention.Mention
import settings.AppSettings
import app.coroutines.PilgrimagesViewModel as ActionViewModel
import app.coroutines.MentionCounterViewModel as SessionMentionCounterViewModel
import app.coroutines.SessionViewModel
import app.coroutines.ThemeViewModel
import app.coroutines.setVisible
import app.model.TextItem
import pilgrimage.Pilgrimage

class UiUpdater(val kind: Int, val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                val mention = value as Mention?
                if (mention != null) {
                    // A null mention leaves the form untouched; counter and max are shown through
                    // toString.
                    val binding = target as MentionBinding
                    binding.input3.setText(mention.mentionName)
                    binding.input1.setText(mention.translation)
                    binding.input5.setText(mention.counter.toString())
                    binding.input2.setText(mention.max.toString())
                    binding.input4.setText(mention.description)
                }
            }
            2 -> {
                val items = value as List<Any?>
                val fragment = target as QuranFragment
                // This branch only ever shows the input layout, once a non-empty list arrives; an
                // empty list never hides it.
                if ((fragment.getBinding().inputLayout as TextInputLayout).visibility != View.VISIBLE && items.isNotEmpty()) {
                    (fragment.getBinding().inputLayout as TextInputLayout).setVisible(true)
                }
                val quranAdapter = fragment.quranAdapter
                // The diff must be computed against the adapter's old items before they are
                // replaced, and dispatched after, so the update callbacks see the new list;
                // notifyDataSetChanged then rebinds every row as well, and the list scrolls back
                // to the top.
                val diff = DiffUtil.calculateDiff(ListDiffCallback(quranAdapter.items, items, 1))
                quranAdapter.items = items
                diff.dispatchUpdatesTo(AdapterListUpdateCallback(quranAdapter))
                quranAdapter.notifyDataSetChanged()
                (fragment.getBinding().recyclerView as RecyclerView).scrollToPosition(0)
            }
            3 -> {
                val fragment = target as SettingFragment
                // The value is stored on the fragment first, and every control below is set from
                // that stored copy.
                fragment.setting = value as AppSettings
                val setting = fragment.setting
                val binding = fragment.binding
                val showSecondary = setting.showSecondaryText
                binding.switch4.isChecked = showSecondary
                val showSeparator = setting.showSeparator
                binding.switch3.isChecked = showSeparator
                binding.switch2.isChecked = setting.clickVibrationEnabled
                binding.switch1.isChecked = setting.isDarkMode(fragment.requireActivity())
                val primarySize = setting.primaryTextSize
                binding.slider1.value = primarySize
                val secondarySize = setting.secondaryTextSize
                binding.slider4.value = secondarySize
                val lineSpacing = setting.lineSpacing
                binding.slider3.value = lineSpacing
                binding.slider2.value = setting.scrollSpeed.toFloat()
                val primaryPreview = binding.primaryPreview
                primaryPreview.setTextSize(primarySize)
                primaryPreview.setLineSpacing(lineSpacing, lineSpacing)
                val secondaryPreview = binding.secondaryPreview
                secondaryPreview.setTextSize(secondarySize)
                secondaryPreview.setLineSpacing(lineSpacing, lineSpacing)
                val alignment = setting.alignment
                primaryPreview.gravity = alignment.gravity()
                secondaryPreview.gravity = alignment.gravity()

                val primaryFont = setting.primaryFontRes()
                val primaryFontBinding = fragment.binding
                primaryFontBinding.primaryPreview.typeface = ResourcesCompat.getFont(fragment.requireContext(), primaryFont)
                // The primary font radio button is picked by matching the font id against two
                // fixed ids; any other id selects radioButton1.
                if (primaryFont == 2131230720) {
                    primaryFontBinding.radioButton2.isChecked = true
                } else if (primaryFont == 2131230725) {
                    primaryFontBinding.radioButton3.isChecked = true
                } else {
                    primaryFontBinding.radioButton1.isChecked = true
                }

                val secondaryFont = setting.secondaryFontRes()
                val secondaryFontBinding = fragment.binding
                secondaryFontBinding.secondaryPreview.typeface = ResourcesCompat.getFont(fragment.requireContext(), secondaryFont)
                // Same matching for the secondary font, with radioButton5 chosen for any unmatched
                // id.
                if (secondaryFont == 2131230721) {
                    secondaryFontBinding.radioButton6.isChecked = true
                } else if (secondaryFont == 2131230726) {
                    secondaryFontBinding.radioButton7.isChecked = true
                } else {
                    secondaryFontBinding.radioButton5.isChecked = true
                }

                val alignmentBinding = fragment.binding
                // Only alignment ordinals 0 and 1 map to a button; any other ordinal throws after
                // the switches, sliders and fonts above are already updated, and skips the
                // visibility changes below.
                when (alignment.ordinal) {
                    0 -> alignmentBinding.radioButton8.isChecked = true
                    1 -> alignmentBinding.radioButton4.isChecked = true
                    else -> throw NoWhenBranchMatchedException()
                }
                secondaryPreview.setVisible(showSecondary)
                binding.ivSeparator.setVisible(showSeparator)
            }
            4 -> {
                val mention = value as Mention?
                if (mention != null) {
                    // Null mentions are dropped rather than forwarded to the view model.
                    val vm = target as SessionMentionCounterViewModel
                    vm.mentionState.emit(mention)
                }
            }
            5 -> {
                val items = value as List<Any?>
                val vm = target as ThemeViewModel
                // The element cast is unchecked because of type erasure, so a list of other
                // element types passes here and fails only where an element is read as TextItem.
                vm.themeState.emit(items as List<TextItem>)
            }
            6 -> {
                val items = value as List<Any?>
                val vm = target as ActionViewModel
                vm.itemsFlow.emit(items as List<Pilgrimage>)
            }
            7 -> {
                val items = value as List<Any?>
                val vm = target as SessionViewModel
                vm.items.emit(items)
            }
            // Null values are sent as the NULL marker.
            8 -> {
                (target as ProducerScope<Any>).send(value ?: NULL)
            }
            else -> {
                (target as Ref.ObjectRef<Any?>).element = value
                // The value is stored in the ref before throwing; AbortFlowException carries this
                // collector as its owner so the code that started collection can tell this abort
                // apart from others and read the ref, ending collection after the first value.
                throw AbortFlowException(this)
            }
        }
    }
}
