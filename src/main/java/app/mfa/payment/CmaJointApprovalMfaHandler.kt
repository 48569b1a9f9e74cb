/*
 * Handles the MFA activity for a CMA joint approval, with submit and getActivityDetails going
 * straight to the joint-approval calls on MfaApi. A decline checks authorisation and completes
 * without data. Only the retry check looks at the DTO, and pending and completed are always false.
 */
package app.mfa.payment

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import app.mfa.repository.MfaApi
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.payment.MfaCmaJointApprovalActivityDetailsWrapperDto
import io.reactivex.Single

class CmaJointApprovalMfaHandler(
    private val repository: MfaApi
) : MfaActivity<MfaCmaJointApprovalActivityDetailsWrapperDto> {

    /**
     * Returned as transactionType.
     */
    private val activityType = "CMA_ACCOUNT_OPENING"

    override fun submit(
        identity: IdentifyMfaNotification,
        intentId: String?
    ): Single<MfaCmaJointApprovalActivityDetailsWrapperDto> {
        return repository.fetchCmaJointApproval(identity, intentId)
    }

    /**
     * The authorisation value is ignored, and any success maps to DenyResponse.Complete.
     */
    override fun declineMfa(
        identity: IdentifyMfaNotification
    ): Single<DenyResponse<MfaCmaJointApprovalActivityDetailsWrapperDto>> =
        repository.isAuthorised(identity).map { DenyResponse.Complete }

    override val transactionType: String get() = activityType

    override fun getActivityDetails(
        activityId: String
    ): Single<MfaDetailsResult<MfaCmaJointApprovalActivityDetailsWrapperDto>> {
        return repository.getCmaJointApprovalDetails(activityId)
    }

    /**
     * Whether a retry is allowed is left to the DTO's own isPendingPega() result.
     */
    override fun isRetryable(t: MfaCmaJointApprovalActivityDetailsWrapperDto) = t.isPendingPega()

    /**
     * The pending and completed checks never read t, so they return false for every DTO.
     */
    override fun isPending(t: MfaCmaJointApprovalActivityDetailsWrapperDto) = false

    override fun isCompleted(t: MfaCmaJointApprovalActivityDetailsWrapperDto) = false
}
