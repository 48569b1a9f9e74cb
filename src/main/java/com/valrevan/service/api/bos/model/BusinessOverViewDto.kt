/*
 * Holds a Gson-parsed business summary: two nested addresses, the entity name and type, and the
 * business and company numbers read from the short JSON keys bn and cn.
 */
package com.valrevan.service.api.bos.model

import com.google.gson.annotations.SerializedName

data class BusinessOverViewDto(
    @SerializedName("principalPlaceOfBusiness")
    val principalPlaceOfBusiness: AddressDetailDto? = null,
    @SerializedName("registeredOffice")
    val registeredOffice: AddressDetailDto? = null,
    @SerializedName("entityName")
    val entityName: String? = null,
    @SerializedName("entityType")
    val entityType: String? = null,
    @SerializedName("bn")
    val businessNumber: String? = null,
    @SerializedName("cn")
    val companyNumber: String? = null
)
