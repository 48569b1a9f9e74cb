/*
 * Models a saved payment recipient that Gson reads from JSON and writes back, covering three
 * payment types chosen by the paymentType string: bank funds transfers, BPAY billers and NPP PayID
 * payees. Each display-name getter switches on that string and picks fields in priority order:
 * nickname or description first, then the account, short or PayID name. Any other type gives null.
 * The filtered getters pass user-entered text through stripUnsupportedChars, and the sorting
 * getter also title-cases every branch. The balance members of Payable always return null, and
 * equality and hashing cover every stored field.
 */
package au.com.valrevan.repository.payment.model

import com.google.gson.annotations.SerializedName

import au.com.valrevan.utils.DateUtils

import app.payment2.stripUnsupportedChars
import app.payment2.StringHelper

import java.io.IOException
import java.math.BigDecimal

class Payee : Payable {
    /**
     * The JSON keys have an m prefix that differs from the property names, so renaming a property
     * leaves parsing unchanged, but editing a SerializedName value changes the key Gson reads and
     * writes.
     */
    @SerializedName("mId")
    var id: String? = null

    /**
     * The default not_set matches none of the when branches, so every name getter returns null
     * until a known type is assigned or parsed.
     */
    @SerializedName("mPaymentType")
    override var paymentType: String = "not_set"

    @SerializedName("mBillerCode")
    override var billerCode: String? = null

    @SerializedName("mReference")
    override var reference: String? = null

    @SerializedName("mDescription")
    override var description: String? = null

    @SerializedName("mBsb")
    override var bsb: String? = null

    @SerializedName("mShortName")
    override var shortName: String? = null

    @SerializedName("mAccountNumber")
    var accountNumber: String? = null

    @SerializedName("mAccountName")
    var accountName: String? = null

    @SerializedName("mFrequency")
    var frequency: Int = 0

    @SerializedName("mFavourite")
    var favourite: Boolean? = null

    @SerializedName("mNickName")
    var nickname: String? = null

    @SerializedName("payId")
    override var payId: String? = null

    @SerializedName("payIdName")
    override var payIdName: String? = null

    @SerializedName("payIdType")
    override var payIdType: String? = null

    @SerializedName("warning")
    var warning: String? = null

    override val payableId: String?
        get() = id

    /**
     * Returns accountNumber exactly as stored, with no formatting, so formatBsbAccountNumber shows
     * the raw number.
     */
    override val formattedAccountNumber: String?
        get() = accountNumber

    override val effectiveCurrentBalance: String?
        get() = null

    override val effectiveAvailableBalance: BigDecimal?
        get() = null

    override val isNominatedAccount: Boolean get() = false

    /**
     * True only when the type is bpay and reference is null; an empty reference string does not
     * count.
     */
    val isVariableCrnBpayPayee: Boolean
        get() = isPayeeTypeBpay && reference == null

    val isPayeeTypeBpay: Boolean
        get() = paymentType == "bpay"

    /**
     * Only nicknames and BPAY descriptions go through stripUnsupportedChars. The funds_transfer
     * accountName fallback and the npp payIdName fallback are returned unfiltered. The BPAY
     * description is filtered but not title-cased.
     */
    @get:Throws(IOException::class)
    override val filteredEffectiveNickNameOrAccountName: String?
        get() = when (paymentType) {
            "funds_transfer" -> if (nickname.isNullOrEmpty()) DateUtils.toTitleCase(accountName) else DateUtils.toTitleCase(
                nickname?.let { it.stripUnsupportedChars() }
            )
            "bpay" -> {
                // A null or empty description falls through to shortName. Any non-null shortName,
                // even an empty one, goes to toTitleCase, unlike effectiveNickNameOrAccountName,
                // which treats empty like null.
                when {
                    description != null && description!!.isNotEmpty() -> description?.let {
                        it.stripUnsupportedChars()
                    }
                    else -> if (shortName != null) DateUtils.toTitleCase(shortName) else ""
                }
            }
            "npp" -> if (nickname.isNullOrEmpty()) payIdName else DateUtils.toTitleCase(
                nickname?.let { it.stripUnsupportedChars() }
            )
            else -> null
        }

    /**
     * Uses the same priority as the filtered getter but strips nothing and returns the nickname in
     * its stored casing; only the accountName and shortName fallbacks are title-cased.
     */
    override val effectiveNickNameOrAccountName: String?
        get() = when (paymentType) {
            "funds_transfer" -> if (nickname.isNullOrEmpty()) DateUtils.toTitleCase(accountName) else nickname
            "bpay" -> {
                // An empty shortName is treated like null and yields an empty string without
                // calling toTitleCase.
                when {
                    description != null && description!!.isNotEmpty() -> description
                    else -> if (!shortName.isNullOrEmpty()) DateUtils.toTitleCase(shortName) else ""
                }
            }
            "npp" -> if (nickname.isNullOrEmpty()) payIdName else nickname
            else -> null
        }

