/*
 * Wraps a title, message and numeric id as a list item; InfoViewHolder builds the row view, and
 * each bind hands the holder this item together with the adapter listener.
 */
package au.com.valrevan.authenticator.dashboard.view.item

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.authenticator.dashboard.view.holder.InfoViewHolder
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import java.io.Serializable

class InfoItem(data: ItemData) : BaseItem<InfoItem.ItemData, InfoViewHolder>(data) {

  override fun getItemType() = ITEM_TYPE

  override fun onBindViewHolder(
      holder: InfoViewHolder,
      itemAdapterListener: ItemAdapterListener
  ) {
    holder.setContent(this, itemAdapterListener)
  }

  override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): InfoViewHolder {
    return InfoViewHolder(layoutInflater, parent)
  }

  data class ItemData(
      val title: String,
      val message: String,
      val id: Int
  ) : Serializable

  companion object {

    /**
     * Derived from the hash of the simple class name, so it is computed once and is the same for
     * every InfoItem; getItemTypeValue exposes it without needing an instance.
     */
    private val ITEM_TYPE = InfoItem::class.java.simpleName.hashCode()

    fun getItemTypeValue(): Int {
      return ITEM_TYPE
    }
  }
}
