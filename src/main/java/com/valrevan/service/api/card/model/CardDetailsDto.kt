/*
 * Describes one card: its id, embossed name, number, resource id, status and activation texts, and
 * its block, expiry and PIN-change flags.
 */
package com.valrevan.service.api.card.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

/**
 * Most properties are var and can be reassigned after parsing, but isCustomerBlocked,
 * overrideActivationStatus and isCardExpired are val; in the constructor every Boolean defaults to
 * false and every String to null.
 */
class CardDetailsDto(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("embossedName")
    var embossedName: String? = null,
    @SerializedName("statusDescription")
    var statusDescription: String? = null,
    @SerializedName("activationStatus")
    var activationStatus: String? = null,
    @SerializedName("canChangePin")
    var canChangePin: Boolean = false,
    @SerializedName("edr")
    var edr: String? = null,
    @SerializedName("cardNumber")
    var cardNumber: String? = null,
    @SerializedName("resourceId")
    var resourceId: String? = null,
    @SerializedName("isTemporarilyBlocked")
    var isTemporarilyBlocked: Boolean = false,
    @SerializedName("isCustomerBlocked")
    val isCustomerBlocked: Boolean = false,
    @SerializedName("overrideActivationStatus")
    val overrideActivationStatus: String? = null,
    @SerializedName("isCardExpired")
    val isCardExpired: Boolean = false
) : Dto()
