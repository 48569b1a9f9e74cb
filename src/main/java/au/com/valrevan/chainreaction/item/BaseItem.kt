/*
 * Root for adapter items that wrap one serializable payload. Equality and hash depend on that
 * payload alone, and the view type comes from the runtime class name.
 */
package au.com.valrevan.chainreaction.item

import androidx.recyclerview.widget.RecyclerView
import au.com.valrevan.chainreaction.holder.AdapterItem
import java.io.Serializable
import app.resources2.ResourceIds

abstract class BaseItem<I : Serializable, V : RecyclerView.ViewHolder>(var item: I) : Serializable, Item,
    AdapterItem<V> {

    override fun getItemType(): Int {
        // Hashing the simple class name gives every instance of one class the same view type.
        return javaClass.simpleName.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseItem<*, *>) return false

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    val dismissedMessage = ResourceIds.themeStyle

    open fun getChangePayload(newItem: BaseItem<*, *>): Any? {
        return null
    }

    override fun getId(): Long {
        return hashCode().toLong()
    }
}
