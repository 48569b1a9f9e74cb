/*
 * Declares the account operations callers use to read accounts, facilities, balances, collateral,
 * repayments, interest and tax details, and to rename, close, cancel or change them. Each call
 * returns an RxJava Single, Observable or Completable, so callers compose and subscribe instead of
 * receiving values directly. The companion object gathers string constants: request keys, product,
 * source and account-type codes, parameter names, interest-rate enum strings and closure failure
 * reasons. Several of those constants hold identical strings, so a value comparison cannot tell
 * them apart. No method has a body here; all behavior comes from the implementing class.
 */
package com.valrevan.service.api.account

import com.valrevan.service.api.ValrevanService
import com.valrevan.service.api.account.model.AccountApplicationDto
import com.valrevan.service.api.account.model.AccountApplicationListDtoWrapper
import com.valrevan.service.api.account.model.AccountClosureEligibilityResponse
import com.valrevan.service.api.account.model.AccountClosureEligibilityResponseDto
import com.valrevan.service.api.account.model.AccountClosureEligibilityV3Response
import com.valrevan.service.api.account.model.AccountCollateral
import com.valrevan.service.api.account.model.AccountDtoListWrapper
import com.valrevan.service.api.account.model.AccountDtoWrapper
import com.valrevan.service.api.account.model.AccountListAndFacilityListDtoWrapper
import com.valrevan.service.api.account.model.AccountNickNameDto
import com.valrevan.service.api.account.model.AccountPositionDtoWrapper
import com.valrevan.service.api.account.model.AccountSummariesDto
import com.valrevan.service.api.account.model.AccountsWithLimitedSummaryResponseDto
import com.valrevan.service.api.account.model.CloseAccountDto
import com.valrevan.service.api.account.model.CloseAccountRequestDto
import com.valrevan.service.api.account.model.CloseAccountResponse
import com.valrevan.service.api.account.model.CollateralResponseDto
import com.valrevan.service.api.account.model.CreditLimitDto
import com.valrevan.service.api.account.model.DirectDebitDto
import com.valrevan.service.api.account.model.FacilityHierarchyDtoWrapper
import com.valrevan.service.api.account.model.FacilitySummaryDtoWrapper
import com.valrevan.service.api.account.model.InterestBalanceDtoListWrapper
import com.valrevan.service.api.account.model.InterestRateDtoListWrapper
import com.valrevan.service.api.account.model.RepaymentsDtoListWrapper
import com.valrevan.service.api.account.model.ScheduledRepaymentsDtoWrapper
import com.valrevan.service.api.account.model.TaxDetailsResponseDtoWrapper
import com.valrevan.service.api.account.model.UpdateTaxDetailsRequestDto
import com.valrevan.service.api.account.model.UpdateTaxDetailsResponseDto
import com.valrevan.service.api.account.model.UpdateTermDepositMaturityFormDto
import com.valrevan.service.api.npp.model.PayIdListDto
import com.valrevan.service.api.payment.model.AccountPreferencesResponseDto

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.math.BigDecimal

/**
 * Implementers must supply every method below; only cancelPendingApplication declares a default
 * argument, and Kotlin forbids an override from restating or changing it.
 */
interface AccountsService : ValrevanService {

