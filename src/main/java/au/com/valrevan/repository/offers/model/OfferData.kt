/*
 * Holds the state of a product-offer flow as one immutable, serializable value: the offer list,
 * the focused and selected offers, preselected IDs, tax-file-number data for the user and a joint
 * holder, account choices, the new account's status and outcome flags. The nested types carry each
 * of these parts.
 */
package au.com.valrevan.repository.offers.model

import au.com.valrevan.repository.accounts.model.Account
import java.io.Serializable

/**
 * Every property defaults to null, so OfferData() is a valid empty state. The Boolean? flags can
 * tell unset (null) apart from false.
 */
data class OfferData(
    val productOffersListModel: ProductOfferListModel? = null,
    val focusedOffer: ProductOffer? = null,
    val selectedOffer: ProductOffer? = null,
    val preselectedProductId: String? = null,
    val preselectedMortgageAccountResourceId: String? = null,
    val userTfn: TfnData? = null,
    val jointTfn: TfnData? = null,
    val accountData: AccountData? = null,
    val newAccountStatus: AccountStatus? = null,
    val statusSuccess: Boolean? = null,
    val statusFailed: Boolean? = null,
    val statusAccepted: Boolean? = null,
    val statusPendingApproval: Boolean? = null,
    val offerCreationAttempted : Boolean? = null,
) : Serializable {
    /**
     * The four Booleans are required, but userInput is optional, so capability flags can exist
     * before the user enters anything.
     */
    data class TfnData(
        val supplied: Boolean,
        val canEdit: Boolean,
        val canInputTfnNumber: Boolean,
        val canChooseNoTfnDetails: Boolean,
        val userInput: TfnUserInput? = null
    ) : Serializable

    /**
     * All fields have defaults, so an empty input records neither a TFN nor an exemption.
     */
    data class TfnUserInput(
        val noDetails: Boolean = false,
        val tfn: String? = null,
        val exemption: Int? = null
    ) : Serializable

    /**
     * The two multiple-account flags default to false when not given.
     */
    data class AccountData(
        val isSingleAccount: Boolean,
        val needsCloneAccount: Boolean,
        val needsJointAccountHolder: Boolean,
        val defaultSingleAccount: Account? = null,
        val defaultJointAccount: Account? = null,
        val cloneAccount: Account? = null,
        val canOpenSingleAccount: Boolean,
        val canOpenJointAccount: Boolean,
        val areMultipleSingleAccounts: Boolean = false,
        val areMultipleJointAccounts: Boolean = false,
        val jointHolder: JointAccountHolder? = null
    ) : Serializable

    /**
     * status is the only required field. isNtb defaults to false.
     */
    data class AccountStatus(
        val status: String,
        val accountNumber: String? = null,
        val accountName: String? = null,
        val productId: String? = null,
        val productName: String? = null,
        val resourceId: String? = null,
        val channelId: String? = null,
        val bsb: String? = null,
        val expiryInDays: Int? = null,
        val isNtb: Boolean = false
    ) : Serializable

    /**
     * Compile-time Int constants, reachable as OfferData.TAX_EXEMPTION_OTHER and so on.
     */
    companion object {
        const val TAX_EXEMPTION_SOCIAL_SECURITY_OR_VET_PENSION = 0
        const val TAX_EXEMPTION_OTHER = 1
    }
}
