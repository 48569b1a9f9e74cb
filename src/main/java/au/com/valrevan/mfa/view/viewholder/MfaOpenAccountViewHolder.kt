/*
 * Fills a three-row card for a new beneficiary on an open-account item: addressee name, full
 * address and tax-detail status. The tax row appears only when a status is present, and the
 * divider is hidden for the last item in the list.
 */
package au.com.valrevan.mfa.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import au.com.valrevan.chainreaction.keyvalue.KeyValueData
import com.valrevan.service.api.payment.model.BbOpenAccountNewBeneficiary
import com.valrevan.service.api.payment.model.TaxDetailProvided
import app.layout.binding.ThreeRowBinding
import app.res2.ResourceIds

class MfaOpenAccountViewHolder private constructor(
    private val binding: ThreeRowBinding
) : RecyclerView.ViewHolder(binding.root) {

    private fun getStringRes(@StringRes id: Int) = itemView.context.getString(id)

    internal fun setContent(item: BbOpenAccountNewBeneficiary) {
        binding.run {
            // A missing addressee or name shows as an empty value instead of hiding the row.
            btpKeyValueIntroPrice.setContent(
                KeyValueData(
                    title = getStringRes(ResourceIds.addresseeNameLabel),
                    value = item.addressee?.addresseeName.orEmpty()
                )
            )

            btpKeyValueRegularPrice.setContent(
                KeyValueData(
                    title = getStringRes(ResourceIds.addressLabel),
                    value = item.address?.fullAddress.orEmpty()
                )
            )

            // The when covers each TaxDetailProvided case and null, so it yields either a string
            // resource or null. For example, ABN gives taxDetailAbn and null gives no title.
            val taxDetailTitle = when (item.taxDetailProvidedStatus) {
                TaxDetailProvided.TFN -> ResourceIds.taxDetailTfn
                TaxDetailProvided.ABN -> ResourceIds.taxDetailAbn
                TaxDetailProvided.EXEMPTION_REASON -> ResourceIds.taxDetailExemptionReason
                TaxDetailProvided.NO_DETAIL_PROVIDED -> ResourceIds.taxDetailNotProvided
                null -> null
            }

            if (taxDetailTitle != null) {
                btpKeyValueThirdNewRate.setContent(
                    KeyValueData(
                        title = getStringRes(ResourceIds.taxDetailsLabel),
                        value = getStringRes(taxDetailTitle)
                    )
                )
            }

            btpKeyValueThirdNewRate.visibility = (if (item.taxDetailProvidedStatus != null) View.VISIBLE else View.GONE)
            // Hiding the divider on the last item keeps a line from appearing under the final
            // card.
            keyValueDividerTransfer.visibility = if (item.isLast) View.GONE else View.VISIBLE
        }
    }

    constructor(layoutInflater: LayoutInflater, parent: ViewGroup) :
        this(ThreeRowBinding.inflate(layoutInflater, parent, false))
}
