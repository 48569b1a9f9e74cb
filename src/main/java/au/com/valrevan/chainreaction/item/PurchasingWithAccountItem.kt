/*
 * Item showing an account used for purchasing: a title, account name, formatted BSB and account
 * number, an optional label and value pair, and flags for editing and cashback. Its payload is
 * always the TAG constant, so identity and comparison rest on its own fields rather than on the
 * payload.
 */
package au.com.valrevan.chainreaction.item

import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.valrevan.chainreaction.holder.PurchasingWithAccountViewHolder
import au.com.valrevan.chainreaction.listener.ItemAdapterListener

class PurchasingWithAccountItem(
    val title: String,
    val accountName: String,
    val formattedBsbAccountNumber: String,
    val textLabel: String? = null,
    val textValue: String? = null,
    val showCanEdit: Boolean = true,
    val cashbackAccount: Boolean = false
) : BaseItem<String, PurchasingWithAccountViewHolder>(TAG) {

    companion object {
        const val TAG = "PurchasingWithAccountItem"
    }

    override fun getId(): Long {
        // The id depends only on the title, so two items with the same title but different account
        // details share one id while still comparing unequal.
        return (TAG + title).hashCode().toLong()
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): PurchasingWithAccountViewHolder {
        return PurchasingWithAccountViewHolder(layoutInflater, parent)
    }

    override fun onBindViewHolder(holder: PurchasingWithAccountViewHolder, itemAdapterListener: ItemAdapterListener) {
        holder.setContent(this, itemAdapterListener)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchasingWithAccountItem) return false
        // Both sides hold TAG as their payload, so this check passes for any two such items and
        // the field checks below decide.
        if (!super.equals(other)) return false

        if (title != other.title) return false
        if (accountName != other.accountName) return false
        if (showCanEdit != other.showCanEdit) return false
        if (formattedBsbAccountNumber != other.formattedBsbAccountNumber) {
            return false
        }
        if (textLabel != other.textLabel) return false
        if (textValue != other.textValue) return false
        if (cashbackAccount != other.cashbackAccount) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from TAG's hash, which is constant, then folds in each field by multiplying by 31
        // and adding; a null optional field adds 0.
        var result = super.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + accountName.hashCode()
        result = 31 * result + showCanEdit.hashCode()
        result = 31 * result + formattedBsbAccountNumber.hashCode()
        result = 31 * result + (textLabel?.hashCode() ?: 0)
        result = 31 * result + (textValue?.hashCode() ?: 0)
        result = 31 * result + cashbackAccount.hashCode()
        return result
    }
}
