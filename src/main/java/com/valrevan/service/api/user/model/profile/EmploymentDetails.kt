/*
 * Optional employment status and occupation strings; Serializable so containing KYC attribute
 * objects can be serialized.
 */
package com.valrevan.service.api.user.model.profile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EmploymentDetails(@SerializedName("employmentStatus") val employmentStatus: String?,
                             @SerializedName("occupation") val occupation: String?): Serializable
