/*
 * Shows one disbursement from an account closure as rows of key and value: payment type, payee
 * name, BSB and account (only for some payment types), and amount. setContent first maps the
 * settlement clearing system to a display label and a flag for showing the account row, then fills
 * the rows of the inflated ImpactRowsBinding. A divider follows every disbursement except the last
 * one. Missing nested fields come out as empty strings.
 */
package au.com.valrevan.mfa.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.accounts.formatAmount
import app.layout.binding.ImpactRowsBinding
import app.payment2.StringHelper
import app.payment2.orEmpty
import app.res2.ResourceIds
import app.text.DurationFormatter
import au.com.valrevan.chainreaction.keyvalue.KeyValueData
import com.valrevan.service.api.payment.model.BbCloseAccountDisbursements

class MfaCloseAccountViewHolder private constructor(private val binding: ImpactRowsBinding) :
        RecyclerView.ViewHolder(binding.root) {

    constructor(layoutInflater: LayoutInflater, parent: ViewGroup) :
            this(ImpactRowsBinding.inflate(layoutInflater, parent, false))

    internal fun setContent(item: BbCloseAccountDisbursements) {
        // Pair of label and show-account flag: "DE" and "RTGS" give their labels with the account
        // row shown, "CHEQUE" hides it, and any other code is shown as is with the row shown; a
        // null code yields an empty label.
        val disbursementTypePair = when (item.settlementInfo?.clearingSystem) {
            "DE" -> Pair(itemView.context.getString(ResourceIds.disbursementTypeDirectEntryMsg), true)
            "CHEQUE" -> Pair(itemView.context.getString(ResourceIds.disbursementTypeChequeMsg), false)
            "RTGS" -> Pair(itemView.context.getString(ResourceIds.disbursementTypeRTGSMsg), true)
            else -> Pair(item.settlementInfo?.clearingSystem.orEmpty(), true)
        }

        binding.apply {
            btpKeyValueFourth.setContent(KeyValueData(title =
            itemView.context.getString(ResourceIds.paymentTypeLabelMsg), value = disbursementTypePair.first))
            btpKeyValueThird.setContent(KeyValueData(title = itemView.context.getString(ResourceIds.payeeNameLabelMsg),
                    value = item.creditorAccount?.partyName.orEmpty()))
            // Visibility is set on every bind, so a recycled holder never keeps a row from an
            // earlier cheque or non-cheque item.
            btpKeyValueFirst.visibility = if (disbursementTypePair.second) View.VISIBLE else View.GONE
            if (disbursementTypePair.second) {
                // Issuer and identification are joined by StringHelper.joinNonBlank, and a null
                // result becomes an empty string; screen readers get the formatted reading of the
                // joined text.
                val accountNumber = StringHelper.joinNonBlank(
                        item.creditorAccount?.accountIdentificationIssuer, item.creditorAccount?.accountIdentification).orEmpty()
                btpKeyValueFirst.setContent(KeyValueData(title =
                itemView.context.getString(ResourceIds.paymentDetailsBsbAndAccountLabelMsg), value = accountNumber,
                        valueContentDescription = DurationFormatter.formatBsbAccount(accountNumber)))
            }
            // The amount is formatted with formatAmount; a missing amount or value shows as empty.
            btpKeyValueSecond.setContent(KeyValueData(title =
            itemView.context.getString(ResourceIds.paymentAmountLabelMsg),
                    value = item.disbursementAmount?.amount?.formatAmount().orEmpty()))
            // The divider is hidden only after the last disbursement.
            keyValueDividerTransfer.visibility = if (!item.isLast) View.VISIBLE else View.GONE
        }
    }
}
