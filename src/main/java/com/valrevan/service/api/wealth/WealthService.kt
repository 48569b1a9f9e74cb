/*
 * Declares the contract for fetching one wealth account's data: portfolio and SMA holdings,
 * corporate actions, asset allocation, balance history, statements and personal, pension,
 * insurance, beneficiary and super details. Each method takes the account id as a plain string and
 * returns a cold RxJava Single, except the statement PDF, which comes back as an Observable of raw
 * response bodies. The companion holds request-name strings and a table of asset types, each
 * pairing a numeric code with a key and a display name. Every method is a separate request, so
 * callers may invoke them in any order.
 */
package com.valrevan.service.api.wealth

import com.valrevan.service.api.ValrevanService
import com.valrevan.service.api.wealth.model.CorporateActionsDto
import com.valrevan.service.api.wealth.model.PortfolioDto
import com.valrevan.service.api.wealth.model.assetallocation.AssetAllocationDto
import com.valrevan.service.api.wealth.model.balancehistory.BalanceHistoryDto
import com.valrevan.service.api.wealth.model.beneficiary.WealthDetailsBeneficiaryListDto
import com.valrevan.service.api.wealth.model.insurance.WealthDetailsInsuranceListDto
import com.valrevan.service.api.wealth.model.personal.WealthDetailsPensionDto
import com.valrevan.service.api.wealth.model.personal.WealthDetailsPersonalDto
import com.valrevan.service.api.wealth.model.statements.WealthStatementsDto
import com.valrevan.service.api.wealth.model.superannuation.WealthDetailsSuperDto
import io.reactivex.Single
import io.reactivex.Observable
import okhttp3.ResponseBody
import java.util.Calendar
import java.util.Date

interface WealthService : ValrevanService {

    companion object {
        const val WEALTH_ACC_ID_PREFIX = "WAS"
        const val REQUEST_PARAM_PORTFOLIO_VIEW_MODE = "concise"
        const val REQUEST_PARAM_DEFAULT_VALUE = ""
        /**
         * The request names do not always match the method names: getLastMarketDataUpdated pairs
         * with getMarketDataTimestamp and getWealthDetailsBeneficiaries with the singular
         * Beneficiary name. Match them by constant, never by deriving from method names.
         */
        const val REQUEST_GET_PORTFOLIO = "getPortfolio"
        const val REQUEST_GET_SMA_DETAILS = "getSmaDetails"
        const val REQUEST_GET_CORPORATE_ACTIONS = "getCorporateActions"
        const val REQUEST_GET_ASSET_ALLOCATION = "getAssetAllocation"
        const val REQUEST_GET_BALANCE_HISTORY = "getWealthBalanceHistory"
        const val REQUEST_GET_WEALTH_STATEMENT_PDF = "getWealthStatementPdf"
        const val REQUEST_GET_MARKET_DATA_TIMESTAMP = "getMarketDataTimestamp"
        const val REQUEST_GET_WEALTH_ACCOUNT_STATEMENTS = "getWealthAccountStatements"
        const val REQUEST_GET_WEALTH_DETAILS_PENSION = "getWealthAccountDetailsPension"
        const val REQUEST_GET_WEALTH_DETAILS_PERSONAL = "getWealthAccountDetailsPersonal"
        const val REQUEST_GET_WEALTH_DETAILS_INSURANCE = "getWealthAccountDetailsInsurance"
        const val REQUEST_GET_WEALTH_DETAILS_BENEFICIARY = "getWealthAccountDetailsBeneficiary"
        const val REQUEST_GET_WEALTH_DETAILS_SUPER = "getWealthAccountDetailsSuper"

        /**
         * Asset types come as triples of code, key and display name. The codes are declared out of
         * numeric order, but they cover 1 through 9 with each value used once, for example other
         * assets 4, direct cash 3 and instalment warrants 9.
         */
        const val ASSET_OTHER_ASSETS = 4L
        const val ASSET_OTHER_ASSETS_KEY = "otherAssets"
        const val ASSET_OTHER_ASSETS_NAME = "Other assets"
        const val ASSET_DIRECT_CASH_KEY = "cash"
        const val ASSET_DIRECT_CASH = 3L
        const val ASSET_DIRECT_CASH_NAME = "Direct cash"
        const val ASSET_MANAGED_FUNDS = 2L
        const val ASSET_MANAGED_FUNDS_KEY = "managedFunds"
        const val ASSET_MANAGED_FUNDS_NAME = "Managed investments"
        const val ASSET_EXCHANGE_TRADED_OPTIONS = 5L
        const val ASSET_EXCHANGE_TRADED_OPTIONS_KEY = "etos"
        const val ASSET_EXCHANGE_TRADED_OPTIONS_NAME = "Exchange Traded Options"
        const val ASSET_AUSTRALIAN_LISTED_SECURITIES = 1L
        const val ASSET_AUSTRALIAN_LISTED_SECURITIES_KEY = "australianListedSecurities"
        const val ASSET_AUSTRALIAN_LISTED_SECURITIES_NAME = "Australian listed securities"
        const val ASSET_INTERNATIONAL_LISTED_SECURITIES = 6L
        const val ASSET_INTERNATIONAL_LISTED_SECURITIES_KEY = "internationalListedSecurities"
        const val ASSET_INTERNATIONAL_LISTED_SECURITIES_NAME = "International listed securities"
        const val ASSET_INTERNATIONAL_FIXED_INTEREST = 8L
        const val ASSET_INTERNATIONAL_FIXED_INTEREST_KEY = "internationalFixedInterest"
        const val ASSET_INTERNATIONAL_FIXED_INTEREST_NAME = "International fixed interest"
        const val ASSET_AUSTRALIAN_FIXED_INTEREST = 7L
        const val ASSET_AUSTRALIAN_FIXED_INTEREST_KEY = "australianFixedInterest"
        const val ASSET_AUSTRALIAN_FIXED_INTEREST_NAME = "Australian fixed interest"
        const val ASSET_INSTALMENT_WARRANTS = 9L
        const val ASSET_INSTALMENT_WARRANTS_KEY = "instalmentWarrants"
        const val ASSET_INSTALMENT_WARRANTS_NAME = "Instalment warrants"
    }

