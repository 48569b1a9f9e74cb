/*
 * Provides the approval-screen texts for a joint approval of a CMA account. The title names the
 * initiator when both of their names are known. Every other text is a fixed resource.
 */
package app.mfa.text

import android.content.Context
import app.res2.R
import com.valrevan.service.api.mfa.model.payment.MfaCmaJointApprovalActivityDetailsWrapperDto

class CmaJointApprovalText(override val context: Context) : MfaMessages<MfaCmaJointApprovalActivityDetailsWrapperDto> {
    override fun getTitle(data: MfaCmaJointApprovalActivityDetailsWrapperDto?): String {
        // The first and last names are both read from the initiator nested inside the wrapper's
        // data. A null wrapper, data or initiator makes both names null.
        val initiatorFirstName = data?.data?.initiator?.firstName
        val initiatorLastName = data?.data?.initiator?.lastName
        val productType = resources.getString(R.string.mfa_title_cma)

        return when {
            // If either name is missing, the title uses the generic product template filled with
            // the CMA product title, so a half-known name is never shown.
            initiatorFirstName == null || initiatorLastName == null -> {
                resources.getString(
                    R.string.mfa_title_generic_product,
                    resources.getString(R.string.mfa_title_cma)
                )
            }
            else -> {
                // The full name is built as the first name, a space, then the last name. For
                // example, "Ann" and "Lee" become "Ann Lee", which is passed with the product
                // title into the initiator template.
                resources.getString(
                    R.string.mfa_title_cma_initiator,
                    "$initiatorFirstName $initiatorLastName",
                    productType
                )
            }
        }
    }

    /**
     * The approve action on this screen is labelled as opening the account, not with the default
     * approve text.
     */
    override fun getApproveLabel(data: MfaCmaJointApprovalActivityDetailsWrapperDto?): String = resources.getString(R.string.mfa_cta_open_account)
    override fun getApprovedMessage(data: MfaCmaJointApprovalActivityDetailsWrapperDto?, local: MfaCmaJointApprovalActivityDetailsWrapperDto?): String = resources.getString(R.string.mfa_success_cma_joint_approver)

    override fun getDenyLabel(data: MfaCmaJointApprovalActivityDetailsWrapperDto?): String = resources.getString(R.string.mfa_cta_decline_account)
    override fun getDeclineText(data: MfaCmaJointApprovalActivityDetailsWrapperDto?): String = resources.getString(R.string.mfa_decline_header_cma)
}