    companion object {
        /**
         * Each key is a lowerCamelCase string, and most equal the name of a method below;
         * UPDATE_DIRECT_DEBIT holds "updateDirectDebits" against the method changeDirectDebits,
         * and REQUEST_GET_ACCOUNT_INTEREST_RATES holds "getAccountInterestRates" against
         * getInterestRates.
         */
        const val REQUEST_GET_ACCOUNT_LIST = "getAccounts"
        const val REQUEST_GET_ACCOUNT = "getAccount"
        const val REQUEST_GET_ACCOUNT_BALANCE = "getAccountBalance"
        const val REQUEST_GET_PRODUCT_CREDIT_LIMIT = "getProductCreditLimit"
        const val REQUEST_SET_ACCOUNT_NICKNAME = "setAccountNickname"
        const val REQUEST_GET_TAX_DETAILS = "getTaxDetails"
        const val REQUEST_GET_FACILITY_LIST = "getFacilities"
        const val REQUEST_GET_FACILITY_SUMMARY = "getFacilitySummary"
        const val REQUEST_GET_ACCOUNT_SUMMARY_LIST = "getAccountSummaryList"
        const val REQUEST_GET_SCHEDULED_PAYMENTS = "getScheduledPayments"
        const val REQUEST_GET_ACCOUNT_SUMMARY = "getAccountSummary"
        const val REQUEST_GET_ACCOUNT_COLLATERAL = "getAccountCollateral"
        const val REQUEST_GET_FACILITY_HIERARCHY = "getFacilityHierarchy"
        const val REQUEST_GET_QUICK_BALANCE = "getQuickBalances"
        const val REQUEST_GET_ACCOUNT_PREFERENCES = "getAccountPreferences"
        const val REQUEST_GET_ACCOUNT_REPAYMENTS = "getAccountRepayments"
        const val REQUEST_GET_ACCOUNT_INTEREST_BALANCE = "getAccountInterestBalance"
        const val REQUEST_GET_COLLATERAL = "getCollateral"
        const val REQUEST_GET_ACCOUNT_INTEREST_RATES = "getAccountInterestRates"
        const val REQUEST_GET_ACCOUNTS_WITH_LIMITED_SUMMARY =
            "getAccountsWithLimitedSummary"
        const val REQUEST_GET_ACCOUNT_AND_FACILITY_LIST =
            "getAccountsAndFacilities"
        const val REQUEST_POST_DECREASE_CREDIT_LIMIT = "postDecreaseCreditLimit"
        const val REQUEST_GET_ACCOUNT_CLOSE_ELIGIBILITY =
            "getAccountCloseEligibility"
        const val REQUEST_GET_ACCOUNT_CLOSE_ELIGIBILITY_V3 =
            "getAccountCloseEligibilityV3"
        const val REQUEST_POST_CLOSE_ACCOUNT = "postCloseAccount"
        const val REQUEST_CLOSE_ACCOUNT_V2 =
            "closeAccountV2"
        const val REQUEST_CLOSE_ACCOUNT_V3 =
            "closeAccountV3"
        const val REQUEST_GET_ACCOUNT_LIST_BY_STATUS =
            "getAccountsByStatus"
        const val REQUEST_CANCEL_PENDING_APPLICATION =
            "cancelPendingApplication"
        const val UPDATE_TAX_DETAILS = "updateTaxDetails"
        const val REQUEST_SUBMIT_TERM_DEPOSIT_MATURITY = "submitTermDepositMaturity"
        const val UPDATE_DIRECT_DEBIT = "updateDirectDebits"


        /**
         * Product keys are lowercase snake_case; PRODUCT_CAR_LOAN and PRODUCT_MORTGAGE carry the
         * same strings as ACCOUNT_TYPE_CORE_CAR_LOAN and ACCOUNT_TYPE_MORTGAGE, and PRODUCT_CASH
         * the same as SOURCE_CASH.
         */
        const val PRODUCT_TERM_DEPOSIT = "term_deposit"
        const val PRODUCT_CASH = "cash"
        const val PRODUCT_CREDIT_CARD = "credit_card"
        const val PRODUCT_CORE_CASH = "core_cash"
        const val PRODUCT_BOS = "bsa"
        const val PRODUCT_SAVINGS = "savings"
        const val PRODUCT_TRANSACTION = "transaction"
        const val PRODUCT_CAR_LOAN = "core_car_loan"
        const val PRODUCT_MORTGAGE = "mortgage"
        const val PRODUCT_MOT = "mot"
        const val PRODUCT_WEALTH_SUPER = "super"
        const val PRODUCT_WEALTH_PENSION = "pension"
        const val PRODUCT_WEALTH_INVESTMENT = "investment"

        /**
         * SOURCE_CORE and ACCOUNT_TYPE_CORE are separate literals with the same value "core", so
         * editing one leaves the other unchanged.
         */
        const val SOURCE_CORE = "core"
        const val SOURCE_LINX = "mortgages"
        const val SOURCE_CASH = "cash"

        /**
         * Defined by reference, so it always equals PRODUCT_CREDIT_CARD, "credit_card"; changing
         * the product key changes this account type too.
         */
        const val ACCOUNT_TYPE_CREDIT_CARD = PRODUCT_CREDIT_CARD
        const val ACCOUNT_TYPE_CORE = "core"
        const val ACCOUNT_TYPE_CORE_CAR_LOAN = "core_car_loan"
        const val ACCOUNT_TYPE_CORE_MORTGAGE = "core_mortgages"
        const val ACCOUNT_TYPE_CORE_OFFSET = "core_offset"
        const val ACCOUNT_TYPE_MORTGAGE = "mortgage"


        const val EXCLUDE_EMBED_PARAMETER_INTEREST = "interest"
        /**
         * Unlike the other keys this value has capitals and a space, so a match needs the exact
         * text "View Only".
         */
        const val ACCESS_LEVEL_VIEW_ONLY = "View Only"
        const val SUBCATEGORY_OFFSET = "offsetTransactionAccount"

        /**
         * Casing is mixed: most names are lowerCamelCase, while card_details and
         * nominated_accounts are snake_case, so each must be used exactly as written.
         */
        const val PARAMETER_PERMISSIONS = "permissions"
        const val PARAMETER_REWARDS = "rewards"
        const val PARAMETER_NO_LINKS = "noLinks"
        const val PARAMETER_BORROWERS = "borrowers"
        const val PARAMETER_POSITION = "position"
        const val PARAMETER_RATES = "rates"
        const val PARAMETER_CARD_DETAILS = "card_details"
        const val PARAMETER_NOMINATED_ACCOUNTS = "nominated_accounts"
        const val PARAMETER_REPAYMENT = "repayment"
        /**
         * From product through toAccountNumber these values spell the same words as the nullable
         * parameters of getAccountPreferences; toAccountBsb has no counterpart among those
         * parameters.
         */
        const val PARAMETER_PRODUCT = "product"
        const val PARAMETER_PAYID = "payId"
        const val PARAMETER_BILLER_CODE = "billerCode"
        const val PARAMETER_BILLER_REFERENCE_NUMBER = "billerReferenceNumber"
        const val PARAMETER_TO_ACCOUNT_ID = "toAccountId"
        const val PARAMETER_TO_ACCOUNT_NUMBER = "toAccountNumber"
        const val PARAMETER_TO_ACCOUNT_BSB = "toAccountBsb"

        /**
         * Specifies directly the interest rate calculation method
         */
        const val INTEREST_RATE_CALCULATION_METHOD_WHOLE = "WHOLE"
        const val INTEREST_RATE_CALCULATION_METHOD_STEPPED = "STEPPED"
        /**
         * The interest rate Category
         */
        const val INTEREST_RATE_CATEGORY_DEBIT = "DEBIT"
        const val INTEREST_RATE_CATEGORY_CREDIT = "CREDIT"
        /**
         * Period types for rates
         */
        const val INTEREST_RATE_PERIOD_TYPE_FY = "FINANCIAL_YEAR"
        const val INTEREST_RATE_PERIOD_TYPE_MONTH = "MONTH"
        /**
         * Interest rate type
         */
        const val INTEREST_RATE_TYPE_FIXED = "FIXED"

        const val LOAN_TYPE_BASIC_HOME_LOAN = "basicHomeLoan"
        const val LOAN_TYPE_OFFSET_HOME_LOAN = "offsetHomeLoan"

        /**
         * Closure failure reasons are upper snake case; Kotlin's == on String is case-sensitive,
         * so "outstanding_balance_too_high" would not match.
         */
        const val ACCOUNT_CLOSE_FAILED_REASON_BALANCE_HIGH =
            "OUTSTANDING_BALANCE_TOO_HIGH"
        const val ACCOUNT_CLOSE_FAILED_REASON_BALANCE_LOW =
            "OUTSTANDING_BALANCE_TOO_LOW"
        const val ACCOUNT_CLOSE_FAILED_REASON_PENDING_AUTHS =
            "PENDING_AUTHS"

        /**
         * Holds the key "success"; ERROR_CODE_CARDS_UNAVAILABLE below is the only error code
         * defined here.
         */
        const val PARAMETER_ACCOUNT_CLOSE_STATUS = "success"
        const val ERROR_CODE_CARDS_UNAVAILABLE = "cardsUnavailable"

        /**
         * Holds "repayment", the same string as PARAMETER_REPAYMENT, so the two compare equal.
         */
        const val HOME_LOAN_REPAYMENT_TYPE = "repayment"

        /**
         * With HOME_LOAN_REPAYMENT_TYPE these give three distinct repayment type strings:
         * "repayment", "fee" and "default".
         */
        const val FEES_REPAYMENT_TYPE = "fee"
        const val CAR_LOAN_REPAYMENT_TYPE = "default"

    }

