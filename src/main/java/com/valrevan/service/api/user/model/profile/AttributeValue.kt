/*
 * Serializable holder for optional employment details inside a KYC attribute value.
 */
package com.valrevan.service.api.user.model.profile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AttributeValue(@SerializedName("employmentDetails") val employmentDetails: EmploymentDetails?): Serializable