    /**
     * With SOURCE retention the annotation is dropped at compile time and cannot be read by
     * reflection at runtime. It has no parameters and performs no value checking itself.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class AssetType

    /**
     * Returns the same PortfolioDto type as getPortfolio but also takes a free-form mode string,
     * which the compiler does not restrict to any set of values.
     */
    fun getSmaDetails(wealthAccountId: String, mode: String, date: Date): Single<PortfolioDto>

    fun getPortfolio(wealthAccountId: String, date: Date): Single<PortfolioDto>

    fun getCorporateActions(wealthAccountId: String): Single<CorporateActionsDto>

    /**
     * Unlike the portfolio calls, this takes no date argument.
     */
    fun getAssetAllocation(wealthAccountId: String): Single<AssetAllocationDto>

    /**
     * The end date defaults to the current time.
     */
    fun getBalanceHistory(wealthAccountId: String, startDate: Calendar, endDate: Calendar = Calendar.getInstance()): Single<BalanceHistoryDto>

    /**
     * Returns statement metadata, while getWealthStatementPdf below streams the document itself.
     */
    fun getWealthAccountStatements(wealthAccountId: String): Single<WealthStatementsDto>

    /**
     * Every OkHttp ResponseBody emitted must be fully read or closed, because it holds an open
     * connection resource.
     */
    fun getWealthStatementPdf(wealthAccountId: String): Observable<ResponseBody>

    /**
     * Get the last time market data was updated.
     */
    fun getLastMarketDataUpdated(): Single<String>

    /**
     * Each of the detail calls below maps to its own DTO type. Insurance and beneficiaries come
     * back wrapped in list DTOs, while pension, personal and super return single objects.
     */
    fun getWealthDetailsPension(wealthAccountId: String): Single<WealthDetailsPensionDto>

    fun getWealthDetailsPersonal(wealthAccountId: String): Single<WealthDetailsPersonalDto>

    fun getWealthDetailsInsurance(wealthAccountId: String): Single<WealthDetailsInsuranceListDto>

    fun getWealthDetailsBeneficiaries(wealthAccountId: String): Single<WealthDetailsBeneficiaryListDto>

    fun getWealthDetailsSuper(wealthAccountId: String): Single<WealthDetailsSuperDto>
}
