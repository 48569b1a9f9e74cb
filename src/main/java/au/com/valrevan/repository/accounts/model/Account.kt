/*
 * Account is a mutable account record mapped by Gson from the serialized names on each constructor
 * property, and it also serves as a Payable so that payment screens can treat it as a payment
 * source. Its account category comes from AccountFormatter, based on the product and the offset
 * flag. Several other values are built on that category: the closure type, the masked account
 * number and the transaction or offset checks. Balances and labels are delegated to
 * AccountFormatter, AccountNumberFormatter and DateUtils2, while the Payable members that do not
 * apply to an own account return null, false or a fixed value. The plain setters and can functions
 * only read or write the m-prefixed flags.
 */
package au.com.valrevan.repository.accounts.model

import androidx.annotation.StringDef
import app.account2.containsEither
import app.accounts.AccountFormatter
import app.accounts.isCreditCard
import app.accounts.AccountNumberFormatter
import au.com.valrevan.repository.accountclosure.model.AccountClosureType
import au.com.valrevan.repository.cards.model.Borrower
import au.com.valrevan.repository.cards.model.Card
import au.com.valrevan.repository.payment.model.Payable
import au.com.valrevan.utils.DateUtils2
import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.payee.model.PayeeDto
import app.payment2.ResponseModel
import java.math.BigDecimal

/**
 * Being a data class, equals, hashCode and copy cover every constructor property, including
 * timeReceived and the payId fields, so two otherwise identical accounts received at different
 * times are not equal.
 */
