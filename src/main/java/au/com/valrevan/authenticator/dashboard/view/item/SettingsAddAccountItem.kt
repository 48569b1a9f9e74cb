/*
 * Adds a fixed entry for adding an account; it carries only a constant string as its data, and
 * SettingsAddAccountViewHolder renders it.
 */
package au.com.valrevan.authenticator.dashboard.view.item

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.authenticator.dashboard.view.holder.SettingsAddAccountViewHolder
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener

class SettingsAddAccountItem :
    BaseItem<String, SettingsAddAccountViewHolder>("SettingsAddAccountItem") {

  /**
   * Uses the item type itself as the id, so every instance shares one id and an adapter sees them
   * all as the same row.
   */
  override fun getId(): Long =
    getItemType().toLong()

  override fun onBindViewHolder(
      holder: SettingsAddAccountViewHolder,
      itemAdapterListener: ItemAdapterListener
  ) {
    holder.setContent(this, itemAdapterListener)
  }

  override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): SettingsAddAccountViewHolder {
    return SettingsAddAccountViewHolder(layoutInflater, parent)
  }
}
