/*
 * Emits the chosen mode on the view model's sortMode before ordering the list, so the mode is
 * published ahead of the sorted result.
 */
package app.coroutines

import app.mention.Mention
import app.di.MentionMode as ExportMode
import app.sorting.MentionComparator

class MultiModeLambda(private val source: SessionViewModel) {
    suspend operator fun invoke(items: List<Mention>, mode: ExportMode): List<Mention> {
        // Publish the selected mode, then order the items for it
        source.sortMode.emit(mode)
        // The ordinal picks the order: 1 returns the input list itself, 2 a reversed copy, the
        // rest sorted copies, with 0 also wrapped in OrderingComparator; ordinals above 8 throw.
        val sorted = when (mode.ordinal) {
            0 -> items.sortedWith(OrderingComparator(0, MentionComparator(3)) as Comparator<Mention>)
            1 -> items
            2 -> items.reversed()
            3 -> items.sortedWith(MentionComparator(4))
            4 -> items.sortedWith(MentionComparator(7))
            5 -> items.sortedWith(MentionComparator(5))
            6 -> items.sortedWith(MentionComparator(8))
            7 -> items.sortedWith(MentionComparator(6))
            8 -> items.sortedWith(MentionComparator(9))
            else -> throw NoWhenBranchMatchedException()
        }
        return sorted
    }
}