    /**
     * Unlike the display getters, every branch here is title-cased, including the BPAY description
     * and the npp payIdName fallback, so payees compare on consistently cased text; an unknown
     * type still gives null, which a comparator using this key has to handle.
     */
    @get:Throws(IOException::class)
    override val filteredEffectiveNickNameOrAccountNameForSorting: String?
        get() = when (paymentType) {
            "funds_transfer" -> if (nickname.isNullOrEmpty()) DateUtils.toTitleCase(
                accountName
            ) else DateUtils.toTitleCase(nickname?.let { it.stripUnsupportedChars() })
            "bpay" -> {
                when {
                    description != null && description!!.isNotEmpty() -> DateUtils.toTitleCase(
                        description?.let { it.stripUnsupportedChars() }
                    )
                    // An empty description with a null shortName gives an empty string, so a bpay
                    // payee always gets a non-null sort key.
                    shortName != null -> DateUtils.toTitleCase(shortName)
                    else -> ""
                }
            }
            "npp" -> if (nickname.isNullOrEmpty()) DateUtils.toTitleCase(
                payIdName
            ) else DateUtils.toTitleCase(nickname?.let { it.stripUnsupportedChars() })
            else -> null
        }

    override val displayAvailableBalance: String?
        get() = null

    /**
     * format `BsbAccountNumber` string
     *
     * @return formatted bsb account number string
     */
    override fun formatBsbAccountNumber(): String {
        // A null billerCode selects the bank layout: the bsb through StringHelper.formatPostcode,
        // then the raw account number. Any non-null billerCode, whatever the type, selects
        // billerCode and reference instead, e.g. billerCode 12345 and reference 678 give "12345  |
        // 678".
        return if (billerCode == null) {
            StringHelper.formatPostcode(bsb) + "  |  " + formattedAccountNumber
        } else billerCode + "  |  " + reference
    }

    /**
     * Unlike the nickname getters, funds_transfer ignores nickname and always title-cases
     * accountName, and npp returns payIdName even when a nickname is set.
     */
    override val effectiveAccountName: String?
        get() = when (paymentType) {
            "funds_transfer" -> DateUtils.toTitleCase(accountName)
            "bpay" -> {
                when {
                    description != null && description!!.isNotEmpty() -> description
                    else -> if (!shortName.isNullOrEmpty()) DateUtils.toTitleCase(shortName) else ""
                }
            }
            "npp" -> payIdName
            else -> null
        }

    /**
     * Compares all sixteen stored properties; the derived getters are left out because they are
     * computed only from these.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Payee) return false

        if (id != other.id) return false
        if (paymentType != other.paymentType) return false
        if (billerCode != other.billerCode) return false
        if (reference != other.reference) return false
        if (description != other.description) return false
        if (bsb != other.bsb) return false
        if (shortName != other.shortName) return false
        if (accountNumber != other.accountNumber) return false
        if (accountName != other.accountName) return false
        if (frequency != other.frequency) return false
        if (favourite != other.favourite) return false
        if (nickname != other.nickname) return false
        if (payId != other.payId) return false
        if (payIdName != other.payIdName) return false
        if (payIdType != other.payIdType) return false
        if (warning != other.warning) return false

        return true

    }

    /**
     * Folds the same sixteen properties as equals with a multiplier of 31, counting null as 0.
     * Every field is mutable, so changing one after the payee is put in a HashSet or used as a
     * HashMap key leaves it in the wrong bucket.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + paymentType.hashCode()
        result = 31 * result + (billerCode?.hashCode() ?: 0)
        result = 31 * result + (reference?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (bsb?.hashCode() ?: 0)
        result = 31 * result + (shortName?.hashCode() ?: 0)
        result = 31 * result + (accountNumber?.hashCode() ?: 0)
        result = 31 * result + (accountName?.hashCode() ?: 0)
        result = 31 * result + frequency
        // Maps true to 1 and both false and null to -1. Equals still tells false from null, so
        // those two only share a hash, and equal objects still hash alike.
        result = 31 * result + if (favourite == true) 1 else -1
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (payId?.hashCode() ?: 0)
        result = 31 * result + (payIdName?.hashCode() ?: 0)
        result = 31 * result + (payIdType?.hashCode() ?: 0)
        result = 31 * result + (warning?.hashCode() ?: 0)
        return result
    }
}
