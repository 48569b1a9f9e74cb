/*
 * Exposes account, facility, closure, tax, preference and nickname operations by forwarding each
 * call to ChannelServicesAPI and sending every resulting Single or Completable through
 * snitchToAnalytics under an operation label. The account-list fetches also post-process the
 * response wrapper in place: they drop accounts whose product type is not in the requested list,
 * then apply fixes, sorting or the default group rename before analytics. The quick-balance and
 * accounts-and-facilities fetches also report fetch time in seconds and product codes on success.
 * Two private list extensions at the end turn accounts into analytics product codes and short
 * combo codes.
 */
package com.valrevan.service.api.account

import analytics.NavigationController
import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.account.analytics.AccountAnalytics
import com.valrevan.service.api.account.model.AccountApplicationDto
import com.valrevan.service.api.account.model.AccountApplicationListDtoWrapper
import com.valrevan.service.api.account.model.AccountClosureEligibilityResponse
import com.valrevan.service.api.account.model.AccountClosureEligibilityResponseDto
import com.valrevan.service.api.account.model.AccountClosureEligibilityV3Response
import com.valrevan.service.api.account.model.AccountCollateral
import com.valrevan.service.api.account.model.AccountDto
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
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.model.toDataOrThrowable
import com.valrevan.service.api.npp.model.PayIdListDto
import com.valrevan.service.api.payment.model.AccountPreferencesResponseDto
import analytics2.AnalyticsTracker
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.math.BigDecimal

/**
 * The two flags are fixed at construction: applyHackReplaceDefaultGroupName gates the group rename
 * in getAccounts and getAccountsAndFacilities only, and productComboEnabled decides whether the
 * joined combo codes are stored as a user property.
 */
