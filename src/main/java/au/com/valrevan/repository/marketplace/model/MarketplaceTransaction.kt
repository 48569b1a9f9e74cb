/*
 * Holds one marketplace purchase as an immutable value, with its supplier, paid and actual
 * amounts, an optional gift card link and the cashback account fields.
 */
package au.com.valrevan.repository.marketplace.model

import java.io.Serializable

/**
 * Serializable lets a whole record be passed where Java serialization is used. When details is
 * set, it must be serializable too or writing fails. Details defaults to null, so callers may
 * leave it out.
 */
data class MarketplaceTransaction(
    val id: String,
    val type: String,
    val accountId: String?,
    val accountName: String?,
    val accountNumber: String?,
    val supplierName: String,
    val supplierCode: String,
    val productThumbnailUrl: String,
    val date: String,
    val orderRefNum: String,
    val giftCardUrl: String?,
    val paidValue: Double,
    val actualValue: Double,
    val isCashback: Boolean,
    val cashbackAccountName: String?,
    val cashbackAccountNumber: String?,
    val cashbackAccountBsb: String?,
    val archived: Boolean,
    val details: Details? = null
) : Serializable
