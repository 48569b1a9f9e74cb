/*
 * Holds one account application as a serializable value, with status checks that compare the raw
 * status string against fixed codes.
 */
package au.com.valrevan.repository.accounts.model

import java.io.Serializable

/**
 * Only id, primaryApplicantId, productId, createdDate and timeToLive lack defaults, so every
 * construction must pass them, even if null.
 */
data class AccountApplication(
    val id: String?,
    val isPrimaryApplicant: Boolean = false,
    val primaryApplicantId: String?,
    val macId: String? = null,
    val status: String? = null,
    val pendingStatusDetails: String? = null,
    val productId: String?,
    val productName: String? = null,
    val createdDate: String?,
    val expiryDate: String? = null,
    val createdAccountBsb: String? = null,
    val createdAccountNumber: String? = null,
    val accountType: AccountType? = null,
    val timeToLive: Int?,
    val businessCustomerPendingStatus: String? = null,
    val primaryApplicant: ApplicationApplicant? = null,
    val jointApplicants: List<ApplicationApplicant>? = emptyList(),
    val tdAccountDetails: TDAccountDetails? = null,
) : Serializable {

    fun isPendingApproval() = status == "pending_approval"
    /**
     * True for either pending status; a null status fails every check here.
     */
    fun isPendingApprovalOrEv() =
        status == "pending_approval" || status == "pending_ev"
    fun isPendingECDD() = status == "pending_ecdd"
    fun isPendingEV() = status == "pending_ev"
}
