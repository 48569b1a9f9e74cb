/*
 * Holds everything about one payment as a mutable, Java-serializable bag of properties: source and
 * destination accounts, biller and PayID details, amount, schedule, authorization and an optional
 * warning. Callers either fill an empty instance through its setters, clone an existing one with
 * the copy constructor, or take a preset internal transfer from the companion's
 * createInternalTransfer. isDualAuth reads the attached authorization, and equals and hashCode are
 * kept in step so instances can be compared and used as hash keys. Copies share their nested
 * objects with the source rather than duplicating them.
 */
package au.com.valrevan.repository.payment.model

import org.threeten.bp.Instant
import app.mfa.repository.TransactionFlag
import java.io.Serializable
import java.math.BigDecimal

/**
 * Because the class implements java.io.Serializable, each field's runtime value, including the
 * nested authorization, schedule and additional-info objects, must also be serializable for an
 * instance to be written out.
 */
class PaymentRequest : Serializable {
    var bpayReceiptNumber: String? = null
    var billerCode: String? = null
    var referenceNumber: String? = null
    var billerShortName: String? = null
    /**
     * Starts as the text "not_set" rather than null; createInternalTransfer replaces it with
     * "internal_transfer".
     */
    var paymentType: String? = "not_set"
    /**
     * Also starts as "not_set", and nothing in this class changes it, so it keeps that value until
     * a caller assigns one.
     */
    var status: String? = "not_set"
    /**
     * Starts as "not_set"; createInternalTransfer sets it to "immediate". It is separate from the
     * scheduleType inside the schedule object, and nothing here keeps the two in step.
     */
    var scheduleType: String? = "not_set"
    var accountType: String? = null
    var fromAccountName: String? = null
    var fromAccountEffectiveName: String? = null
    var fromAccountNumber: String? = null
    var id: String? = null
    var channelId: String? = null
    var receiptNumber: String? = null
    var fromAccountId: String? = null
    var toAccountId: String? = null
    /**
     * Stays null until a caller or the factory sets it; no sign or range check is made anywhere in
     * this class.
     */
    var amount: BigDecimal? = null
    var _checksum: String? = null
    var toAccountNumber: String? = null
    var toAccountName: String? = null
    var bsbCode: String? = null
    var description: String? = null
    var eftCode: String? = null
    var rsaTransactionId: String? = null
    var remitter: String? = null
    var action: String? = null
    /**
     * A plain Boolean that defaults to false, so unlike the other fields it can never be null.
     */
    var isAlreadyAuthedByUser: Boolean = false
    var authorization: Authorization? = null
    var schedule: PaymentSchedule? = null
    var paymentAdditionalInfo: PaymentAdditionalInfo? = null
    var warning: Warning? = null
    var payId: String? = null
    var payIdName: String? = null
    var payIdType: String? = null
    var endToEndId: String? = null
    var serviceLevel: String? = null
    var creationDateTime: String? = null
    /**
     * Held as an Instant, while creationDateTime is kept as raw text, so the two are not directly
     * comparable without parsing.
     */
    var serverTime: Instant? = null
    var duration: String? = null
    var delayType: TransactionFlag? = null

    fun isDualAuth(): Boolean {
        // With no authorization attached the request counts as not needing dual auth, so this
        // never throws on a null authorization.
        val transactionAuthorisation = authorization ?: return false
        return transactionAuthorisation.isRequireDualAuth
    }

    /**
     * Leaves every property at its declared default; createInternalTransfer builds on this before
     * filling in fields.
     */
    constructor() {
    }

