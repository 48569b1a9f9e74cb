/*
 * Holds one push notification as received, with a few required fields (id, message, created, read
 * flag) and many optional ones. Every field is immutable. Because the class implements
 * Serializable, instances can be written with Java serialization. The companion object defines the
 * string values that the category checks below compare against. It also defines a source-only
 * annotation that lets lint restrict annotated strings to those values.
 */
package au.com.valrevan.repository.notification.model

import androidx.annotation.StringDef
import java.io.Serializable

/**
 * The nullable fields category, accountNumber and notificationType have no default, so every
 * caller must pass them, even as null. The generated equals compares all fields, including isRead.
 */
data class PushNotification(
    val notificationId: String,
    val mac: String? = null,
    val businessChannel: String? = null,
    val category: String?,
    val channel: String? = null,
    val title: String? = null,
    val message: String,
    val created: String,
    val medium: String? = null,
    val resourceId: String? = null,
    val bsb: String? = null,
    val sapAccountNumber: String? = null,
    val accountNumber: String?,
    val hrefId: String? = null,
    val accountType: String? = null,
    val consentType: String? = null,
    val consentId: String? = null,
    val notificationType: String?,
    val url: String? = null,
    val vrrRepriceId: String? = null,
    val alertId: String? = null,
    val isRead: Boolean
) : Serializable {

    companion object {

        /**
         * Matching uses these exact lowercase strings, so a name and its value can differ, as with
         * TYPE_KYC_OCCUPATION holding "kyc_refresh". Renaming a constant is safe, but changing its
         * value changes what matches.
         */
        const val TYPE_DEPOSIT = "deposit"
        const val TYPE_WITHDRAWAL = "withdrawal"
        const val TYPE_DECLINES = "decline"
        const val TYPE_REFUND = "refund"
        const val TYPE_TRANSFER = "transfer"
        const val TYPE_INTERNAL_TRANSFER = "internal_transfer"
        const val TYPE_BPAY = "bpay"
        const val TYPE_PARTNER = "partner_connection"
        const val TYPE_FEE_REBATE = "fee_rebate"
        const val TYPE_KYC_OCCUPATION = "kyc_refresh"
        const val TYPE_PURCHASE = "purchase"
        const val TYPE_GO_ALERTS = "go_alerts"
        const val TYPE_GO_MANAGE_CARD = "go_manage_card"
        const val TYPE_GO_CONSENT_DETAILS = "go_to_consent_details"
        const val TYPE_E_GIFT_CARD = "egift_card"
        const val TYPE_E_GIFT_CARD_PURCHASE = "egift_card_purchase"
        const val TYPE_E_GIFT_CARD_REDEMPTION = "egift_card_redemption"

        /**
         * SOURCE retention drops the annotation after compilation, so it only guides lint checks
         * on annotated strings and enforces nothing at runtime. A new category constant must be
         * added to this list as well for lint to accept it.
         */
        @Retention(AnnotationRetention.SOURCE)
        @StringDef(
            TYPE_DEPOSIT,
            TYPE_WITHDRAWAL,
            TYPE_DECLINES,
            TYPE_REFUND,
            TYPE_TRANSFER,
            TYPE_INTERNAL_TRANSFER,
            TYPE_BPAY,
            TYPE_PARTNER,
            TYPE_FEE_REBATE,
            TYPE_KYC_OCCUPATION,
            TYPE_PURCHASE,
            TYPE_GO_ALERTS,
            TYPE_GO_MANAGE_CARD,
            TYPE_GO_CONSENT_DETAILS,
            TYPE_E_GIFT_CARD,
            TYPE_E_GIFT_CARD_PURCHASE,
            TYPE_E_GIFT_CARD_REDEMPTION
        )
        annotation class NotificationType
    }
}
