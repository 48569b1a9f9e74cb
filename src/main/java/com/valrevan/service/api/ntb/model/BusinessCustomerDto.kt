/*
 * Gson model of a business customer with plain values, nested AML, TFN and address DTOs, and
 * flags; every property is nullable and defaults to null, so any subset of keys can be present.
 */
package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.user.model.profile.AddressDto

data class BusinessCustomerDto(
    @SerializedName("abn")
    val abn: String? = null,

    @SerializedName("industry_type")
    val industryType: String? = null,

    @SerializedName("business_activity")
    val businessActivity: String? = null,

    @SerializedName("business_activity_search_function")
    val businessActivitySearchFunction: String? = null,

    @SerializedName("aml_details")
    val amlDetails: AmlDetailsDto? = null,

    @SerializedName("tfn_details")
    val tfnDetails: TfnDetailsDto? = null,

    @SerializedName("other_tax_resident")
    val otherTaxResident: Boolean? = null,

    @SerializedName("reuse_residential_address")
    val reuseResidentialAddress: Boolean? = null,

    @SerializedName("principal_place_of_business")
    val principalPlaceOfBusiness: AddressDto? = null,

    @SerializedName("asic_data_match")
    val isAsicDataConfirmed: Boolean? = null
)