    /**
     * Copies each property by plain assignment, so nested objects are shared. Amount is an
     * immutable BigDecimal, so sharing it is harmless, but PaymentSchedule has var fields: setting
     * copy.schedule!!.frequency also changes the source's schedule. When adding a property, add it
     * here or copies will silently fall back to its default.
     */
    constructor(paymentRequest: PaymentRequest) {
        this.bpayReceiptNumber = paymentRequest.bpayReceiptNumber
        this.billerCode = paymentRequest.billerCode
        this.referenceNumber = paymentRequest.referenceNumber
        this.billerShortName = paymentRequest.billerShortName
        this.accountType = paymentRequest.accountType
        this.fromAccountName = paymentRequest.fromAccountName
        this.fromAccountEffectiveName = paymentRequest.fromAccountEffectiveName
        this.fromAccountNumber = paymentRequest.fromAccountNumber
        this.id = paymentRequest.id
        this.channelId = paymentRequest.channelId
        this.receiptNumber = paymentRequest.receiptNumber
        this.fromAccountId = paymentRequest.fromAccountId
        this.toAccountId = paymentRequest.toAccountId
        this.amount = paymentRequest.amount
        this._checksum = paymentRequest._checksum
        this.toAccountNumber = paymentRequest.toAccountNumber
        this.toAccountName = paymentRequest.toAccountName
        this.bsbCode = paymentRequest.bsbCode
        this.description = paymentRequest.description
        this.eftCode = paymentRequest.eftCode
        this.rsaTransactionId = paymentRequest.rsaTransactionId
        this.remitter = paymentRequest.remitter
        this.action = paymentRequest.action
        this.isAlreadyAuthedByUser = paymentRequest.isAlreadyAuthedByUser
        this.paymentType = paymentRequest.paymentType
        this.status = paymentRequest.status
        this.scheduleType = paymentRequest.scheduleType
        this.authorization = paymentRequest.authorization
        this.schedule = paymentRequest.schedule
        this.paymentAdditionalInfo = paymentRequest.paymentAdditionalInfo
        this.warning = paymentRequest.warning
        this.payId = paymentRequest.payId;
        this.payIdName = paymentRequest.payIdName;
        this.payIdType = paymentRequest.payIdType;
        this.endToEndId = paymentRequest.endToEndId
        this.serviceLevel = paymentRequest.serviceLevel
        this.creationDateTime = paymentRequest.creationDateTime
        this.serverTime = paymentRequest.serverTime
        this.duration = paymentRequest.duration
        this.delayType = paymentRequest.delayType
    }