class AccountsServiceImpl(
    channelServicesAPI: ChannelServicesAPI,
    analytics: AnalyticsTracker,
    private val applyHackReplaceDefaultGroupName: Boolean,
    private val productComboEnabled: Boolean
) : BaseChannelService(channelServicesAPI, analytics), AccountsService {
    /**
     * Builds a fresh MacServiceThrowable from only the status code, error type, url and message of
     * the given one, so any other state on the old instance is not carried over.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
        return MacServiceThrowable(
            macServiceThrowableOld.httpStatusCode,
            macServiceThrowableOld.errorType,
            macServiceThrowableOld.url,
            macServiceThrowableOld.message
        )
    }

    /**
     * The API takes embedParams before productList, the reverse of this method's order. Filtering
     * runs first, so the mortgage balance fix and the rename only ever see accounts of the
     * requested product types.
     */
    override fun getAccounts(
        productList: List<String>,
        embedParams: List<String>
    ) = channelServicesAPI.getAccounts(embedParams, productList)
        .map(filterOutUnsupportedAccounts(productList))
        .map { it.applyFixMortgageBalances() }
        .map {
            if (applyHackReplaceDefaultGroupName) {
                // Renames in place on each AccountDto; when data is null nothing is renamed and
                // the wrapper passes through unchanged.
                it.data?.forEach { replaceDefaultGroupName(it) }
            }
            it
        }
        .snitchToAnalytics("getAccounts")

    override fun getQuickBalances(accountIdList: List<String>): Observable<AccountDtoListWrapper> {
        // Captured when this method is called, not when the Single is subscribed, so any delay
        // before subscription is counted in the timing.
        val timeStarted = System.currentTimeMillis()
        return channelServicesAPI.getQuickBalances(accountIdList)
            .doOnSuccess {
                // Milliseconds divided by 1000 give seconds, for example a 1500 ms call reports
                // 1.5.
                val timeTaken = (System.currentTimeMillis() - timeStarted).toDouble() / 1000f
                // Null data yields an empty list, so only the aggregate timing event is sent and
                // the per-product loop does nothing.
                val productList = it.data?.extractProductTypes() ?: emptyList()

                analytics.sendEvent2(AccountAnalytics.TimingFetchAccountsQuickView(productList, timeTaken))

                // One timing event per distinct product code, each carrying the same overall
                // duration.
                for (productCode in productList) {
                    analytics.sendEvent2(AccountAnalytics.TimingFetchAccountQuickView(productCode, timeTaken))
                }
            }
            .snitchToAnalytics("getQuickBalances")
            .toObservable()
    }

    override fun getAccountBalance(resourceId: String): Single<AccountPositionDtoWrapper> {
        // Wraps the single id in a one-element list because the API call takes a list of ids.
        return channelServicesAPI.getAccountBalance(listOf(resourceId))
            .snitchToAnalytics("getAccountBalance")
    }

    override fun getAccountRepayments(resourceIds: List<String>): Single<RepaymentsDtoListWrapper> {
        return channelServicesAPI.getAccountRepayments(resourceIds)
            .snitchToAnalytics("getAccountRepayments")
    }

    override fun getAccountsAndFacilities(
        productList: List<String>,
        embedParams: List<String>
    ): Single<AccountListAndFacilityListDtoWrapper> {
        val timeStarted = System.currentTimeMillis()
        // Requests the nested structure and embeds interest in addition to the caller's embed
        // parameters.
        return channelServicesAPI.getAccountsAndFacilities(embedParams, productList, STRUCTURE_NESTED, listOf("interest"))
            .map(filterOutUnsupportedAccountsAndFacilities(productList))
            .map {
                // Runs after filtering, so only supported accounts are sorted; if data or the
                // account list is null the list stays null.
                it.data?.accountDtoList = it.data?.accountDtoList?.sortUngroupedAccounts()
                it
            }
            .map {
                if (applyHackReplaceDefaultGroupName) {
                    it.data?.accountDtoList?.forEach { replaceDefaultGroupName(it) }
                }
                it
            }
            .doOnSuccess {
                val timeTaken = (System.currentTimeMillis() - timeStarted).toDouble() / 1000f
                val productList = it.data?.accountDtoList?.extractProductTypes() ?: emptyList()

                analytics.sendEvent2(AccountAnalytics.TimingFetchAccounts(productList, timeTaken))

                // Comma-joined combo codes, for example savings plus credit_card accounts give
                // "sv,cc"; null when data or the account list is null.
                val productCombos = it.data?.accountDtoList?.getProductCombos()?.joinToString(",")
                // The user property is set only when codes exist and the flag is on; otherwise the
                // else branch calls setScreenName with the same label instead.
                if (productCombos != null && productComboEnabled) {
                    analytics.setUserProperty("Product_Combos" to productCombos)
                } else {
                    analytics.setScreenName("Product_Combos")
                }

                // Sent on every success with the product types from extractProductTypes, not the
                // combo codes.
                analytics.sendEvent2(AccountAnalytics.ProductCombos(productList))
                for (productCode in productList) {
                    analytics.sendEvent2(AccountAnalytics.TimingFetchAccount(productCode, timeTaken))
                }
            }
            .snitchToAnalytics("getAccountsAndFacilities")
    }

    override fun getFacilityHierarchy(facilityId: String): Single<FacilityHierarchyDtoWrapper> {
        return channelServicesAPI.getFacilityHierarchy(facilityId)
            .snitchToAnalytics("getFacilityHierarchy")
    }

    /**
     * Unlike the list fetches, this always applies the group rename regardless of
     * applyHackReplaceDefaultGroupName; the API takes the account id before the parameters.
     */
    override fun getAccount(parameters: List<String>, accountId: String): Single<AccountDtoWrapper> {
        return channelServicesAPI.getAccount(accountId, parameters)
            .map {
                it.data?.forEach { replaceDefaultGroupName(it) }
                it
            }
            .snitchToAnalytics("getAccount")
    }

    override fun getAccountSummary(id: String): Single<AccountSummariesDto> {
        return channelServicesAPI.getAccountSummary(id)
            .snitchToAnalytics("getAccountSummary")
    }

    override fun getScheduledPayments(fromAccountResourceIds: List<String>): Single<ScheduledRepaymentsDtoWrapper> {
        return channelServicesAPI.getScheduledPayments(fromAccountResourceIds, 1000)
            .snitchToAnalytics("getScheduledPayments")
    }

    override fun updateTaxDetails(updateTaxDetailsRequestDto: UpdateTaxDetailsRequestDto): Single<UpdateTaxDetailsResponseDto> {
        return channelServicesAPI.updateTaxDetails(updateTaxDetailsRequestDto).snitchToAnalytics("updateTaxDetails")
    }

    override fun submitTermDepositMaturity(
        id: String,
        form: UpdateTermDepositMaturityFormDto
    ): Completable {
        return channelServicesAPI.submitTermDepositMaturity(id, form)
            .snitchToAnalytics("submitTermDepositMaturity")
    }

    override fun getAccountsByStatus(statusList: List<String>): Single<AccountApplicationListDtoWrapper> {
        return channelServicesAPI.getAccountsByStatus(statusList).snitchToAnalytics("getAccountsByStatus")
    }

    override fun getAccountsWithLimitedSummary(status: String): Single<AccountsWithLimitedSummaryResponseDto> {
        return channelServicesAPI.getAccountsWithLimitedSummary(status).snitchToAnalytics("getAccountsWithLimitedSummary")
    }

    override fun getPayIds(): Single<PayIdListDto> {
        // Reads the payIds property and converts it with toDataOrThrowable before the analytics
        // wrapper, which logs it as getPayIdsV2.
        return channelServicesAPI.payIds.toDataOrThrowable().snitchToAnalytics("getPayIdsV2")
    }

    override fun closeAccountV2(
        resourceId: String,
        mac: String,
        accountType: String,
        request: CloseAccountRequestDto
    ): Single<CloseAccountResponse> {
        return channelServicesAPI.postCloseAccountV2(resourceId, mac, accountType, request)
            .snitchToAnalytics("closeAccountV2")
    }

    override fun closeAccountV3(
        resourceId: String,
        accountType: String,
        rsaToken: String,
        includePayTo: Boolean,
        request: CloseAccountRequestDto
    ): Single<CloseAccountResponse> {
        // The CS id is read from NavigationController on each call and goes second, after the RSA
        // token, ahead of the resource id.
        return channelServicesAPI.postCloseAccountV3(rsaToken, NavigationController.getCSId(), resourceId,
                accountType, includePayTo, request)
            .snitchToAnalytics("closeAccountV3")
    }

    /**
     * The V1, V2 and V3 eligibility calls all report under the same label, so analytics does not
     * tell the versions apart.
     */
    override fun getAccountCloseEligibility(resourceId: String): Single<AccountClosureEligibilityResponseDto> =
        channelServicesAPI.getAccountCloseEligibility(resourceId).snitchToAnalytics("getAccountCloseEligibility")

    override fun getAccountCloseEligibilityV2(resourceId: String): Single<AccountClosureEligibilityResponse> =
        channelServicesAPI.getAccountCloseEligibilityV2(resourceId).snitchToAnalytics("getAccountCloseEligibility")

    override fun getAccountCloseEligibilityV3(resourceId: String, includePayTo: Boolean): Single<AccountClosureEligibilityV3Response> =
        channelServicesAPI.getAccountCloseEligibilityV3(resourceId, includePayTo).snitchToAnalytics("getAccountCloseEligibility")

    override fun cancelPendingApplication(
        id: String,
        forceOffboard: Boolean,
        cancelReason: String?
    ): Single<AccountApplicationDto> {
        return channelServicesAPI.cancelPendingApplication(id, forceOffboard, cancelReason).snitchToAnalytics("cancelPendingApplication")
    }

    override fun getAccountInterestBalance(resourceId: String): Single<InterestBalanceDtoListWrapper> {
        return channelServicesAPI.getAccountInterestBalance(listOf(resourceId)).snitchToAnalytics("getAccountInterestBalance")
    }

    override fun postDecreaseCreditLimit(resourceId: String, newLimit: BigDecimal): Single<CreditLimitDto> {
        // The request carries only the new limit; the resource id travels as a separate path
        // argument.
        val request = CreditLimitDto().apply {
            creditLimit = newLimit
        }

        return channelServicesAPI.postDecreaseCreditLimit(resourceId, request).snitchToAnalytics("postDecreaseCreditLimit")
    }

    override fun postCloseAccount(resourceId: String, reasonCode: String): Single<CloseAccountDto> {
        // Only the reason code is set on the request body.
        val request = CloseAccountDto().apply {
            this.reasonCode = reasonCode
        }

        return channelServicesAPI.postCloseAccount(resourceId, request).snitchToAnalytics("postCloseAccount")
    }

    override fun getInterestRates(resourceIds: List<String>): Single<InterestRateDtoListWrapper> {
        return channelServicesAPI.getAccountInterestRates(resourceIds).snitchToAnalytics("getAccountInterestRates")
    }

    override fun getCollateral(facilityId: String): Single<CollateralResponseDto> {
        return channelServicesAPI.getCollateral(facilityId).snitchToAnalytics("getCollateral")
    }

    override fun getTaxDetails(resourceIds: String?): Single<TaxDetailsResponseDtoWrapper> {
        return channelServicesAPI.getTaxDetails(NavigationController.getCSId(), resourceIds).snitchToAnalytics("getTaxDetails")
    }

    override fun getAccountCollateral(id: String): Single<AccountCollateral> {
        return channelServicesAPI.getAccountCollateral(id).snitchToAnalytics("getAccountCollateral")
    }

    override fun changeDirectDebits(directDebitDto: DirectDebitDto) = channelServicesAPI.changeDirectDebits(directDebitDto)
        .snitchToAnalytics("updateDirectDebits")

    override fun getProductCreditLimit(productCode: String): Single<CreditLimitDto> {
        return channelServicesAPI.getProductCreditLimit(productCode)
            .snitchToAnalytics("getProductCreditLimit")
    }

    override fun setAccountNickName(accountId: String, accountNumber: String, accountNickName: String): Single<AccountNickNameDto> {
        // Holds the id, number and nickname so the same object can be emitted as the result.
        val request = AccountNickNameDto().apply {
            this.accountId = accountId
            this.accountNumber = accountNumber
            this.nickName = accountNickName
        }

        // The API response value is discarded and the request DTO is emitted instead, so callers
        // receive exactly the values they submitted.
        return channelServicesAPI.setAccountNickName(accountId, request)
            .map { request }
            .snitchToAnalytics("setAccountNickname")
    }

    override fun getAccountPreferences(accountId: String, toAccountBsb: String?, toAccountNumber: String?, billerCode: String?,
                                       billerReferenceNumber: String?, payId: String?,
                                       toAccountId: String?): Single<AccountPreferencesResponseDto> {
        // Only supplied fields become query entries, so absent destinations are left out of the
        // request.
        val query = mutableMapOf<String, String>()

        // BSB and account number are added only as a pair and only when both are non-empty; one
        // without the other is dropped.
        if (!toAccountBsb.isNullOrEmpty() && !toAccountNumber.isNullOrEmpty()) {
            query["toAccountBsb"] = toAccountBsb
            query["toAccountNumber"] = toAccountNumber
        }

        // The remaining fields are added whenever non-null, including empty strings, unlike the
        // BSB pair.
        billerCode?.let { query["billerCode"] = it }
        billerReferenceNumber?.let { query["billerReferenceNumber"] = it }
        payId?.let { query["payId"] = it }
        toAccountId?.let { query["toAccountId"] = it }

        // toMap hands the API a read-only copy of the built query.
        return channelServicesAPI.getAccountPreferences(accountId, query.toMap()).snitchToAnalytics("getAccountPreferences")
    }

    override fun getFacilitySummary(resourceId: String, facilityResourceId: String): Single<FacilitySummaryDtoWrapper> {
        return channelServicesAPI.getFacilitySummary(resourceId, facilityResourceId).snitchToAnalytics("getFacilitySummary")
    }

    /**
     * Returned as an Rx Function so it can be passed straight to map; it replaces the wrapper's
     * data and returns the same wrapper, turning null data into an empty list.
     */
    internal fun filterOutUnsupportedAccounts(productList: List<String>): Function<AccountDtoListWrapper, AccountDtoListWrapper> {
        return Function {
            it.data = filterAccounts(it.data, productList)
            it
        }
    }

    /**
     * Keeps, in original order, every account whose productDto.productType is in productList,
     * duplicates included. For productList ["savings"] and accounts typed savings, credit_card and
     * null, only the savings account survives; a null or empty input gives an empty list.
     */
    fun filterAccounts(list: List<AccountDto>?, productList: List<String>): List<AccountDto> {
        val newList = ArrayList<AccountDto>()
        if (list != null && list.isNotEmpty()) {
            val max = list.size
            for (i in 0 until max) {
                if (list[i].productDto != null) {
                    if (list[i].productDto?.productType != null) {
                        if (productList.contains(list[i].productDto?.productType)) {
                            newList.add(list[i])
                        }
                    }
                }
            }
        }

        return newList
    }

    /**
     * Leaves the wrapper untouched when data is null; otherwise a null account list becomes an
     * empty one after filtering.
     */
    internal fun filterOutUnsupportedAccountsAndFacilities(productList: List<String>): Function<AccountListAndFacilityListDtoWrapper, AccountListAndFacilityListDtoWrapper> {
        return Function {
            if (it.data != null) {
                it.data?.accountDtoList = filterAccounts(it.data?.accountDtoList, productList)
            }
            it
        }
    }

    companion object {
        /**
         * Passed as the structure argument of getAccountsAndFacilities.
         */
        const val STRUCTURE_NESTED = "nested"

        // Shows the "Bank accounts" group under the label "Deposit accounts"
        val replaceDefaultGroupName: (AccountDto) -> Unit = {
            it.groupPositionDto?.apply {
                // The match ignores case, so "BANK ACCOUNTS" is renamed too; accounts without a
                // group position are skipped by the safe call.
                if (groupName.equals("Bank accounts", true)) {
                    groupName = "Deposit accounts"
                }
            }
        }
    }
}

