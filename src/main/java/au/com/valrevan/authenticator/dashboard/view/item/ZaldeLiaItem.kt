/*
 * Wraps a UserAccount for display with ZaldeLiaViewHolder, while also holding an OtpSource and a
 * SupportNumberProvider passed in at construction.
 */
package au.com.valrevan.authenticator.dashboard.view.item

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.authenticator.dashboard.view.holder.ZaldeLiaViewHolder
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.repository.useraccount.model.UserAccount
import support.SupportNumberProvider
import app.mfa.repository.OtpSource

internal class ZaldeLiaItem(userAccount: UserAccount, val zaldeLiaRepository: OtpSource, val supportRepository: SupportNumberProvider) :
    BaseItem<UserAccount, ZaldeLiaViewHolder>(userAccount) {

  /**
   * Built from the account's id alone, so the row keeps its id when other account fields change.
   */
  override fun getId(): Long = item.id.hashCode().toLong()

  override fun onBindViewHolder(holder: ZaldeLiaViewHolder, itemAdapterListener: ItemAdapterListener) {
    // The hard-lock number is fetched from supportRepository on every bind and passed to the
    // holder alongside this item.
    holder.setContent(this, supportRepository.getHardLockNumber(), itemAdapterListener)
  }

  override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ZaldeLiaViewHolder {
    return ZaldeLiaViewHolder(layoutInflater, parent)
  }
}
