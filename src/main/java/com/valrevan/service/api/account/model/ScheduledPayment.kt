/*
 * Holds one scheduled payment as Gson maps it from API JSON. This includes payee and account
 * details, biller fields, its schedule, optional metadata, attachments and authorization. Every
 * property is nullable and defaults to null, so a key missing from the JSON leaves that property
 * null.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.payment.model.AuthorizationDto
import com.valrevan.service.api.payment.model.PaymentScheduleDto
import com.valrevan.service.api.transaction.model.AttachmentDto
import java.io.Serializable
import java.math.BigDecimal

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * amount is the only var, and data-class equals and hashCode read it. Changing amount after the
 * instance is used as a hash-map key or set element therefore breaks lookups. Java serialization
 * also needs each nested DTO held here to be serializable.
 */
data class ScheduledPayment(
    @SerializedName("paymentDate") val paymentDate: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("toAccountId") val toAccountId: String? = null,
    @SerializedName("toAccountName") val toAccountName: String? = null,
    @SerializedName("bsbCode") val bsbCode: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("isJoint") val isJoint: Boolean? = null,
    @SerializedName("toAccountNumber") val toAccountNumber: String? = null,
    @SerializedName("meta") val meta: ScheduledPaymentMeta? = null,
    @SerializedName("fromAccountId") val fromAccountId: String? = null,
    @SerializedName("schedule") val schedule: PaymentScheduleDto? = null,
    @SerializedName("paymentType") val paymentType: String? = null,
    @SerializedName("_checksum") val checksum: String? = null,
    @SerializedName("scheduleType") val scheduleType: String? = null,
    @SerializedName("indexDate") val indexDate: String? = null,
    @SerializedName("billerCode") val billerCode: String? = null,
    @SerializedName("billerShortName") val billerShortName: String? = null,
    @SerializedName("referenceNumber") val referenceNumber: String? = null,
    @SerializedName("alreadyAuthedByUser") val alreadyAuthedByUser: Boolean? = null,
    @SerializedName("attachments") val attachments: List<AttachmentDto>? = null,
    @SerializedName("authorization") val authorization: AuthorizationDto? = null,
    @SerializedName("amount") var amount: BigDecimal? = null
): Serializable