data class Account(
        @SerializedName("mId") var id: String = "",
        @SerializedName("encryptedId") var encryptedId: String? = null,
        @SerializedName("resourceId") var resourceId: String = "",
        @SerializedName("mAccountNumber") var accountNumber: String? = null,
        @SerializedName("mBillerCode") var mBillerCode: String? = null,
        @SerializedName("mProduct") var product: Product = Product(),
        @SerializedName("mAccountType") var accountType: String? = null,
        @SerializedName("mBsb") var mBsb: String? = null,
        @SerializedName("mPosition") var position: Position? = null,
        @SerializedName("mNickname") var nickname: String? = null,
        @SerializedName("mAccessLevel") var accessLevel: String? = null,
        @SerializedName("mCanRedraw") var isCanRedraw: Boolean = false,
        @SerializedName("mCanInternalTransfer") var mCanInternalTransfer: Boolean = false,
        @SerializedName("mCanFundsTransfer") var mCanFundsTransfer: Boolean = false,
        @SerializedName("mCanBpay") var mCanBpay: Boolean = false,
        @SerializedName("mCanReceiveCashback") var mCanReceiveCashback: Boolean = false,
        @SerializedName("mCanRedeem") var mCanRedeem: Boolean = false,
        @SerializedName("mCanPurchase") var mCanPurchase: Boolean = false,
        @SerializedName("canTransact") var canTransact: Boolean = false,
        @SerializedName("mRewardsBalance") var rewardBalance: BigDecimal? = null,
        @SerializedName("mRewardsName") var rewardsName: String? = null,
        @SerializedName("mRewardCode") var rewardCode: String? = null,
        @SerializedName("rewardTier") var rewardTier: String? = null,
        @SerializedName("rewardCustomMemberNumber") var rewardCustomMemberNumber: String? = null,
        @SerializedName("rewardMemberNumber") var rewardMemberNumber: String? = null,
        @SerializedName("rewardBalanceCard") var rewardBalanceCard: BigDecimal? = null,
        @SerializedName("mGroupPosition") var groupPosition: GroupPosition? = null,
        @SerializedName("mNominatedAccounts") var nominatedAccounts: List<NominatedAccount>? = null,
        @SerializedName("mCardDetails") var card: Card? = null,
        @SerializedName("mPermissionsDenialReason") var permissionsDenialReason: String? = null,
        @SerializedName("mSignatureType") var signatureType: String? = null,
        @SerializedName("mBorrowers") var borrowers: List<Borrower>? = null,
        @SerializedName("mOpenDate") var openDate: String? = null,
        @SerializedName("mAccountOpenedDate") var accountOpenedDate: String? = null,
        @SerializedName("mClassName") var className: String? = null,
        @SerializedName("mTerm") var term: Term? = null,
        @SerializedName("mAccountName") var accountName: String? = null,
        @SerializedName("mTfnAbnProvided") var isTfnAbnProvided: Boolean = false,
        @SerializedName("token") var token: String? = null,
        @SerializedName("mSource") var source: String? = null,
        @SerializedName("status") var status: String? = null,
        @SerializedName("statusDescription") var statusDescription: String? = null,
        @SerializedName("role") var role: String? = null,
        @SerializedName("mIsOffsetAccount") var isOffsetAccount: Boolean = false,
        @SerializedName("mIsInHardship") var isInHardship: Boolean = false,
        @SerializedName("loanDetails") var loanDetails: LoanDetails? = null,
        @SerializedName("subCategory") var subCategory: String? = null,
        @SerializedName("mIsInArrears") var isInArrears: Boolean = false,
        @SerializedName("mIsPrimaryAccountHolder") var isPrimaryAccountHolder: Boolean = false,
        @SerializedName("mIsSecondary") var isSecondary: Boolean = false,
        @SerializedName("mShowInQuickBalance") var isShowInQuickBalance: Boolean = false,
        @SerializedName("mAccountShortName") var mAccountShortName: String? = null,
        @SerializedName("mRelatedPartyList") var relatedPartyList: ArrayList<RelatedParty> = arrayListOf(),
        @SerializedName("mHasRewards") var hasRewards: Boolean = false,
        @SerializedName("isReadOnly") var isReadOnly: Boolean = false,
        @SerializedName("coreVersionTrackingId") var coreVersionTrackingId: String? = null,
        @SerializedName("includeCashBalance") var includeCashBalance: Boolean = false,
        override var timeReceived: Long = ResponseModel.defaultTimeReceived(),
        override val payId: String? = null,
        override val payIdName: String? = null,
        override val payIdType: String? = null
) : ResponseModel(), Payable {

    // Recomputed on every read from the current product and isOffsetAccount, so changing either
    // property changes the result.
    val accountTypeEnum: AccountType
        get() = AccountFormatter.accountTypeOf(product, isOffsetAccount)

    /**
     * Offset transaction accounts are reported as [AccountType.OFFSET].
     */
    val accountTypeEnumWithNewOffsetFix: AccountType
        get() {
            // Both conditions must hold, so productType "transaction" with subCategory
            // "offsetTransactionAccount" gives OFFSET even when isOffsetAccount is false; any
            // other combination falls back to accountTypeEnum.
            if (this.product.productType == "transaction" && this.subCategory == "offsetTransactionAccount"){
                return AccountType.OFFSET
            }
            return accountTypeEnum
        }

    // Same expression as effectiveAccountName: the nickname and product name are both passed to
    // AccountNumberFormatter.truncate, which produces the label.
    override val effectiveNickNameOrAccountName: String?
        get() = AccountNumberFormatter.truncate(nickname, product.productName)

    // The when has no else branch, so it must name every AccountType constant; adding a constant
    // stops this from compiling until it is mapped. It reads accountTypeEnum, not the offset-fix
    // variant, and sends all three wealth types to INVESTMENT.
    val accountClosureDisplayType: AccountClosureType
        get() = when(accountTypeEnum){
            AccountType.BOS -> AccountClosureType.BOS
            AccountType.SAVINGS -> AccountClosureType.SAVINGS
            AccountType.TRANSACTION -> AccountClosureType.TRANSACTION
            AccountType.CAR_LOAN -> AccountClosureType.CAR_LOAN
            AccountType.MORTGAGE -> AccountClosureType.MORTGAGE
            AccountType.CREDIT_CARD -> AccountClosureType.CREDIT_CARD
            AccountType.CMA -> AccountClosureType.CMA
            AccountType.TERM_DEPOSIT -> AccountClosureType.TERM_DEPOSIT
            AccountType.MOT -> AccountClosureType.MOT
            AccountType.OFFSET -> AccountClosureType.MORTGAGE_OFFSET
            AccountType.WEALTH, AccountType.WEALTH_VISION_TRADING, AccountType.WEALTH_WRAP -> AccountClosureType.INVESTMENT
        }

    override val description: String?
        get() = null

    override val payableId: String get() = id

    override val billerCode: String? get() = mBillerCode

    // Fixed for every account regardless of its type.
    override val paymentType: String get() = "internal_transfer"

    override val bsb: String? get() = mBsb

    override val effectiveAvailableBalance: BigDecimal?
        get() = AccountFormatter.availableFundsOf(this)

    override val effectiveCurrentBalance: String?
        get() = AccountFormatter.formatBalance(this)

    override val displayAvailableBalance: String?
        get() = AccountFormatter.formatFundsStatus(this)

    override val filteredEffectiveNickNameOrAccountName: String? get() = null

    override val filteredEffectiveNickNameOrAccountNameForSorting: String? get() = null

    override val effectiveAccountName: String?
        get() = AccountNumberFormatter.truncate(nickname, product.productName)

    // The non-null assertion means reading this on an account whose accountNumber is null throws a
    // NullPointerException; masking depends on accountTypeEnum.
    override val formattedAccountNumber: String get() = AccountNumberFormatter.maskCardNumber(accountNumber!!, accountTypeEnum)

    override val reference: String? get() = null

    override val shortName: String? get() = mAccountShortName

    val formattedEffectiveAvailableBalance: String
        get() {
            // Copied into a local because a custom getter cannot be smart-cast to non-null; this
            // also calls AccountFormatter only once. A null balance yields an empty string rather
            // than a formatted zero.
            val effectiveAvailableBalance = effectiveAvailableBalance
            return if (effectiveAvailableBalance != null) {
                DateUtils2.formatBalance(effectiveAvailableBalance)
            } else ""
        }


    // Alias of rewardBalance
    var rewardsBalance: BigDecimal?
        get() = rewardBalance
        set(value) {
            rewardBalance = value
        }

    // Source-retention StringDef that lets lint restrict annotated String values to the two
    // signature constants in the companion.
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(SIGNATURE_TYPE_ONE_TO_SIGN, SIGNATURE_TYPE_TWO_TO_SIGN)
    annotation class SignatureType

    // Same lint-only mechanism for the two repayment type constants.
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(REPAYMENT_TYPE_PRINCIPAL_INTEREST, REPAYMENT_TYPE_INTEREST_ONLY)
    annotation class RepayemtType


    // Compares source to "core" ignoring case, so "CORE" also counts; a null source gives false.
    val isFromSap: Boolean
        get() = source?.equals("core", true) == true

    val isCarLoanAccount: Boolean
        get() = product.productType == "core_car_loan"

    // Checks accountType, whereas isCarLoanAccount checks product.productType.
    val isHomeLoanAccount: Boolean
        get() = accountType == "core_mortgages"

    override val isNominatedAccount: Boolean get() = false

    val isSapCMAAccount : Boolean
        get()  = accountTypeEnum == AccountType.CMA && isFromSap

    // A null or empty group name both give "Accounts"; otherwise the group's own name is returned.
    val groupName: String
        get() {
            return if (groupPosition?.groupName.isNullOrEmpty()) "Accounts" else groupPosition?.groupName ?: ""
        }

    fun canRedraw(): Boolean{
        return isCanRedraw
    }

    fun canRedeem(): Boolean{
        return mCanRedeem
    }

    fun canPurchase(): Boolean{
        return mCanPurchase
    }

    fun canReceiveCashback(): Boolean{
        return mCanReceiveCashback
    }

    fun setNickName(nickname: String?) {
        this.nickname = nickname
    }

    fun setAccountShortName(accountShortName: String?) {
        mAccountShortName = accountShortName
    }

    fun setBillerCode(billerCode: String?) {
        mBillerCode = billerCode
    }

    fun setBsb(bsb: String?) {
        mBsb = bsb
    }

    fun setCanBpay(canBpay: Boolean) {
        mCanBpay = canBpay
    }

    fun setCanFundsTransfer(canFundsTransfer: Boolean) {
        mCanFundsTransfer = canFundsTransfer
    }

    fun setCanInternalTransfer(canInternalTransfer: Boolean) {
        mCanInternalTransfer = canInternalTransfer
    }

    fun setCanPurchase(canPurchase: Boolean) {
        mCanPurchase = canPurchase
    }

    fun setCanReceiveCashback(canReceiveCashback: Boolean) {
        mCanReceiveCashback = canReceiveCashback
    }

    fun setCanRedeem(canRedeem: Boolean) {
        mCanRedeem = canRedeem
    }

    fun setPrimary(isPrimary: Boolean) {
        isPrimaryAccountHolder = isPrimary
    }

    override fun formatBsbAccountNumber(): String {
        return AccountFormatter.formatAccountLabel(this)
    }

    // Reads the flag on groupPosition and is false when groupPosition is null; setPrimary writes
    // isPrimaryAccountHolder, which this does not read.
    fun isPrimary() : Boolean{
        return  groupPosition?.isPrimaryAccount ?: false
    }

    // Null when there is no position or balance. Because compareTo ignores scale, 0.00 and 0 both
    // give false, and only values strictly below zero, such as -0.01, give true.
    val isNegativeBalance: Boolean? get() = if (position?.balance != null) position?.balance!!.compareTo(BigDecimal.ZERO) < 0 else null

    // Uses Kotlin's nullable equals, so a null accessLevel gives false; the match is
    // case-sensitive.
    fun isViewOnly() : Boolean{
        return accessLevel.equals("View Only")
    }

    // Any missing payee bsb, payee account number or nominatedAccounts list gives false. The
    // comparison is plain string equality, so the same number written with different spacing or
    // separators does not match.
    fun isPayeeNominated(payee: PayeeDto): Boolean {
        val bsb = payee.bsb ?: return false
        val accountNumber = payee.accountNumber ?: return false
        val nominatedAccounts = nominatedAccounts ?: return false
        val isNominated = nominatedAccounts.any {
            it.bsb == bsb && it.accountNumber == accountNumber
        }
        return isNominated
    }

    // Checks whether a card number from text could belong to this account: the text must start
    // with the product BIN and end with the last four characters of accountNumber. Only spaces are
    // removed after trimming. For example, BIN "453212", account ending "9876" and text "4532 12XX
    // XXXX 9876" become "453212XXXXXX9876"; its length of 16 is at least 10, and both ends match.
    // It also requires the no-argument isCreditCard check to pass.
    fun isCreditCard(body: String?): Boolean {
        val text = body?.trim()?.replace(" ", "") ?: return  false
        val bin = product.bin?.trim()?.replace(" ", "") ?: return false
        val cardLastFour = accountNumber?.trim()?.replace(" ", "")?.let { it.substring(it.length - 4) } ?: return false
        // Requires the text to be at least as long as the BIN plus four characters, so the prefix
        // and suffix matches cannot share characters.
        if (text.length < bin.length + cardLastFour.length) return false
        return (isCreditCard() && text.startsWith(bin) && text.endsWith(cardLastFour))
    }

    fun matchAccountId(id: String?) : Boolean{
        // Tries the account number first and then the internal id, each through containsEither.
        return containsEither(this.accountNumber, id) || containsEither(this.id, id)
    }
    fun isCard() : Boolean = card != null

    fun canPurchaseOrRedeem() : Boolean = canPurchase() || canRedeem()

    // A null signatureType is never dual-auth; otherwise the signature type must appear exactly in
    // the configured list.
    fun isDualAuthAccount(dualAuthSignatureTypesFromConfig: List<String>): Boolean{
        return signatureType != null && dualAuthSignatureTypesFromConfig.contains(this.signatureType)
    }
    // An empty relatedPartyList gives false; one additional account holder is enough for true.
    fun isJointAccount(): Boolean{
        return relatedPartyList.any {
            it.isAdditionalAccountHolder
        }
    }

    // Together with isOffsetTransactionAccount, this splits TRANSACTION accounts by subCategory;
    // any account whose accountTypeEnum is not TRANSACTION, including OFFSET, fails both checks.
    fun isNonOffsetTransactionAccount() : Boolean {
        return (accountTypeEnum == AccountType.TRANSACTION && subCategory != "offsetTransactionAccount")
    }

    fun isOffsetTransactionAccount(): Boolean {
        return accountTypeEnum == AccountType.TRANSACTION && subCategory == "offsetTransactionAccount"
    }


    companion object {

        const val PARAM_PRODUCT = "product"

        const val CLASS_NAME_LINE_OF_CREDIT_ACCOUNT = "LOC VARIABLE"

        const val ROLE_OWNER = "Owner"

        const val ROLE_PRIMARY_BORROWER = "Primary Borrower"

        const val ROLE_CO_BORROWER = "Co Borrower"

        const val ROLE_SIGNATORY = "Signatory"

        const val ROLE_DIRECTOR = "Director"

        const val ROLE_JOINT_OWNER = "Joint Owner"

        const val IN_ARREARS = "In arrears"

        /**
         * This and SIGNATURE_TYPE_TWO_TO_SIGN are the two values the SignatureType annotation
         * allows.
         */
        const val SIGNATURE_TYPE_ONE_TO_SIGN = "ONE_TO_SIGN"

        const val SIGNATURE_TYPE_TWO_TO_SIGN = "TWO_TO_SIGN"

        /**
         * This and REPAYMENT_TYPE_INTEREST_ONLY are the two values the RepayemtType annotation
         * allows.
         */
        const val REPAYMENT_TYPE_PRINCIPAL_INTEREST = "Principal & interest"

        const val REPAYMENT_TYPE_INTEREST_ONLY = "Interest only"

        /**
         * Short product codes; the checks in this class compare against longer literals such as
         * "transaction" and "core_car_loan" rather than these.
         */
        const val PRODUCT_TRANSACTION_ACCOUNT = "tr"

        const val PRODUCT_SAVINGS_ACCOUNT = "sv"

        const val PRODUCT_BUSINESS_SAVINGS_ACCOUNT = "bsa"

        const val PRODUCT_CAR_LOAN = "cr"

        const val PRODUCT_LINX_HOME_LOAN = "li"

        const val PRODUCT_SAP_HOME_LOAN = "sap"

        const val PRODUCT_LINX_OFFSET_ACCOUNT = "lof"

        const val PRODUCT_SAP_OFFSET_ACCOUNT = "of"

        const val PRODUCT_CREDIT_CARD = "cc"

        const val PRODUCT_CMA = "cma"
    }
}
