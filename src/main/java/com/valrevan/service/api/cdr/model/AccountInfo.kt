/*
 * Holds one account's details as Gson maps them from snake_case JSON, with every field nullable
 * and mutable so partial responses still deserialize. The name getter builds a display label,
 * falling back to productName when nickName?.nullIfEmpty() yields null. The predicate methods
 * compare raw status strings against private constants through the nullable-receiver extension
 * equalsIgnoreCaseOrNull.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName

import app.payment2.equalsIgnoreCaseOrNull
import app.payment2.nullIfEmpty

import java.io.Serializable

data class AccountInfo(
    @SerializedName("account_bsb")
    var accountBsb: String? = null,

    @SerializedName("account_id")
    var accountId: String? = null,

    @SerializedName("account_name")
    var accountName: String? = null,

    @SerializedName("account_number")
    var accountNumber: String? = null,

    @SerializedName("method_of_operation")
    var methodOfOperation: String? = null,

    @SerializedName("nick_name")
    var nickName: String? = null,

    @SerializedName("ownership_type")
    var ownershipType: String? = null,

    @SerializedName("product_code")
    var productCode: String? = null,

    @SerializedName("product_name")
    var productName: String? = null,

    @SerializedName("resource_id")
    var resourceId: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("disclosure_option")
    var disclosureOption: String? = null,

    @SerializedName("data_sharing_status")
    var dataSharingStatus: String? = null,

    @SerializedName("account_ownership")
    var accountOwnership: String? = null,

    /** A flag to determine if the account is under secondary user. Its initial value is null. */
    @SerializedName("is_secondary")
    var isSecondary: Boolean? = null
) : Serializable {

    /** The nickname when it is set, otherwise the product name. */
    val name: String?
        get() = nickName?.nullIfEmpty() ?: productName

    /**
     * Compares dataSharingStatus with "ENABLED"; because the extension takes a nullable receiver,
     * an unset status needs no null check here.
     */
    fun isDataSharingStatusEnabled() =
        dataSharingStatus.equalsIgnoreCaseOrNull(DATA_SHARING_STATUS_ENABLED)

    fun isDisclosureOptionNonDisclosure() =
        disclosureOption.equalsIgnoreCaseOrNull(DISCLOSURE_OPTION_NON_DISCLOSURE)

    /**
     * Checks status against STATUS_OPEN rather than an upper-case value like the other two
     * predicates.
     */
    fun isStatusOpen() = status.equalsIgnoreCaseOrNull(STATUS_OPEN)

    companion object {
        private const val DATA_SHARING_STATUS_ENABLED = "ENABLED"

        private const val DISCLOSURE_OPTION_NON_DISCLOSURE = "NON_DISCLOSURE"

        // Mixed case unlike the other constants, so whether "OPEN" matches rests on
        // equalsIgnoreCaseOrNull's comparison.
        private const val STATUS_OPEN = "Open"

        // Public ownership values for callers to compare with accountOwnership; no method in this
        // class reads them.
        const val ACCOUNT_OWNERSHIP_JOINT = "JOINT"
        const val ACCOUNT_OWNERSHIP_SOLE = "SOLE"
    }
}
