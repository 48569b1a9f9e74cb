/*
 * Defines a list item showing an icon next to text, with optional margins given as resource ids.
 * Each margin defaults to null, and the constructor copies all six values into a Serializable
 * ItemData that the view holder reads when bound.
 */
package au.com.valrevan.mfa.view

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.mfa.view.viewholder.MfaIconTextItemViewHolder
import java.io.Serializable

class MfaIconTextItem constructor(
    val iconRes: Int,
    val text: String,
    val marginTopRes: Int?=null,
    val marginStartRes: Int?=null,
    val marginEndRes: Int?=null,
    val marginBottomRes: Int?=null
) : BaseItem<MfaIconTextItem.ItemData, MfaIconTextItemViewHolder>(
    ItemData(iconRes, text, marginTopRes, marginStartRes, marginEndRes, marginBottomRes)
) {

    override fun onBindViewHolder(holder: MfaIconTextItemViewHolder, itemAdapterListener: ItemAdapterListener) {
        // Only the ItemData is passed on, and the adapter listener is not forwarded to the holder.
        holder.setContent(item)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): MfaIconTextItemViewHolder {
        return MfaIconTextItemViewHolder(layoutInflater, parent)
    }

    data class ItemData constructor(
        val iconRes: Int,
        val text: String,
        val marginTopRes: Int?,
        val marginStartRes: Int?,
        val marginEndRes: Int?,
        val marginBottomRes: Int?
    ) : Serializable
}
