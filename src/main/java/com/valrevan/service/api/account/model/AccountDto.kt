/*
 * Describes one account as a mutable, Gson-mapped model. Each property reads the JSON key named in
 * its @SerializedName, and nested objects map to their own Dto types. Most fields default to null,
 * so absent keys leave them unset. Because the class is open, it can be extended with more fields.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto
import com.valrevan.service.api.card.model.CardDetailsDto

open class AccountDto : Dto() {
    @SerializedName("accessLevel")
    var accessLevel: String? = null

    @SerializedName("accountNumber")
    var accountNumber: String? = null

    /**
     * The JSON key is "bsbCode" although the property is bsb; renaming the property leaves the key
     * unchanged.
     */
    @SerializedName("bsbCode")
    var bsb: String? = null

    @SerializedName("coreVersionTrackingId")
    var coreVersionTrackingId: String? = null

    /**
     * Reads the "meta" key, not a key named after the property.
     */
    @SerializedName("meta")
    var groupPositionDto: GroupPositionDto? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("product")
    var productDto: ProductDto? = null

    @SerializedName("position")
    var positionDto: PositionDto? = null

    @SerializedName("token")
    var token: String? = null

    @SerializedName("role")
    var role: String? = null

    @SerializedName("accountType")
    var accountType: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("openDate")
    var openDate: String? = null

    @SerializedName("signatureType")
    var signatureType: String? = null

    /**
     * Maps the underscore-prefixed "_source" key.
     */
    @SerializedName("_source")
    var source: String? = null

    @SerializedName("nickname")
    var nickname: String? = null

    @SerializedName("accountShortName")
    var accountShortName: String? = null

    @SerializedName("rewards")
    var rewardsDto: RewardsDto? = null

    @SerializedName("encryptedId")
    var encryptedId: String? = null

    @SerializedName("subCategory")
    var subCategory: String? = null

    /**
     * Kept apart from openDate: both are held as raw strings, and nothing here links or parses
     * them.
     */
    @SerializedName("accountOpenedDate")
    var accountOpenedDate: String? = null

    @SerializedName("flags")
    var accountFlagsDto: AccountFlagsDto? = null

    @SerializedName("permissions")
    var permissionsDto: PermissionsDto? = null

    @SerializedName("cardDetails")
    var cardDetailsDto: CardDetailsDto? = null

    @SerializedName("nominatedAccounts")
    var nominatedAccountsDtoList: List<NominatedAccountDto>? = null

    @SerializedName("term")
    var term: TermDto? = null

    @SerializedName("relatedParties")
    var relatedPartyDtoList: List<RelatedPartyDto>? = null

    @SerializedName("className")
    var className: String? = null

    @SerializedName("permissionsDenialReason")
    var permissionsDenialReason: String? = null

    @SerializedName("billerCode")
    var billerCode: String? = null

    @SerializedName("loanDetails")
    var loanDetails: LoanDetailsDto? = null

    /**
     * Unlike its neighbours, this field is non-null with an initial value, so it keeps that value
     * when the key is missing from the JSON.
     */
    @SerializedName("resourceId")
    var resourceId: String = ""

    /**
     * Defaults to false, so a missing key reads as not provided.
     */
    @SerializedName("tfnAbnProvided")
    var tfnAbnProvided: Boolean = false

    @SerializedName("borrowers")
    var borrowers: List<BorrowerDto>? = null

    /**
     * Distinct from status; the class sets neither from the other.
     */
    @SerializedName("accountStatus")
    var accountStatus: String? = null

    @SerializedName("accountStatusDescription")
    var accountStatusDescription: String? = null

    /**
     * The constant names do not echo their values (for example, SOURCE_SAP is "core"), so match on
     * the value rather than the name.
     */
    companion object {
        const val SOURCE_CARDS = "cards"
        const val SOURCE_CASH = "cash"
        const val SOURCE_SAP = "core"
        const val SOURCE_LINX = "mortgages"
    }
}
