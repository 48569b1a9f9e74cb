/*
 * Named KYC attribute whose value may carry employment details; both parts are nullable and
 * Serializable.
 */
package com.valrevan.service.api.user.model.profile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class KycAttribute(@SerializedName("attributeName") val attributeName: String?,
                        @SerializedName("attributeValue") val attributeValue: AttributeValue?): Serializable
