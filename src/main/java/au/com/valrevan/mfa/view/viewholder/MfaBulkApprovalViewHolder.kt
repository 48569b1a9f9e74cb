/*
 * Binds one bulk-approval row, which is either a group header or a key and value line inside a
 * card. The same CardRowBinding serves both cases: a non-null groupHeader wins and shows only the
 * header card; otherwise the item pair fills the key-value view. Each case sets the visibility of
 * every view it controls, because a recycled holder may last have shown the other kind of row. If
 * both groupHeader and item are null, the views keep whatever state the previous bind left.
 */
package au.com.valrevan.mfa.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.layout.binding.CardRowBinding
import app.mfa3.MfaBulkApprovalItemData
import app.view.hide
import app.view.show
import au.com.valrevan.chainreaction.keyvalue.KeyValueData

class MfaBulkApprovalViewHolder private constructor(private val binding: CardRowBinding) : RecyclerView.ViewHolder(binding.root) {

    constructor(layoutInflater: LayoutInflater, parent: ViewGroup) :
            this(CardRowBinding.inflate(layoutInflater, parent, false))

    internal fun setContent(item: MfaBulkApprovalItemData) {
        binding.apply {
            item.groupHeader.let { header ->
                when (header != null) {
                    // Header mode: only the first card and its text stay visible, and `it` is the
                    // header string.
                    true -> header.also {
                        cardFirst.show()
                        tvFirstCard.show()
                        cardSecond.hide()
                        keyValueDividerTransfer.hide()
                        spaceFirst.hide()
                        cardThird.hide()
                        spaceSecond.hide()
                        tvFirstCard.text = it
                    }
                    else -> item.item?.let { value ->
                        cardFirst.hide()
                        tvFirstCard.hide()
                        cardSecond.show()
                        keyValueDividerTransfer.show()
                        // Extra space shown only when this entry is marked to have a separator.
                        spaceFirst.visibility = when {
                            item.isWithSeparator -> View.VISIBLE
                            else -> View.GONE
                        }
                        // cardThird is shown only under the last item of a group.
                        cardThird.visibility = when {
                            item.isLastItem -> View.VISIBLE
                            else -> View.GONE
                        }
                        // Extra space shown only after the last group in the list.
                        spaceSecond.visibility = when {
                            item.isLastGroup -> View.VISIBLE
                            else -> View.GONE
                        }
                        // The pair's first value becomes the title and its second the value.
                        keyValueDividerTransfer.setContent(KeyValueData(title = value.first, value = value.second))
                    }
                }
            }
        }
    }
}
