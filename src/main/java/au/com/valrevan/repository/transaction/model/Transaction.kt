/*
 * Holds one account transaction as a mutable record and derives display and classification values
 * from its fields. String constants, kept in the companion, give the allowed values for status,
 * classifier and transfer type, and three source-only annotations restrict assignments to those
 * values. The date methods choose among txnTimestamp, effectiveDate, transactionDate and the
 * schedule's next payment date, depending on status, scheduleType and transactionType. The boolean
 * helpers compare mStatus, mClassifier, receiptPaymentType and source against those constants. It
 * extends ResponseModel and overrides timeReceived, which defaults to
 * ResponseModel.defaultTimeReceived().
 */
package au.com.valrevan.repository.transaction.model

import android.content.res.Resources
import androidx.annotation.StringDef
import au.com.valrevan.utils.DateTimeUtils
import au.com.valrevan.utils.DateUtils2
import com.valrevan.service.api.payment.model.KnownPaymentType
import com.valrevan.service.api.transaction.model.LocationDto
import com.valrevan.service.api.transaction.model.ReceiptPaymentType
import app.payment2.ResponseModel
import app.payment2.initials
import app.accounts.R
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * As a data class, equals, hashCode and copy cover every constructor parameter, including the many
 * var fields and timeReceived. Changing a var after storing an instance in a hash-based collection
 * therefore changes its hash. copy() passes the same attachmentList reference to the new instance.
 */
