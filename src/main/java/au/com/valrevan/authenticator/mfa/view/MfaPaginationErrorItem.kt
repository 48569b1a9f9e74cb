/*
 * Supplies a list item that shows an error icon in the pagination area. The item creates its view
 * holder from the inflater and parent, then binds the icon data and the adapter listener to that
 * holder.
 */
package au.com.valrevan.authenticator.mfa.view

import android.view.LayoutInflater
import android.view.ViewGroup
import app.authenticator.AuthDrawables
import au.com.valrevan.authenticator.mfa.view.holder.MfaPaginationErrorItemViewHolder
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import java.io.Serializable

class MfaPaginationErrorItem(private val data: ErrorIconData) :
    BaseItem<MfaPaginationErrorItem.ErrorIconData, MfaPaginationErrorItemViewHolder>(data) {
  override fun onBindViewHolder(holder: MfaPaginationErrorItemViewHolder,
      itemAdapterListener: ItemAdapterListener) {
    holder.setContent(data, itemAdapterListener);
  }

  override fun onCreateViewHolder(layoutInflater: LayoutInflater,
      parent: ViewGroup): MfaPaginationErrorItemViewHolder {
    return MfaPaginationErrorItemViewHolder(layoutInflater, parent);
  }

  /**
   * ErrorIconData() with no argument uses the shared error drawable. As a data class, two
   * instances with the same resId are equal.
   */
  data class ErrorIconData(val resId: Int =
      AuthDrawables.errorIcon) : Serializable
}