    /**
     * Takes both ID lists at once and returns one wrapper holding accounts and facilities, as a
     * Single that emits once or fails.
     */
    fun getAccountsAndFacilities(
        accountIds: List<String>,
        facilitiyIds: List<String>
    ):
            Single<AccountListAndFacilityListDtoWrapper>

    /**
     * Returns an Observable rather than a Single, so a subscriber may receive zero, one or several
     * wrappers before completion.
     */
    fun getAccounts(
        accountIds: List<String>,
        productTypes: List<String>
    ): Observable<AccountDtoListWrapper>

    /**
     * Despite the singular name it takes a list of IDs plus one embed string, and emits one
     * AccountDtoWrapper.
     */
    fun getAccount(
        accountIds: List<String>,
        embed: String
    ): Single<AccountDtoWrapper>

    fun getCollateral(accountId: String): Single<CollateralResponseDto>

    fun getAccountCollateral(accountId: String): Single<AccountCollateral>

    fun getAccountBalance(accountId: String): Single<AccountPositionDtoWrapper>

    fun getProductCreditLimit(accountId: String): Single<CreditLimitDto>

    /**
     * Filters by a list of status strings and returns applications rather than accounts.
     */
    fun getAccountsByStatus(
        statuses: List<String>
    ): Single<AccountApplicationListDtoWrapper>