data class Transaction(val id: String, val accountId: String, val transactionDate: String, val amount: BigDecimal,
        val originalAmount: String? = null,
        val originalCurrencyCode: String? = null,
        var balance: BigDecimal? = null, var crDrCode: String? = null, var accountNumber: String? = null,
        var description: String? = null, var txnTimestamp: String? = null, var effectiveDate: String? = null,
        @TransactionStatus var mStatus: String = TRANSACTION_STATUS_NOT_SET, var mTypeName: String = TYPE_NAME_NOT_SET,
        var accountType: String? = null, var mediumName: String? = null, var merchantLine: String? = null,
        var merchantGroup: String? = null, var merchantId: String? = null, var logoName: String? = null,
        var location: LocationDto? = null, var tags: List<String>? = null, var mcc: String? = null,
        var categories: String? = null, var notes: String? = null, var shouldShowApplyAll: Boolean? = null,
        var shouldShowPaymentDelayed: Boolean = false, var isPaymentDelayedForNewPayee: Boolean = false,
        var delayDuration: String? = null, var releaseTimestamp: String? = null, var scheduleType: String? = "not_set",
        var schedule: Schedule? = null, var source: String? = null, var sourceId: String? = null,
        var address: String? = null, var referenceNumber: String? = null,
        var attachmentList: MutableList<Attachment> = mutableListOf(), @Classifier var mClassifier: String = CLASSIFIER_NOT_SET,
        var friendlyName: String? = null, var payeeMessage: String? = null, var payeeName: String? = null,
        var payIdName: String? = null, var payIdType: String? = null, var payId: String? = null,
        var receiptPaymentType: ReceiptPaymentType? = null, var superId: String? = null,
        var payIdReference: String? = null, var isInternalTransfer: Boolean = false, var fromAccountId: String? = null,
        var fromAccountNumber: String? = null, var fromAccountBsb: String? = null, var toAccountId: String? = null,
        var toBillerCode: String? = null, var toBillerShortName: String? = null, var checkSum: String? = null,
        var toBsb: String? = null, var toAccountBsb: String? = null, var toAccountNumber: String? = null,
        var paymentType: String? = null, var receiptNumber: String? = null, var toAccountName: String? = null,
        var created: String? = null, var isEmailRceipt: Boolean = false, var isOutgoing: Boolean = false,
        @TransferType var transferType: String = TRANSFER_TYPE_NOT_SET, var payeeBsb: String? = null, var payeeAccountNumber: String? = null,
        var payeeCrn: String? = null, var payeeBillerCode: String? = null,
        var securityCode: String? = null, var securityName: String? = null, var units: BigDecimal? = null,
        var unitPrice: BigDecimal? = null, var cost: BigDecimal? = null, var proceeds: BigDecimal? = null,
        var transactionId: String? = null,
        var transactionType: String? = null,
        override var timeReceived: Long = ResponseModel.defaultTimeReceived()) : ResponseModel() {

    // region constants
    companion object {
        /**
         * TYPE_NAME_NOT_SET, TRANSACTION_STATUS_NOT_SET and TRANSFER_TYPE_NOT_SET share the value
         * "not set", so a comparison cannot tell which of them a string came from.
         */
        const val TYPE_NAME_NOT_SET = "not set"
        const val TYPE_NAME_FUNDS = "Funds Transfer"
        const val TYPE_NAME_DEBIT_CARD = "Debit card"
        const val TYPE_NAME_BPAY = "bpay"
        /**
         * Classifier values are matched by exact string, so changing this literal changes which
         * stored values count as not set.
         */
        const val CLASSIFIER_NOT_SET = "unknonwn"
        const val CLASSIFIER_FUNDS = "funds_transfer"
        const val CLASSIFIER_INTERNAL = "funds_internal"
        /**
         * TYPE_NAME_BPAY, CLASSIFIER_BPAY and TRANSFER_TYPE_BPAY share the lowercase value "bpay",
         * which isBPayTransaction matches case-insensitively.
         */
        const val CLASSIFIER_BPAY = "bpay"
        const val CLASSIFIER_DEBIT_CARD = "debit_card"
        const val CLASSIFIER_CREDITCARD_RETAIL_PURCHASE = "creditcard_retail_purchase"
        const val CLASSIFIER_CC_CASH_ADVANCE = "creditcard_cash_advance"
        const val CLASSIFIER_DEPOSIT = "deposit"
        const val CLASSIFIER_WITHDRAWAL_OFI = "withdrawal_ofi"
        const val SOURCE_SDS = "sds"
        const val TRANSACTION_STATUS_POSTED = "posted"
        const val TRANSACTION_STATUS_PENDING = "pending"
        const val TRANSACTION_STATUS_NOT_SET = "not set"
        const val TRANSACTION_STATUS_FUTURE = "to_be_processed"
        const val TRANSACTION_TYPE_CREDIT_CARD = "credit_card"
        const val TRANSACTION_TYPE_CORE = "core"
        const val TRANSFER_TYPE_NOT_SET = "not set"
        const val TRANSFER_TYPE_FUNDS = "funds_transfer"
        const val TRANSFER_TYPE_BPAY = "bpay"
        const val TAG_TAX = "tax"
    }
    //endregion

    //region annotations
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(CLASSIFIER_NOT_SET, CLASSIFIER_FUNDS, CLASSIFIER_INTERNAL, CLASSIFIER_BPAY, CLASSIFIER_DEBIT_CARD, CLASSIFIER_CREDITCARD_RETAIL_PURCHASE,
            CLASSIFIER_CC_CASH_ADVANCE, CLASSIFIER_DEPOSIT, CLASSIFIER_WITHDRAWAL_OFI)
    // SOURCE retention means these StringDef checks exist only for lint; at runtime any string can
    // be assigned to the annotated fields.
    annotation class Classifier

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(TRANSFER_TYPE_NOT_SET, TRANSFER_TYPE_FUNDS, TRANSFER_TYPE_BPAY)
    annotation class TransferType

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(TRANSACTION_STATUS_NOT_SET, TRANSACTION_STATUS_POSTED, TRANSACTION_STATUS_PENDING, TRANSACTION_STATUS_FUTURE)
    annotation class TransactionStatus
    //endregion

    //region Attachment
    fun addAttachment(attachment: Attachment) {
        // Mutates the list in place, so any copy() made from this instance sees the new attachment
        // too.
        attachmentList.add(attachment)
    }
    //endregion

    //region Schedule
    fun getEffectiveDateForTransaction() = when {
        ((mStatus == TRANSACTION_STATUS_FUTURE) && (scheduleType == "deferred" || scheduleType == "recurring")) -> schedule!!.nextPaymentDate
        else -> transactionDate
    } ?: SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
    //endregion

    //region getDisplayDatetime
    fun getDisplayDatetime(isPostedTrans: Boolean): String? {
        // For posted transactions the source is chosen in priority order: txnTimestamp, then a
        // non-empty effectiveDate on core transactions, then transactionDate. Pending and other
        // transactions always use transactionDate.
        return if (isPostedTrans) {
            when {
                // The timestamp is parsed as UTC in the pattern yyyy-MM-dd'T'HH:mm:ss'Z' and
                // rendered in Sydney time. The replace calls lowercase the marker, so "3:05PM"
                // becomes "3:05pm".
                this.txnTimestamp != null -> this.txnTimestamp?.let {
                    DateUtils2.convertDateFormat(it, "yyyy-MM-dd'T'HH:mm:ss'Z'", "EEE dd MMM yyyy, h:mma"
                            , DateUtils2.utcTimeZone.id, DateUtils2.sydneyTimeZone.id, true).replace("AM", "am")
                            .replace("PM", "pm")
                }
                // This branch outputs a date only, with no time, because effectiveDate is parsed
                // as yyyy-MM-dd.
                transactionType == TRANSACTION_TYPE_CORE && effectiveDate != null && effectiveDate!!.isNotEmpty() -> effectiveDate?.let {
                    DateUtils2.convertDateFormat(it, "yyyy-MM-dd", "EEE dd MMM yyyy")
                }
                else -> DateUtils2.convertDateFormat(transactionDate, "yyyy-MM-dd", "EEE dd MMM yyyy")
            }
        } else {
            "${DateUtils2.convertDateFormat(transactionDate, "yyyy-MM-dd", "EEEE")} ${DateUtils2.convertDateFormat(transactionDate, "yyyy-MM-dd",
                    "d MMM yyyy")}"
        }
    }
    //endregion

    // region other methods
    fun makeLogoURL(merchantLogoBaseUrl: String, resources: Resources): String? {
        // Both null and empty logoName yield null. Otherwise merchantLogoBaseUrl and logoName fill
        // the two arguments of the merchantLogoUrl string resource.
        return if (logoName.isNullOrEmpty()) null else logoName?.let { resources.getString(R.string.merchantLogoUrl, merchantLogoBaseUrl, it) }
    }

    fun isPending() = mStatus == TRANSACTION_STATUS_PENDING

    fun isPosted() = mStatus == TRANSACTION_STATUS_POSTED

    fun isOskoTransaction() = receiptPaymentType == ReceiptPaymentType.OSKO

    // KnownPaymentType.BPAY.name is the enum constant's name, "BPAY", so a classifier of "bpay"
    // matches because case is ignored.
    fun isBPayTransaction() = mClassifier.equals(KnownPaymentType.BPAY.name, true)

    // Only outgoing transactions with an NPP, BPAY or FUNDS_TRANSFER receipt type qualify. OSKO is
    // not in this list.
    fun isMobileReceipt() = isOutgoing && (receiptPaymentType == ReceiptPaymentType.NPP ||
            receiptPaymentType == ReceiptPaymentType.BPAY ||
            receiptPaymentType == ReceiptPaymentType.FUNDS_TRANSFER)

    // Returns null when payeeName is null; otherwise the initials() extension builds the result.
    fun getPayeeNameInitials(): String? = payeeName?.initials()

    fun getPayeeIdNameInitials(): String? = payIdName?.initials()

    // This is the same condition getEffectiveDateForTransaction uses to return
    // schedule.nextPaymentDate instead of transactionDate. There, schedule must be non-null
    // whenever the condition holds, and a null date falls back to today's date formatted as
    // yyyy-MM-dd.
    fun isScheduledPayment() = mStatus == TRANSACTION_STATUS_FUTURE && (scheduleType == "deferred" || scheduleType == "recurring")

    // Tells callers whether the displayed date differs from transactionDate, mirroring the source
    // order in getDisplayDatetime.
    fun showTransactionDateInfo(isPostedTrans: Boolean): Boolean {
        val timestamp = this.txnTimestamp
        val effective = this.effectiveDate
        // A non-null timestamp takes precedence. A compareDates result other than zero means the
        // two values differ when read as dd-MM-yyyy.
        return if (isPostedTrans && timestamp != null) {
            DateTimeUtils.compareDates(timestamp, transactionDate, "dd-MM-yyyy") != 0
        } else {
            // Without a timestamp, only posted core transactions with an effectiveDate can return
            // true. Non-posted transactions always return false, and this path does not check
            // whether effectiveDate is empty.
            isPostedTrans && transactionType == TRANSACTION_TYPE_CORE && effective != null &&
                    DateTimeUtils.compareDates(effective, transactionDate, "dd-MM-yyyy") != 0
        }
    }

    fun isSourceSds(): Boolean {
        // Matches only the exact lowercase string "sds". A null source returns false.
        if (source != null && source == SOURCE_SDS) {
            return true
        }
        return false
    }
    // endregion
}
