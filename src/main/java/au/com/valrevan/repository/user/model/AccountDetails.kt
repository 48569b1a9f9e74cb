/*
 * Mutable, serializable record of one account's details. Only the two ids must be given, and every
 * other field defaults to null or false, so readers must handle absent values.
 */
package au.com.valrevan.repository.user.model

import java.io.Serializable

data class AccountDetails(
    var accountId: String,
    var channelAccountId: String,
    var role: String? = null,
    var source: String? = null,
    var status: String? = null,
    var productName: String? = null,
    var productCode: String? = null,
    var bsb: String? = null,
    var accountNumber: String? = null,
    var address: Address? = null,
    var maskedCardNumber: String? = null,
    var email: String? = null,
    var isFacility: Boolean = false,
    var isEmailReadOnly: Boolean? = null,

    /**
     * Whether the current email is taken from the customer profile
     */
    var isProfileEmail: Boolean? = null,
    var isMailingAddressReadOnly: Boolean? = null,
    var isContactDetailsFromOmniChannel: Boolean = false
) : Serializable {
    companion object {
        /**
         * Same text as the last fallback in getFriendlyName.
         */
        const val PRODUCT_NAME_INEXISTANT = "Unknown product"
    }
}