    fun setAccountNickName(
        accountId: String,
        nickName: String,
        productType: String
    ): Single<AccountNickNameDto>

    fun getFacilitySummary(
        accountId: String,
        productType: String
    ): Single<FacilitySummaryDtoWrapper>

    fun getAccountSummary(accountId: String): Single<AccountSummariesDto>

    fun getScheduledPayments(
        accountIds: List<String>
    ): Single<ScheduledRepaymentsDtoWrapper>

    fun getFacilityHierarchy(
        facilityId: String
    ): Single<FacilityHierarchyDtoWrapper>

    /**
     * Like getAccounts it emits through an Observable and shares the AccountDtoListWrapper type,
     * but takes IDs only, with no product filter.
     */
    fun getQuickBalances(accountIds: List<String>): Observable<AccountDtoListWrapper>

    /**
     * Only accountId is required; the other six are nullable, so a caller passes null for whatever
     * it lacks and the implementation decides what null means.
     */
    fun getAccountPreferences(
        accountId: String, product: String?, payId: String?,
        billerCode: String?, billerReferenceNumber: String?,
        toAccountId: String?, toAccountNumber: String?
    ): Single<AccountPreferencesResponseDto>

    fun getAccountRepayments(
        accountIds: List<String>,
    ): Single<RepaymentsDtoListWrapper>

    fun getAccountInterestBalance(loanId: String): Single<InterestBalanceDtoListWrapper>

    /**
     * accountId is nullable here, unlike the other methods that take a single account ID.
     */
    fun getTaxDetails(accountId: String?): Single<TaxDetailsResponseDtoWrapper>

    /**
     * The only method with no parameters; its result type comes from the npp model package rather
     * than the account one.
     */
    fun getPayIds(): Single<PayIdListDto>

    fun updateTaxDetails(request: UpdateTaxDetailsRequestDto): Single<UpdateTaxDetailsResponseDto>

    fun getInterestRates(accountIds: List<String>): Single<InterestRateDtoListWrapper>

    /**
     * accountTypes is a single String, not a List as in the other filtering methods.
     */
    fun getAccountsWithLimitedSummary(
        accountTypes: String
    ): Single<AccountsWithLimitedSummaryResponseDto>

    /**
     * The amount is a BigDecimal, which keeps decimal currency values exact where Double would
     * round; the reply reuses CreditLimitDto from getProductCreditLimit.
     */
    fun postDecreaseCreditLimit(
        accountId: String,
        request: BigDecimal
    ): Single<CreditLimitDto>

    /**
     * Three eligibility calls exist, each with its own response type; only V3 takes an extra
     * Boolean, eligibilityRefNumber.
     */
    fun getAccountCloseEligibility(
        accountId: String
    ): Single<AccountClosureEligibilityResponseDto>

    fun getAccountCloseEligibilityV2(
        accountId: String
    ): Single<AccountClosureEligibilityResponse>

    fun getAccountCloseEligibilityV3(
        accountId: String,
        eligibilityRefNumber: Boolean
    ): Single<AccountClosureEligibilityV3Response>

    fun postCloseAccount(
        accountId: String, reason: String
    ): Single<CloseAccountDto>

    /**
     * Adds a comment and a CloseAccountRequestDto body to the reason taken by postCloseAccount; V3
     * takes the same plus isTRDAccount, and both return CloseAccountResponse.
     */
    fun closeAccountV2(
        accountId: String,
        reason: String,
        comment: String,
        request: CloseAccountRequestDto
    ): Single<CloseAccountResponse>

    fun closeAccountV3(
        accountId: String,
        reason: String,
        comment: String,
        isTRDAccount: Boolean,
        request: CloseAccountRequestDto
    ): Single<CloseAccountResponse>

    /**
     * isExpired defaults to false but sits before the non-default applicationId, so a call that
     * omits it must name the last argument, e.g. cancelPendingApplication(id, applicationId =
     * null).
     */
    fun cancelPendingApplication(
        accountId: String,
        isExpired: Boolean = false,
        applicationId: String?
    ): Single<AccountApplicationDto>

    /**
     * A Completable reports only success or error, with no response body; the maturity form
     * travels in request.
     */
    fun submitTermDepositMaturity(
        accountId: String,
        request: UpdateTermDepositMaturityFormDto
    ): Completable

    /**
     * Also a Completable; unlike most methods it takes no account ID, only the DirectDebitDto.
     */
    fun changeDirectDebits(
        request: DirectDebitDto
    ): Completable

}
