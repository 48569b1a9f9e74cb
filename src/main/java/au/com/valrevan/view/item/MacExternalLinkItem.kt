/*
 * Describes a list row that carries an id, text, a LinkType, an optional trailing icon and
 * optional margin resources, and that sits under a sticky group header. Constructor values are
 * packed into a serializable ItemData that BaseItem keeps as the item. The StickyListItem side
 * uses groupName both to compute the header id and to render the header text, so rows with equal
 * names fall under one header. Binding hands ItemData and the adapter listener to
 * MacExternalLinkViewHolder, which this item also creates on demand.
 */
package au.com.valrevan.view.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.recyclerview.holder.StickHeaderViewHolder
import au.com.valrevan.recyclerview.item.StickyListItem
import au.com.valrevan.view.holder.MacExternalLinkViewHolder
import app.ui.icons.ErrorMessages
import java.io.Serializable
import model.LinkType

/**
 * groupName is both the overridden StickyListItem property and a field of ItemData, so the header
 * id and header text read the same value; trailingIconId defaults to ErrorMessages.defaultIcon but
 * may be passed as null.
 */
class MacExternalLinkItem(
    id: Int,
    text: String,
    override val groupName: String = "",
    link: LinkType,
    trailingIconId: Int? = ErrorMessages.defaultIcon,
    @DimenRes marginTopRes: Int? = null,
    @DimenRes marginStartRes: Int? = null,
    @DimenRes marginEndRes: Int? = null,
    @DimenRes marginBottomRes: Int? = null,
) : BaseItem<MacExternalLinkItem.ItemData, MacExternalLinkViewHolder>(
    ItemData(
        id = id,
        text = text,
        groupName = groupName,
        link = link,
        trailingIconId = trailingIconId,
        marginTopRes = marginTopRes,
        marginStartRes = marginStartRes,
        marginEndRes = marginEndRes,
        marginBottomRes = marginBottomRes
    )
), StickyListItem {

    data class ItemData(
        val id: Int,
        val text: String,
        val groupName: String,
        val link: LinkType,
        @DrawableRes val trailingIconId: Int?,
        @DimenRes val marginTopRes: Int?,
        @DimenRes val marginStartRes: Int?,
        @DimenRes val marginEndRes: Int?,
        @DimenRes val marginBottomRes: Int?
    ) : Serializable

    /**
     * The header id is the group name's hash widened to Long, for example "B" gives 66; rows with
     * equal names share a header, and different names whose hashes match would share one too.
     */
    override fun getHeaderId(): Long = item.groupName.hashCode().toLong()

    /**
     * The holder must be a StickHeaderViewHolder; a null holder or one of any other type makes the
     * cast throw.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        (holder as StickHeaderViewHolder).render(item.groupName)
    }

    override fun onBindViewHolder(holder: MacExternalLinkViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(item, itemAdapterListener)
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): MacExternalLinkViewHolder {
        return MacExternalLinkViewHolder(layoutInflater, parent)
    }
}