/**
 * Maps each account to one analytics product code and removes duplicates. Accounts without a
 * product type are dropped by mapNotNull. Mortgages are refined: two core-sourced mortgages plus
 * an offset mortgage give ["mortgage_sap", "offset"]. The car loan code CL001MBLBAS001 becomes
 * core_car_loan, and every other type passes through unchanged.
 */
private fun List<AccountDto>.extractProductTypes(): List<String> = this.mapNotNull {
    val product = it.productDto
    when (val productType = product?.productType) {
        "mortgage" -> {
            val flags = it.accountFlagsDto
            when {
                // The offset flag is tested before the source, so an offset mortgage is reported
                // as offset whatever its source.
                flags != null && flags.isOffsetAccount -> {
                    "offset"
                }
                it.source == "core" -> {
                    "mortgage_sap"
                }
                it.source == "mortgages" -> {
                    "mortgage_linx"
                }
                else -> {
                    // A mortgage with no offset flag and an unrecognised source keeps the plain
                    // mortgage code.
                    productType
                }

            }
        }
        "CL001MBLBAS001" -> {
            "core_car_loan"
        }
        else -> {
            productType
        }
    }
}.distinct()

/**
 * Shortens each account's product type to a combo code and removes duplicates; for example
 * accounts typed savings, transaction and credit_card give ["sv", "tr", "cc"]. Types without a
 * mapping pass through as they are, and accounts with no product type are dropped.
 */
private fun List<AccountDto>.getProductCombos(): List<String> = this
    .mapNotNull {
        when (val productType = it.productDto?.productType) {
            "savings" -> "sv"
            "transaction" -> {
                // A transaction account with subCategory offsetTransactionAccount is coded "of";
                // any other subcategory, null included, gives "tr".
                if (it.subCategory == "offsetTransactionAccount")
                    "of"
                else
                    "tr"
            }
            // Mortgage
            "mortgage" -> {
                when {
                    // As in extractProductTypes, the offset flag wins over the source, so an
                    // offset mortgage gives "lof" even when sourced from core.
                    it.accountFlagsDto != null && it.accountFlagsDto?.isOffsetAccount == true -> "lof"
                    it.source == "core" -> "sap"
                    it.source == "mortgages" -> "li"
                    else -> productType
                }
            }
            "credit_card" -> "cc"
            "cash" -> "ca"
            "investment" -> "in"
            "pension" -> "pe"
            "super" -> "su"
            "term_deposit" -> "td"
            "mot" -> "mt"
            "core_car_loan" -> "cl"
            "bsa" -> "bsa"
            else -> productType
        }
    }
    .distinct()