    /**
     * Checks identity and type first, then compares properties pairwise with Kotlin's null-safe
     * ==, so two nulls match. The amount check uses BigDecimal.equals, which is scale-sensitive:
     * 1.0 and 1.00 do not match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentRequest) return false
        if (!super.equals(other)) return false

        if (bpayReceiptNumber != other.bpayReceiptNumber) return false
        if (billerCode != other.billerCode) return false
        if (referenceNumber != other.referenceNumber) return false
        if (billerShortName != other.billerShortName) return false
        if (accountType != other.accountType) return false
        if (fromAccountName != other.fromAccountName) return false
        if (fromAccountEffectiveName != other.fromAccountEffectiveName) return false
        if (fromAccountNumber != other.fromAccountNumber) return false
        if (id != other.id) return false
        if (channelId != other.channelId) return false
        if (receiptNumber != other.receiptNumber) return false
        if (fromAccountId != other.fromAccountId) return false
        if (toAccountId != other.toAccountId) return false
        if (amount != other.amount) return false
        if (_checksum != other._checksum) return false
        if (toAccountNumber != other.toAccountNumber) return false
        if (toAccountName != other.toAccountName) return false
        if (bsbCode != other.bsbCode) return false
        if (eftCode != other.eftCode) return false
        if (description != other.description) return false
        if (rsaTransactionId != other.rsaTransactionId) return false
        if (remitter != other.remitter) return false
        if (action != other.action) return false
        if (isAlreadyAuthedByUser != other.isAlreadyAuthedByUser) return false
        if (authorization != other.authorization) return false
        if (schedule != other.schedule) return false
        if (paymentAdditionalInfo != other.paymentAdditionalInfo) return false
        if (warning != other.warning) return false
        if (payId != other.payId) return false
        if (payIdType != other.payIdType) return false
        if (payIdName != other.payIdName) return false
        if (endToEndId != other.endToEndId) return false
        if (serviceLevel != other.serviceLevel) return false
        if (creationDateTime != other.creationDateTime) return false
        if (serverTime != other.serverTime) return false
        if (duration != other.duration) return false
        if (delayType != other.delayType) return false

        return true
    }

    /**
     * Must stay consistent with equals. It folds each property in with result = 31 * result + h,
     * and a null property adds 0. For example, a running result of 7 and a field hash of 2 give
     * 219.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (bpayReceiptNumber?.hashCode() ?: 0)
        result = 31 * result + (billerCode?.hashCode() ?: 0)
        result = 31 * result + (referenceNumber?.hashCode() ?: 0)
        result = 31 * result + (billerShortName?.hashCode() ?: 0)
        result = 31 * result + (accountType?.hashCode() ?: 0)
        result = 31 * result + (fromAccountName?.hashCode() ?: 0)
        result = 31 * result + (fromAccountEffectiveName?.hashCode() ?: 0)
        result = 31 * result + (fromAccountNumber?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (channelId?.hashCode() ?: 0)
        result = 31 * result + (receiptNumber?.hashCode() ?: 0)
        result = 31 * result + (fromAccountId?.hashCode() ?: 0)
        result = 31 * result + (toAccountId?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (_checksum?.hashCode() ?: 0)
        result = 31 * result + (eftCode?.hashCode() ?: 0)
        result = 31 * result + (toAccountNumber?.hashCode() ?: 0)
        result = 31 * result + (toAccountName?.hashCode() ?: 0)
        result = 31 * result + (bsbCode?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (rsaTransactionId?.hashCode() ?: 0)
        result = 31 * result + (remitter?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        // Boolean.hashCode follows Java's rule of 1231 for true and 1237 for false, so the flag
        // always changes the hash.
        result = 31 * result + isAlreadyAuthedByUser.hashCode()
        result = 31 * result + (authorization?.hashCode() ?: 0)
        result = 31 * result + (schedule?.hashCode() ?: 0)
        result = 31 * result + (paymentAdditionalInfo?.hashCode() ?: 0)
        result = 31 * result + (warning?.hashCode() ?: 0)
        result = 31 * result + (payId?.hashCode() ?: 0)
        result = 31 * result + (payIdType?.hashCode() ?: 0)
        result = 31 * result + (payIdName?.hashCode() ?: 0)
        result = 31 * result + (endToEndId?.hashCode() ?: 0)
        result = 31 * result + (serviceLevel?.hashCode() ?: 0)
        result = 31 * result + (creationDateTime?.hashCode() ?: 0)
        result = 31 * result + (serverTime?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (delayType?.hashCode() ?: 0)
        return result
    }

    /**
     * Assigned through the warning property. Being an enum, each value is a singleton that Java
     * serialization restores by name.
     */
    enum class Warning {
        PAY_ID_CHANGED,
        DUPLICATE_PAYMENT;
    }

    companion object {
        /**
         * Used by createInternalTransfer as the description of every internal transfer it builds.
         */
        const val DEFAULT_INTERNAL_TRANSFER_DESCRIPTION = "Transfer"

        /**
         * Passes its arguments straight through without checks, so null accounts or amounts end up
         * in the request unchanged. It sets a fixed description, paymentType and scheduleType, and
         * leaves schedule, status and the biller and PayID fields at their defaults.
         */
        fun createInternalTransfer(toAccountId: String?, toAccountName: String?,
                                   fromAccountId: String?, fromAccountName: String?, fromAccountEffectiveName: String?,
                                   amount: BigDecimal?): PaymentRequest {
            val request = PaymentRequest()
            request.toAccountId = toAccountId
            request.toAccountName = toAccountName
            request.description = DEFAULT_INTERNAL_TRANSFER_DESCRIPTION
            request.paymentType = "internal_transfer"
            request.scheduleType = "immediate"
            request.fromAccountId = fromAccountId
            request.fromAccountEffectiveName = fromAccountEffectiveName
            request.fromAccountName = fromAccountName
            request.amount = amount
            return request
        }
    }


}
