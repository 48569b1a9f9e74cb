/*
 * Gson model of one listed person, nesting an AddressDto and a TfnDetailsDto beside plain name,
 * contact and birth-date strings.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.user.model.profile.AddressDto

/**
 * The birth date is a raw string, and otherTaxResident is a boxed Boolean so a missing key reads
 * as null rather than false; unlike its sibling models, this class does not implement
 * Serializable.
 */
data class BeneficialOwnerTypeDto(
    @SerializedName("first_name")
    val firstName: String? = null,

    @SerializedName("middle_name")
    val middleName: String? = null,

    @SerializedName("last_name")
    val lastName: String? = null,

    @SerializedName("date_of_birth")
    val dob: String? = null,

    @SerializedName("residential_address")
    val residentialAddress: AddressDto? = null,

    @SerializedName("email_address")
    val email: String? = null,

    @SerializedName("mobile_number")
    val mobile: String? = null,

    @SerializedName("other_tax_resident")
    val otherTaxResident: Boolean? = null,

    @SerializedName("tfn_details")
    val tfnDetails: TfnDetailsDto? = null
)
