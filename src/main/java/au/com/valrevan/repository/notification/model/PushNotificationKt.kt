/*
 * Classifies a notification by its category string, decides whether it has enough identifiers to
 * open a detail screen, parses its creation time, and pulls purchase amount, vendor and time out
 * of the message text. All category checks are plain string equality, so a null or unknown
 * category matches none of them. The predicate form of isPurchase depends on
 * extractPurchaseMetaData, which itself starts from the plain isPurchase check. JvmName makes Java
 * callers see these functions on a class named PushNotificationKt.
 */
@file:JvmName("PushNotificationKt")

package au.com.valrevan.repository.notification.model

import au.com.valrevan.utils.parseDate
import au.com.valrevan.utils.DateTimeUtils
import au.com.valrevan.utils.DateUtils2
import com.valrevan.service.api.consents.model.toConsentType
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

/**
 * Six categories qualify. Transfers, internal transfers, declines and a null category fall to the
 * else branch and return false.
 */
fun PushNotification.canForwardToTransactionDetails() = when (this.category) {
    PushNotification.TYPE_WITHDRAWAL,
    PushNotification.TYPE_PURCHASE,
    PushNotification.TYPE_REFUND,
    PushNotification.TYPE_BPAY,
    PushNotification.TYPE_FEE_REBATE,
    PushNotification.TYPE_DEPOSIT -> true
    else -> false
}

fun PushNotification.canForwardToManageCard(): Boolean {
    if (category != PushNotification.TYPE_GO_MANAGE_CARD) {
        return false
    } else {
        // A non-empty resourceId is enough on its own. Without one, both bsb and sapAccountNumber
        // must be non-empty, so a null resourceId with bsb set and an empty sapAccountNumber gives
        // false.
        if (resourceId.isNullOrEmpty()) {
            if (bsb.isNullOrEmpty()) return false
            if (sapAccountNumber.isNullOrEmpty()) return false
        }
    }
    return true
}

fun PushNotification.canForwardToConsentDetails(): Boolean {
    if (category != PushNotification.TYPE_GO_CONSENT_DETAILS) {
        return false
    } else {
        if (consentId.isNullOrEmpty()) return false
        // A null consentType short-circuits to null, and so does a value that toConsentType cannot
        // map; either case gives false.
        if (consentType?.toConsentType() == null) return false
    }
    return true
}

fun PushNotification.getDate(): Date {
    return try {
        DateTimeUtils.parseDate(
            created,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            DateUtils2.utcTimeZone
        )
    } catch (e: Exception) {
        // Any parse failure falls back to the current time, so this never throws but an
        // unparseable created value looks brand new.
        Calendar.getInstance().time
    }
}

fun PushNotification.isGiftCard(): Boolean {
    return PushNotification.TYPE_E_GIFT_CARD == category
        || PushNotification.TYPE_E_GIFT_CARD_PURCHASE == category
        || PushNotification.TYPE_E_GIFT_CARD_REDEMPTION == category
}

fun PushNotification.isDecline(): Boolean {
    return category == PushNotification.TYPE_DECLINES
}

fun PushNotification.isPurchase(): Boolean {
    return category == PushNotification.TYPE_PURCHASE
}

/**
 * A non-purchase category and an unparseable message both give null metadata, so the predicate is
 * never called and the result is false.
 */
fun PushNotification.isPurchase(matches: (purchase: PurchaseMetaData) -> Boolean): Boolean {
    val meta = this.extractPurchaseMetaData()
    return if (meta != null) {
        matches(meta)
    } else {
        false
    }
}

fun PushNotification.extractPurchaseMetaData(): PurchaseMetaData? {
    try {
        if (isPurchase()) {
            // Extract the purchase amount.
            val fromIndex: Int = message.indexOf("$", 0) + 1
            val toIndex: Int = message.indexOf(" ", fromIndex)
            val amount =
                BigDecimal(message.substring(fromIndex, toIndex).trim().replace(",", ""))

            // Now, we extract the description.
            val fromIndexDescription: Int = message.indexOf("spent at", 0) + 8
            val toIndexDescription: Int = message.indexOf("on your", 0)
            val description = message.substring(fromIndexDescription, toIndexDescription).trim()

            // And extract the date from the notification meta.
            val calendar: Calendar? = created?.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            // A created value that cannot be parsed into a Calendar ends the extraction with null
            // rather than an invalid time.
            val date = calendar?.time ?: return null

            // timePurchase is epoch milliseconds taken from the parsed Date.
            return PurchaseMetaData(
                amount = amount,
                vendor = description,
                timePurchase = date.time
            )
        }
    } catch (e: Exception) {
        // A message that can't be parsed yields null.
    }

    // Reached for every non-purchase category and after any exception thrown during extraction.
    return null
}
