package au.com.valrevan.mfa.view.viewholder

import app.text.DurationFormatter
import amounts.formatAmount
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import au.com.valrevan.chainreaction.keyvalue.KeyValueData
import com.valrevan.service.api.payment.model.BbTdPartialWithdrawalDisbursements
import app.layout.binding.FourRowBinding
import formatting.joinNonBlank
import formatting.orEmpty
import app.res2.ResourceIds

class MfaTdPartialWithdrawalViewHolder private constructor(
    private val binding: FourRowBinding
) : RecyclerView.ViewHolder(binding.root) {

    private fun getStringRes(@StringRes id: Int) = itemView.context.getString(id)

    internal fun setContent(item: BbTdPartialWithdrawalDisbursements) {
        binding.run {
            // The second value decides whether the account row is shown. Cheques hide it. Any
            // other code, including an unknown or null one, shows it and uses the raw code, or
            // empty text, as the label.
            val settlementLabel = when (item.settlementInfo?.clearingSystem) {
                "DE" -> Pair(getStringRes(ResourceIds.clearingSystemDirectEntry), true)/**Direct Entry*/
                "CHEQUE" -> Pair(getStringRes(ResourceIds.clearingSystemCheque), false)/** Cheque */
                "RTGS" -> Pair(getStringRes(ResourceIds.clearingSystemRtgs), true)/** Real Time Gross Settlement*/
                else -> Pair(item.settlementInfo?.clearingSystem.orEmpty(), true)
            }

            rowFour.setContent(
                KeyValueData(
                    label = getStringRes(ResourceIds.settlementMethodLabel),
                    content = settlementLabel.first
                )
            )

            rowThree.setContent(
                KeyValueData(
                    label = getStringRes(ResourceIds.accountNameLabel),
                    content = item.creditorAccount?.partyName.orEmpty()
                )
            )

            // Visibility is set on every bind because holders are reused. A hidden row may keep
            // stale content but is never seen.
            partialWithdrawalDistributionAccount.visibility = if (settlementLabel.second) View.VISIBLE else View.GONE

            // Account details are only filled in when the row is visible.
            if (settlementLabel.second) {
                val bsbAndAccountNumber = joinNonBlank(
                    item.creditorAccount?.accountIdentificationIssuer, item.creditorAccount?.accountIdentification
                ).orEmpty()
                partialWithdrawalDistributionAccount.setContent(
                    KeyValueData(
                        label = getStringRes(ResourceIds.accountNumberLabel),
                        content = bsbAndAccountNumber,
                        contentContentDescription = DurationFormatter.instance.formatBsbAccount(bsbAndAccountNumber)
                    )
                )
            }

            // A missing disbursement amount at either level leaves the amount row with empty text.
            val amount = item.disbursementAmount?.amount?.formatAmount()

            rowTwo.setContent(
                KeyValueData(
                    label = getStringRes(ResourceIds.amountLabel),
                    content = amount.orEmpty()
                )
            )

            // The last disbursement has no separator under it.
            partialWithdrawalDistributionSeparator.visibility = if (item.isLast) View.GONE else View.VISIBLE
        }
    }

    constructor(layoutInflater: LayoutInflater, parent: ViewGroup) :
        this(FourRowBinding.inflate(layoutInflater, parent, false))
}
