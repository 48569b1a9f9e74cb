/*
 * Builds the display items for a joint-account approval activity. It takes the result, or else the
 * details, and shows one of three things: a pending subtitle, key-value rows from the approval
 * response, or a success item pairing the first related party's name with a matched account's BSB
 * and number. It returns an empty list when no branch adds anything.
 */
package app.mfa.items

import android.content.res.Resources
import app.mfa.MfaApprovalView
import app.res2.ResourceIds
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.mfa.view.item.CmaJointSuccessItem
import au.com.valrevan.mfa.view.item.SubtitleLineItem
import com.valrevan.service.api.cmajointapproval.model.CmaJointApprovalDto
import com.valrevan.service.api.mfa.model.payment.CmaJointApprovalResponseDto
import com.valrevan.service.api.mfa.model.payment.MfaCmaJointApprovalActivityDetailsWrapperDto

internal class CmaJointItemBuilder(private val resources: Resources) :
    PaymentTimelineItems<MfaCmaJointApprovalActivityDetailsWrapperDto> {

    override fun buildItems(
        data: DataState<MfaCmaJointApprovalActivityDetailsWrapperDto>,
        actions: MfaApprovalView?,
    ): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()
        // The result is used over the details when both are present. If both are null, every later
        // field is null and the else branch runs.
        val activityDetails = data.result ?: data.details
        val response: CmaJointApprovalResponseDto? =
            activityDetails?.data?.response
        val request: CmaJointApprovalDto? =
            activityDetails?.data?.request


        when {
            // A pending activity yields only the subtitle line.
            activityDetails?.isPendingPega() == true -> {
                this.resources.getString(ResourceIds.mfa_pending_pega_txt).also {
                    items.add(SubtitleLineItem(it))
                }
            }

            else -> {
                val account =
                    data.accountList?.firstOrNull {
                        // When there is no response, the comparison is against null.
                        it.resourceId == response?.resourceId
                    }
                // Response fields take precedence, and the matched account is used only when there
                // is no response.
                if (response != null) {
                    // BSB and account number are each skipped when null, but the fixed
                    // account-type row is always added in this branch.
                    response.bsb?.also {
                        items.add(MfaKeyValueItem("BSB", it))
                    }
                    response.accountNumber?.also {
                        items.add(MfaKeyValueItem("Account Number", it))
                    }
                    "Joint account".also {
                        items.add(MfaKeyValueItem("Account type", it))
                    }
                } else if (account != null) {
                    // Missing values become empty strings before they are formatted into the
                    // resource string.
                    val accountNumber = account.accountNumber.orEmpty()
                    val bsb = account.mBsb.orEmpty()
                    val accountDetails = resources.getString(ResourceIds.account_bsb_number, bsb, accountNumber)
                    // Without a named first related party, no item is added, even with a matched
                    // account.
                    request?.relatedParties?.firstOrNull()?.name?.let {
                        items.add(CmaJointSuccessItem(it, accountDetails))
                    }
                }

            }
        }

        return items
    }

}
