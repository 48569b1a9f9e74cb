/*
 * Holds one consent record mapped from JSON with Gson and derives display text from it. Dates stay
 * raw strings until a getter converts them with toDate and formats them as dd MMM yyyy. Status
 * texts combine those date strings with the status name. Each derived value is recomputed on every
 * read.
 */
package com.valrevan.service.api.consents.model

import au.com.valrevan.utils.formatToDuration
import app.payment2.titleCaseOrOriginal
import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.cdr.model.toDate
import java.util.Date

data class ConsentDto(
    @SerializedName("consentId")
    val consentId: String?,
    @SerializedName("consentStatus")
    val consentStatus: ConsentStatus?,
    @SerializedName("consentStartDate")
    val consentStartDate: String?,
    @SerializedName("consentCreationDate")
    val consentCreationDate: String?,
    @SerializedName("consentEndDate")
    val consentEndDate: String?,
    @SerializedName("endDatePresentFlag")
    val endDatePresentFlag: Boolean = false,
    @SerializedName("consentRevocationDate")
    val consentRevocationDate: String?,
    @SerializedName("softwareProductId")
    val softwareProductId: String?,
    @SerializedName("softwareProductName")
    val softwareProductName: String?,
    @SerializedName("logoURI")
    val logoURI: String?,
    @SerializedName("consentType")
    val consentType: ConsentType?,
    @SerializedName("consentCreatorFlag")
    val consentCreatorFlag: Boolean = false,
    @SerializedName("grantorMac")
    val grantorMac: String?,
    @SerializedName("granteeKey")
    val granteeKey: String?,
    @SerializedName("granteeKeyType")
    val granteeKeyType: GranteeKeyType?,
    @SerializedName("grantorName")
    val grantorName: String?,
    @SerializedName("scopes")
    val scopes: List<ConsentScope>?,
    @SerializedName("resourceInfo")
    val resourceInfo: ConsentResourceInfo?,
    @SerializedName("facilityInfo")
    val facilityInfo: List<ConsentFacilityInfo>?,
) {
    // A revoked consent ends at its revocation date, any other at its end date.
    private val endDate: Date? get() =
        (if (consentStatus == ConsentStatus.REVOKED) consentRevocationDate else consentEndDate)?.toDate()

    /**
     * Empty when the status is null, so a status text never begins with the word null.
     */
    private val statusForDisplay: String get() =
        consentStatus?.name?.titleCaseOrOriginal() ?: ""

    /**
     * Only a null status gives an empty result; with a status but no usable dates this still
     * returns " - ".
     */
    val dataSharingPeriod: String get() = if (consentStatus != null) {
        "$startDateForDisplay - $endDateForDisplay"
    } else {
        ""
    }

    /**
     * Both display dates use the same pattern, so period texts read consistently.
     */
    val endDateForDisplay: String get() = endDate?.formatToDuration("dd MMM yyyy") ?: ""

    val startDateForDisplay: String get() = consentStartDate?.toDate()?.formatToDuration("dd MMM yyyy") ?: ""

    /**
     * Builds a one-line summary per status; any other status, including null, gives an empty
     * string.
     */
    val statusDatePeriod: String get() = when (consentStatus) {
        // ESI consents show only a start date, as in "Since 01 Mar 2024"; other active consents
        // show a start and end range.
        ConsentStatus.ACTIVE ->
            if (consentType == ConsentType.ESI) {
                "Since $startDateForDisplay"
            } else {
                "$startDateForDisplay to $endDateForDisplay"
            }
        // For a revoked consent the date shown is its revocation date, because endDate switches on
        // status.
        ConsentStatus.REVOKED, ConsentStatus.EXPIRED -> "$statusForDisplay on $endDateForDisplay"
        else -> ""
    }

    /**
     * A null status returns false.
     */
    fun isStatusRevokedOrExpired(): Boolean {
        return listOf(ConsentStatus.REVOKED, ConsentStatus.EXPIRED).contains(consentStatus)
    }
}
