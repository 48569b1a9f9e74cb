/*
 * Represents one account row in settings, whose Content carries profile pictures, environment,
 * hard-lock state and a help number; SettingsAccountViewHolder creates the view, and setContent
 * receives this item and the listener.
 */
package au.com.valrevan.authenticator.dashboard.view.item

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.authenticator.dashboard.view.holder.SettingsAccountViewHolder
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import java.io.Serializable

class SettingsAccountItem(content: Content) :
    BaseItem<SettingsAccountItem.Content, SettingsAccountViewHolder>(content) {

  /**
   * Concatenates the item type number with userId before hashing, e.g. type 7 and userId "a1" hash
   * the string "7a1", so the id depends only on the user and not on name or lock state.
   */
  override fun getId(): Long =
    (getItemType().toString() + item.userId).hashCode().toLong()

  override fun onBindViewHolder(
      holder: SettingsAccountViewHolder,
      itemAdapterListener: ItemAdapterListener
  ) {
    holder.setContent(this, itemAdapterListener)
  }

  override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): SettingsAccountViewHolder {
    return SettingsAccountViewHolder(layoutInflater, parent)
  }

  data class Content(
          val userId:String,
          val name: String,
          val identifier: String,
          val profilePicture: String?,
          val additionalProfilePicture:String?,
          val isShowAdditionalProfilePic: Boolean,
          val environment: String?,
          val isHardLocked: Boolean,
          val helpNumber: String
  ) : Serializable
}
