/*
 * Adapts one ModelItemRenderer into a RecyclerView item. The renderer supplies the view and binds
 * it, view types are keyed by renderer class name, and identity comes from the model item's id.
 */
package au.com.valrevan.modelitem.core

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import java.io.Serializable

class ModelItemBaseItem(
    val modelItemRenderer: ModelItemRenderer<out BaseModelItem>
) : BaseItem<Serializable, ModelItemViewHolder>(
    modelItemRenderer.javaClass.simpleName
) {

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ) = ModelItemViewHolder(modelItemRenderer.getView())

    override fun onBindViewHolder(holder: ModelItemViewHolder, itemAdapterListener: ItemAdapterListener) {
        modelItemRenderer.bind(holder.itemView)
    }

    /**
     * The id string's Int hash is widened to Long, so the result always stays within the Int
     * range.
     */
    override fun getId(): Long = modelItemRenderer.modelItem.id.hashCode().toLong()

    override fun getItemType(): Int = modelItemRenderer.javaClass.simpleName.hashCode()

    /**
     * Adds renderType and data to the hash, so together with equals below, a changed text or
     * render type makes otherwise identical items unequal.
     */
    override fun hashCode(): Int = listOf(
        modelItemRenderer.javaClass.simpleName,
        getId(),
        modelItemRenderer.modelItem.renderType,
        modelItemRenderer.modelItem.data
    ).hashCode()

    override fun equals(other: Any?): Boolean {
        return super.equals(other) && other.hashCode() == hashCode()
    }

}
