/*
 * Fills a four-row card for one term-deposit partial-withdrawal disbursement: settlement method,
 * account name, BSB/account number and amount. The clearing-system code decides both the
 * settlement label and whether the account-number row is shown. A cheque hides that row, and every
 * other code shows it.
 */
package au.com.valrevan.mfa.view.viewholder

import app.text.DurationFormatter
import app.accounts.formatAmount
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import au.com.valrevan.chainreaction.keyvalue.KeyValueData
import com.valrevan.service.api.payment.model.BbTdPartialWithdrawalDisbursements
import app.layout.binding.FourRowBinding
import app.payment2.StringHelper.joinNonBlank
import app.payment2.orEmpty
import app.res2.ResourceIds

class MfaTdPartialWithdrawalViewHolder private constructor(
    private val binding: FourRowBinding
) : RecyclerView.ViewHolder(binding.root) {

    private fun getStringRes(@StringRes id: Int) = itemView.context.getString(id)

    internal fun setContent(item: BbTdPartialWithdrawalDisbursements) {
        binding.run {
            // The pair holds the display label and whether to show the account-number row.
            // "CHEQUE" gives (cheque label, false), so the row is hidden. An unknown code like
            // "XYZ" gives ("XYZ", true), and a null settlement gives ("", true).
            val settlementLabel = when (item.settlementInfo?.clearingSystem) {
                "DE" -> Pair(getStringRes(ResourceIds.clearingSystemDirectEntry), true)/**Direct Entry*/
                "CHEQUE" -> Pair(getStringRes(ResourceIds.clearingSystemCheque), false)/** Cheque */
                "RTGS" -> Pair(getStringRes(ResourceIds.clearingSystemRtgs), true)/** Real Time Gross Settlement*/
                else -> Pair(item.settlementInfo?.clearingSystem.orEmpty(), true)
            }

            btpKeyValueFourth.setContent(
                KeyValueData(
                    title = getStringRes(ResourceIds.settlementMethodLabel),
                    value = settlementLabel.first
                )
            )

            btpKeyValueThird.setContent(
                KeyValueData(
                    title = getStringRes(ResourceIds.accountNameLabel),
                    value = item.creditorAccount?.partyName.orEmpty()
                )
            )

            // Visibility is set on every bind, so a reused holder never keeps an earlier state.
            btpKeyValueFirst.visibility = if (settlementLabel.second) View.VISIBLE else View.GONE

            // The content is filled only when the row is visible, because a cheque has no account
            // to show.
            if (settlementLabel.second) {
                // Issuer and identification are passed together to joinNonBlank, which builds the
                // single value shown in this row.
                val bsbAndAccountNumber = joinNonBlank(
                    item.creditorAccount?.accountIdentificationIssuer, item.creditorAccount?.accountIdentification
                ).orEmpty()
                btpKeyValueFirst.setContent(
                    KeyValueData(
                        title = getStringRes(ResourceIds.accountNumberLabel),
                        value = bsbAndAccountNumber,
                        valueContentDescription = DurationFormatter.formatBsbAccount(bsbAndAccountNumber)
                    )
                )
            }

            // A missing disbursement amount or amount value shows as an empty string.
            val amount = item.disbursementAmount?.amount?.formatAmount()

            btpKeyValueSecond.setContent(
                KeyValueData(
                    title = getStringRes(ResourceIds.amountLabel),
                    value = amount.orEmpty()
                )
            )

            // The divider is hidden for the last item in the list.
            keyValueDividerTransfer.visibility = if (item.isLast) View.GONE else View.VISIBLE
        }
    }

    constructor(layoutInflater: LayoutInflater, parent: ViewGroup) :
        this(FourRowBinding.inflate(layoutInflater, parent, false))
}
