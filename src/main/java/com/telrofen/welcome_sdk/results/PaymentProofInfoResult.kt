package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The details of a fetched payment proof, in the order its server response holds them. */
@Keep
data class PaymentProofInfoResult(
    val number: String?,
    val issuer: String?,
    val date: String?,
    val amount: String?,
    val currency: String?,
    val status: String?,
    val reference: String?,
    val payer: String?,
    val payee: String?,
    val bank: String?,
    val fileName: String?,
    val mimeType: String?,
    val url: String?,
)
