/*
 * Base for items whose payload is a list of child items plus a tag. Subclasses choose the view
 * holder and the binding, while this class supplies a default holder built on the group layout, an
 * id built from the tag, and equality that needs both the same children and the same tag.
 */
package au.com.valrevan.chainreaction.item

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.chainreaction.holder.BaseGroupViewHolder
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import app.res.LayoutIds

abstract class BaseGroupItem constructor(items: ArrayList<BaseItem<*, *>>, val itemTag: String?) :
    BaseItem<ArrayList<BaseItem<*, *>>, BaseGroupViewHolder>(items) {

    // Stable id derived from the group's tag
    override fun getId() = (BaseGroupItem::class.java.simpleName + itemTag!!).hashCode().toLong()

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseGroupViewHolder {
        return BaseGroupViewHolder(layoutInflater, parent, LayoutIds.groupLayout)
    }

    /**
     * Left abstract so each group kind can cast the holder to the type its own onCreateViewHolder
     * returns.
     */
    abstract override fun onBindViewHolder(holder: BaseGroupViewHolder, itemAdapterListener: ItemAdapterListener)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseGroupItem) return false
        if (!super.equals(other)) return false

        if (itemTag != other.itemTag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (itemTag?.hashCode() ?: 0)
        return result
    }

}
