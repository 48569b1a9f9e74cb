/*
 * Describes a settings row by resource ids for its icon and title plus divider and dot flags,
 * rendered through SettingsViewHolder.
 */
package au.com.valrevan.authenticator.dashboard.view.item

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.authenticator.dashboard.view.holder.SettingsViewHolder
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import java.io.Serializable

class SettingsItem(data: ItemData) :
    BaseItem<SettingsItem.ItemData, SettingsViewHolder>(data) {

  /**
   * Hashes the whole data class, so changing any field, even showDot, yields a different id.
   */
  override fun getId(): Long =
    item.hashCode().toLong()

  override fun onBindViewHolder(
      holder: SettingsViewHolder,
      itemAdapterListener: ItemAdapterListener
  ) {
    holder.setContent(this, itemAdapterListener)
  }

  override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): SettingsViewHolder {
    return SettingsViewHolder(layoutInflater, parent)
  }

  data class ItemData(
      val id: Int,
      val iconId: Int,
      val titleId: Int,
      val showDivider: Boolean = true,
      val showDot: Boolean = false,
  ) : Serializable
}
