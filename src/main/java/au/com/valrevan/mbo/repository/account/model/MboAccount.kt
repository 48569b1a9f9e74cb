/*
 * Models one account record read from JSON through Gson field names, with nested classes for
 * product, balances, facility, interest, loan, term deposit, tax status and nominated accounts,
 * plus enums for the coded fields. Each enum's fromValue turns a raw string into a constant by its
 * trimmed, upper-cased name, logging and returning null when nothing matches instead of throwing.
 * Display helpers derive text from the nested data: balance picks the ledger or available balance
 * by product sub-category, and the interest and term-deposit helpers build readable strings.
 * mergeWith combines two partial copies of the same account, keeping the newer copy's non-null
 * fields and filling gaps from the older one.
 */
package au.com.valrevan.mbo.repository.account.model

import au.com.valrevan.utils.formatBalance
import com.google.gson.annotations.SerializedName
import app.payment2.AppException
import app.payment2.ResponseModel
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import timber.log.Timber

/**
 * Every property is nullable or defaulted, so a response carrying only some fields still builds an
 * account; mergeWith relies on null meaning "not supplied". timeReceived defaults to the
 * construction time and decides which copy wins a merge.
 */
data class MboAccount(
    @SerializedName("resourceId") val resourceId: String? = null,
    @SerializedName("accountNumber") val accountNumber: String? = null,
    @SerializedName("bsbCode") val bsbCode: String? = null,
    @SerializedName("isOpen") val isOpen: Boolean? = null,
    @SerializedName("openDate") val openDate: String? = null,
    @SerializedName("accountName") val accountName: String? = null,
    @SerializedName("accountNameShort") val accountNameShort: String? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("product") val product: MboProduct? = null,
    @SerializedName("position") val position: Position? = null,
    @SerializedName("facility") val facility: MboFacility? = null,
    @SerializedName("tfnAbnStatus") val tfnAbnStatus: MboTfnAbnStatusDetails? = null,
    @SerializedName("interest") val interest: MboInterest? = null,
    @SerializedName("loan") val loan: MboLoan? = null,
    @SerializedName("termDeposit") val termDeposit: MboTermDeposit? = null,
    @SerializedName("nominatedAccounts") val nominatedAccounts: MboNominatedAccounts? = null,
    @SerializedName("entitlements") val entitlements: List<AccountEntitlement>? = null,
    @SerializedName("timeReceived") override var timeReceived: Long = ResponseModel.currentTime()
) : ResponseModel(), Serializable {

    /**
     * These four exception types are only created inside the fromValue functions below and passed
     * to Timber for logging, never thrown out of this file; the original parse failure is kept as
     * the cause.
     */
    class CannotFindProductSubCategoryException(message: String, e: Throwable) :
        Exception(message, e)

    class CannotFindTfnAbnStatusIdException(message: String, e: Throwable) :
        Exception(message, e)

    class CannotFindAccountEntitlementException(message: String, e: Throwable) :
        Exception(message, e)

    class CannotFindTermDepositMaturityInstructionException(message: String, e: Throwable) :
        Exception(message, e)

    /**
     * description is display text only; fromValue matches against the constant names, not these
     * strings.
     */
    enum class ProductSubCategory(val description: String) : Serializable {
        INVESTMENT("At Call Investment"),
        LOANS("Loan"),
        REG_TRUST("Regulated Trust"),
        TERM_DEPOSIT("Term Deposit"),
        TRANSACTION("Business Banking");

        fun isLoanAccount(): Boolean {
            return this == LOANS
        }

        fun isTermDepositAccount(): Boolean {
            return this == TERM_DEPOSIT
        }

        companion object {

            /**
             * Matching is by constant name after trimming and upper-casing, e.g. " loans " becomes
             * "LOANS" and yields LOANS, while the description "Loan" becomes "LOAN", makes valueOf
             * throw, and ends as a logged null. Null input returns null without logging, and blank
             * input returns null without logging.
             */
            fun fromValue(value: String?): ProductSubCategory? {
                return value?.let {
                    try {
                        if (value.isNotBlank()) {
                            ProductSubCategory.valueOf(
                                value.trim().uppercase(Locale.ROOT)
                            )
                        } else {
                            null
                        }
                    } catch (e: Throwable) {
                        // The failed value is put into the message so the log shows exactly what
                        // could not be matched.
                        val ex = CannotFindProductSubCategoryException(
                            message = "Cannot find productSubCategory for value:" +
                                value, e = e
                        )
                        Timber.e(ex)
                        null
                    }
                }
            }
        }
    }

    /**
     * fromValue works like ProductSubCategory.fromValue: input such as "child_wht_rates" resolves
     * to CHILD_WHT_RATES, and the description text does not match.
     */
    enum class TfnAbnStatus(val description: String) : Serializable {
        STANDARD_WHT_RATES("TFN/ABN Not Lodged or Incorrect"),
        NO_WHT_OR_NRWHT("TFN/ABN Lodged or Not Required"),
        NON_RESIDENT_WHT_RATES("TFN/ABN Exempt - Non Resident"),
        CHILD_WHT_RATES("TFN/ABN Exempt - Child");

        companion object {

            fun fromValue(value: String?): TfnAbnStatus? {
                return value?.let {
                    try {
                        if (value.isNotBlank()) {
                            valueOf(
                                value.trim().uppercase(Locale.ROOT)
                            )
                        } else {
                            null
                        }
                    } catch (e: Throwable) {
                        val ex = CannotFindTfnAbnStatusIdException(
                            message = "Cannot find TfnAbnStatusId for value:" +
                                value, e = e
                        )
                        Timber.e(ex)
                        null
                    }
                }
            }
        }
    }

    /**
     * Only TRANSACT, SINGLE_AUTH and DUAL_AUTH make isTransactionEditable true; VIEW alone does
     * not.
     */
    enum class AccountEntitlement {
        VIEW,
        TRANSACT,
        SINGLE_AUTH,
        DUAL_AUTH;

        companion object {

            fun fromValue(value: String?): AccountEntitlement? {
                return value?.let {
                    try {
                        if (value.isNotBlank()) {
                            valueOf(
                                value.trim().uppercase(Locale.ROOT)
                            )
                        } else {
                            null
                        }
                    } catch (e: Throwable) {
                        val ex = CannotFindAccountEntitlementException(
                            message = "Cannot find TermDepositMaturityInstruction for value:" +
                                value, e = e
                        )
                        Timber.e(ex)
                        null
                    }
                }
            }
        }
    }

    /**
     * REINVEST_NEW_TERM's description has a %s slot that MboTermDeposit.toDescription fills with
     * the rollover term; the other two have no slot.
     */
    enum class TermDepositMaturityInstruction(val description: String) : Serializable {
        REINVEST_SAME_TERM(description = "Reinvest for same term"),
        REINVEST_NEW_TERM(description = "Reinvest for new term of %s"),
        MOVE_AT_CALL(description = "Move to at call");

        companion object {

            fun fromValue(value: String?): TermDepositMaturityInstruction? {
                return value?.let {
                    try {
                        if (value.isNotBlank()) {
                            valueOf(
                                value.trim().uppercase(Locale.ROOT)
                            )
                        } else {
                            null
                        }
                    } catch (e: Throwable) {
                        val ex = CannotFindTermDepositMaturityInstructionException(
                            message = "Cannot find TermDepositMaturityInstruction for value:" +
                                value, e = e
                        )
                        Timber.e(ex)
                        null
                    }
                }
            }
        }
    }

    /**
     * balance chooses between these two depending on whether the account is a loan.
     */
    data class Position(
        @SerializedName("ledgerBalance") val ledgerBalance: BigDecimal?,
        @SerializedName("availableBalance") val availableBalance: BigDecimal?,
    ) : Serializable

    data class MboProduct(
        @SerializedName("productCode") val productCode: String?,
        @SerializedName("productType") val productType: String?,
        @SerializedName("productShortName") val productShortName: String? = null,
        @SerializedName("productSubCategory") val productSubCategory: ProductSubCategory?,
    ) : Serializable

    data class MboFacility(
        @SerializedName("resourceId") val resourceId: String? = null,
        @SerializedName("facilityNumber") val facilityNumber: String? = null,
        @SerializedName("facilityName") val facilityName: String? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("bbFacilityLimit") val bbFacilityLimit: BigDecimal? = null,
    ) : Serializable {

        /**
         * Null when no limit was supplied; otherwise the text comes from the shared formatBalance
         * helper.
         */
        val formattedBbFacilityLimit: String?
            get() = bbFacilityLimit?.formatBalance()
    }

    data class MboInterest(
        @SerializedName("depositRate") val depositRate: String? = null,
    ) : Serializable {

        /**
         * Converts a fractional rate string into a percentage with exactly two decimals, e.g.
         * "0.0525" gives 5.2500, then 5.25, then "5.25%", and "0.05" gives 5 after stripping, then
         * "5.00%". HALF_DOWN only matters on an exact tie: "0.00125" gives 0.125, which rounds to
         * "0.12%". A depositRate that is not a number makes toBigDecimal throw.
         */
        val interestRatePercentage: String?
            get() = depositRate?.let {
                val rate = it.toBigDecimal()
                    .multiply(BigDecimal(100))
                    .stripTrailingZeros()
                    .setScale(2, RoundingMode.HALF_DOWN)
                rate.toPlainString() + "%"
            }
    }

    data class MboNominatedAccount(
        @SerializedName("number") val number: String? = null,
        @SerializedName("bsb") val bsb: String? = null,
        @SerializedName("name") val name: String? = null,
    ) : Serializable

    data class MboNominatedAccounts(
        @SerializedName("creditInterest") val creditInterest: MboNominatedAccount? = null,
        @SerializedName("drArrearsInterest") val drArrearsInterest: MboNominatedAccount? = null,
    ) : Serializable

    /**
     * The JSON key is "expiryDate" but the property is named contractualMaturityDate.
     */
    data class MboLoan(
        @SerializedName("expiryDate") val contractualMaturityDate: String?,
    ) : Serializable

    data class MboTermDeposit(
        @SerializedName("maturityDate") val maturityDate: String? = null,
        @SerializedName("investmentTerm") val investmentTerm: TermDepositInvestmentTerm? = null,
        @SerializedName("instruction") val instruction: TermDepositMaturityInstruction? = null,
        @SerializedName("rolloverTerm") val rolloverTerm: TermDepositRolloverTerm? = null,
    ) : Serializable {

        data class TermDepositInvestmentTerm(
            @SerializedName("value") val value: Int?,
            @SerializedName("unit") val unit: String?,
        ) : Serializable {
            /**
             * Returns null unless both value and unit are present; the unit is lower-cased and
             * gets "s" only when value is above 1, e.g. 6 and "MONTH" give "6 months", while 1 or
             * 0 keep "month".
             */
            fun toDescription(): String? {
                return value?.let { intValue ->
                    unit?.let { strUnit ->
                        val stringUnit = strUnit.lowercase(Locale.ROOT)
                        val pluralPostfix = if (intValue > 1) "s" else ""
                        "$intValue $stringUnit$pluralPostfix"
                    }
                }
            }
        }

        data class TermDepositRolloverTerm(
            @SerializedName("value") val value: Int?,
            @SerializedName("unit") val unit: String?,
        ) : Serializable

        /**
         * Builds the maturity instruction text, null when no instruction is set. For
         * REINVEST_NEW_TERM with a rollover of 12 "MONTH", the rollover text "12 months" fills %s,
         * giving "Reinvest for new term of 12 months".
         */
        fun toDescription(): String? {
            return instruction?.let { instruction ->
                val description: String? = instruction.description

                // The rollover text uses the same pluralising rule as
                // TermDepositInvestmentTerm.toDescription and is null if the rollover term, its
                // value or its unit is missing.
                val text: String? = rolloverTerm?.let { rolloverTerm ->
                    rolloverTerm.value?.let { value ->
                        rolloverTerm.unit?.let { unit ->
                            val stringUnit = unit.lowercase(Locale.ROOT)
                            val pluralPostfix = if (value > 1) "s" else ""
                            "$value $stringUnit$pluralPostfix"
                        }
                    }
                }

                // String.format ignores a surplus argument, so REINVEST_SAME_TERM with a rollover
                // term still yields "Reinvest for same term"; with no rollover text the plain
                // description is returned.
                text?.let {
                    description?.let { formatString ->
                        String.format(formatString, it)
                    }
                } ?: description
            }
        }
    }

    data class MboTfnAbnStatusDetails(
        @SerializedName("status") val status: TfnAbnStatus?,
    ) : Serializable

    /**
     * A missing product or sub-category counts as not a loan.
     */
    fun isLoanAccount(): Boolean {
        return product?.productSubCategory?.isLoanAccount() == true
    }

    /**
     * Loans show the ledger balance and every other account, including one with no known
     * sub-category, shows the available balance. A missing position or balance gives an empty
     * string rather than null, so callers can display the result directly.
     */
    fun balance(): String {
        val balance: BigDecimal? =
            if (isLoanAccount()) {
                position?.ledgerBalance
            } else {
                position?.availableBalance
            }
        return balance?.formatBalance() ?: ""
    }

    // A missing or empty entitlement list counts as editable
    fun isTransactionEditable(): Boolean {
        // Any one editing entitlement is enough, e.g. [VIEW, TRANSACT] is editable while [VIEW]
        // alone is not.
        return entitlements?.takeUnless { it.isEmpty() }?.any { entitlement ->
            entitlement in listOf(
                AccountEntitlement.TRANSACT,
                AccountEntitlement.SINGLE_AUTH,
                AccountEntitlement.DUAL_AUTH,
            )
        } ?: true
    }

    /**
     * Merges two copies of one account; a null other returns this unchanged.
     */
    @Throws(AppException::class)
    fun mergeWith(other: MboAccount?): MboAccount {
        if (other == null) {
            return this
        }

        // Identity fields must agree when the other copy supplies them; a null in other skips the
        // check, but if this has a null resourceId and other has "A", the values differ and the
        // merge fails.
        if (other.resourceId != null && other.resourceId != resourceId) {
            throw AppException(
                "Cannot merge account with different resourceId. " +
                    "Existing resourceId:${resourceId}, new resourceId:${other.resourceId}"
            )
        }

        if (other.accountNumber != null && other.accountNumber != accountNumber) {
            throw AppException(
                "Cannot merge account with different accountNumber. " +
                    "Existing accountNumber:${accountNumber}, new accountNumber:${other.accountNumber}"
            )
        }

        // Order of merging:
        // 1. Use the most recent returned object as base
        // i.e. If this object is more recent than other, merge this with this as base,
        // otherwise, merge other with other as base
        // 2. Fill the gap in the 2nd new object with properties from the 1st older object

        val pair: Pair<MboAccount, MboAccount> =
            if (other.timeReceived > timeReceived) {
                other to this
            } else {
                this to other
            }

        val account1: MboAccount = pair.first
        val account2: MboAccount = pair.second

        // Each field is taken whole from account1 when non-null, otherwise from account2, so
        // nested objects are not merged member by member: a newer position with a null
        // availableBalance still replaces the older position entirely.
        val mergedAccount = MboAccount(
            resourceId = account1.resourceId ?: account2.resourceId,
            accountNumber = account1.accountNumber ?: account2.accountNumber,
            bsbCode = account1.bsbCode ?: account2.bsbCode,
            isOpen = account1.isOpen ?: account2.isOpen,
            openDate = account1.openDate ?: account2.openDate,
            accountName = account1.accountName ?: account2.accountName,
            accountNameShort = account1.accountNameShort ?: account2.accountNameShort,
            nickname = account1.nickname ?: account2.nickname,
            product = account1.product ?: account2.product,
            position = account1.position ?: account2.position,
            facility = account1.facility ?: account2.facility,
            tfnAbnStatus = account1.tfnAbnStatus ?: account2.tfnAbnStatus,
            interest = account1.interest ?: account2.interest,
            loan = account1.loan ?: account2.loan,
            termDeposit = account1.termDeposit ?: account2.termDeposit,
            timeReceived = account1.timeReceived,
            // Use the recent time received in merged record
        )

        return mergedAccount
    }
}
