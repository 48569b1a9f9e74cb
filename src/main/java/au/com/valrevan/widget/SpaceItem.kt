/*
 * Describes a list row of blank space by a size name and a color resource, and passes both to a
 * SpaceViewHolder when it is bound. Two items are equal only when the inherited check passes and
 * both size and color match, and hashCode mixes the same three parts.
 */
package au.com.valrevan.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import res.R

open class SpaceItem(
        key: String,
        protected val size: String,
        protected val mColor: Int = DEFAULT_COLOR) : BaseItem<String, SpaceViewHolder>(key) {

    companion object {
        /**
         * Size names must match the strings SpaceViewHolder.setSize accepts; any other value makes
         * binding throw.
         */
        const val SMALL = "small"
        const val MEDIUM = "medium"
        const val LARGE = "large"
        const val X_LARGE = "xlarge"
        const val X_SMALL = "xsmall"
        private val DEFAULT_COLOR = R.color.space_default
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpaceItem) return false
        if (!super.equals(other)) return false

        if (size != other.size) return false
        if (mColor != other.mColor) return false

        return true
    }

    /**
     * Hashes the class simple name joined with the inherited item value, then widens the Int, so
     * ids stay within the Int range.
     */
    override fun getId(): Long {
        return (javaClass.simpleName + item).hashCode().toLong()
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + mColor
        return result
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): SpaceViewHolder {
        return SpaceViewHolder(layoutInflater, parent)
    }

    /**
     * Size is applied before color, and both are reapplied on every bind of a reused holder.
     */
    override fun onBindViewHolder(holder: SpaceViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setSize(size)
        holder.setColor(mColor)
    }
}
