/*
 * Carries one person's JSON record through Gson key mappings: identity, name parts, addresses,
 * ownership shares, roles, birth date and signatory. Every property is nullable and stays null
 * when its key is absent.
 */
package com.valrevan.service.api.bos.model

import com.google.gson.annotations.SerializedName

/**
 * applicantNameOnID maps to the key applicantNameMatchedSuperSetAlgorithm, not to its own name.
 * Ownership figures stay Doubles, and dob stays an unparsed String.
 */
data class PersonsDto(
    @SerializedName("skycId")
    val skycId: String? = null,
    @SerializedName("isPrimary")
    val isPrimary: Boolean? = null,
    @SerializedName("requiresNameMatchConfirmation")
    val requiresNameMatchConfirmation: Boolean? = null,

    @SerializedName("applicantNameMatchedSuperSetAlgorithm")
    val applicantNameOnID: String? = null,

    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("middleName")
    val middleName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,

    @SerializedName("addresses")
    val addresses: List<AddressDetailDto>? = null,
    @SerializedName("ownershipTotal")
    val ownershipTotal: Double? = null,
    @SerializedName("beneficialOwnership")
    val beneficialOwnership: Double? = null,
    @SerializedName("nonBeneficialOwnership")
    val nonBeneficialOwnership: Double? = null,
    @SerializedName("roles")
    val roles: List<String>? = null,
    @SerializedName("dob")
    val dob: String? = null,
    @SerializedName("signatory")
    val signatory: String? = null
)
