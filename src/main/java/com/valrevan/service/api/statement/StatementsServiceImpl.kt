/*
 * Implements StatementsService over ChannelServicesAPI. It picks the backend call and its query
 * keys from the product type string and, for mortgages, from whether the account is core and
 * whether the tower migration flag is set. Each statement call builds its inputs, such as a fresh
 * query map or formatted dates, hands them to one API method and passes the result through
 * snitchToAnalytics with its request name. Unsupported product types yield an error stream instead
 * of throwing.
 */
package com.valrevan.service.api.statement

import analytics2.AnalyticsTracker
import au.com.valrevan.utils.formatCalendar
import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.statement.model.StatementDto
import com.valrevan.service.api.statement.model.StatementListDto
import com.valrevan.service.api.statement.model.StatementListDtoWrapper
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Calendar
import java.util.HashMap
import okhttp3.ResponseBody
import io.reactivex.functions.Function as ProfileUpdater
import com.valrevan.service.api.statement.StatementsService.Companion.QUERY_PARAM_ACCOUNT_ID
import com.valrevan.service.api.statement.StatementsService.Companion.QUERY_PARAM_ACCOUNT_TYPE
import com.valrevan.service.api.statement.StatementsService.Companion.QUERY_PARAM_ACCOUNT_TYPE_CORE
import com.valrevan.service.api.statement.StatementsService.Companion.QUERY_PARAM_ACCOUNT_TYPE_MORTGAGE
import com.valrevan.service.api.statement.StatementsService.Companion.QUERY_PARAM_NUM_YEARS
import com.valrevan.service.api.statement.StatementsService.Companion.QUERY_PARAM_PERIOD
import com.valrevan.service.api.statement.StatementsService.Companion.QUERY_PARAM_TOKEN
import com.valrevan.service.api.statement.StatementsService.Companion.REQUEST_GENERATE_MONTHLY_STATEMENT
import com.valrevan.service.api.statement.StatementsService.Companion.REQUEST_GET_STATEMENT
import com.valrevan.service.api.statement.StatementsService.Companion.REQUEST_GET_STATEMENTS
import com.valrevan.service.api.statement.StatementsService.Companion.REQUEST_GET_STATEMENT_AS_PDF
import com.valrevan.service.api.statement.StatementsService.Companion.REQUEST_GET_TRANSACTION_REPORT

/**
 * isTowerMigrationEnabled is read only when routing mortgage and core_car_loan accounts. When it
 * is true, non-core accounts of those types use the core-and-cash endpoints.
 */
class StatementsServiceImpl(
    channelServicesAPI: ChannelServicesAPI,
    analytics: AnalyticsTracker,
    private val isTowerMigrationEnabled: Boolean
) : BaseChannelService(channelServicesAPI, analytics), StatementsService {

    /**
     * Turns the StatementListDto from getStatementsForCoreAndCashAccounts into the wrapper that
     * getStatements returns. The non-core branches return the API result without it.
     * ProfileUpdater is just an import alias for RxJava's Function.
     */
    private fun convertToWrapper(): ProfileUpdater<StatementListDto, StatementListDtoWrapper> {
        return ProfileUpdater { statementDtos ->
            StatementListDtoWrapper(statementDtos)
        }
    }

    override fun generateMonthlyStatement(
        accountId: String,
        month: Int,
        year: Int
    ): Observable<ResponseBody> {
        // Period is sent as "yyyy-MM" with a zero-padded month
        val monthString = month.toString().let {
            // Only one-character strings are padded, and no range check is made. So 3 becomes
            // "03", 0 becomes "00", and 11 or 13 pass through unchanged.
            if (it.length == 1) {
                MONTH_PREDECESSOR + it
            } else it
        }
        val period = year.toString() + MONTH_YEAR_SEPARATOR + monthString

        val queryMap = HashMap<String, Any?>()
        queryMap[QUERY_PARAM_ACCOUNT_ID] = accountId
        queryMap[QUERY_PARAM_PERIOD] = period
        return channelServicesAPI.generateMonthlyStatement(queryMap).snitchToAnalytics(REQUEST_GENERATE_MONTHLY_STATEMENT)
    }

    override fun getAccountStatements(
        accountId: String,
        billingCycle: List<String>
    ): Single<List<StatementDto>> {
        // A response with null data becomes an empty list, so subscribers get a list either way.
        return channelServicesAPI
            .getStatementSummary(accountId, billingCycle)
            .map { it.data ?: emptyList() }.snitchToAnalytics(REQUEST_GET_STATEMENT)
    }

    /**
     * Builds a fresh MacServiceThrowable for the base service. Only the old one's status code,
     * error type, URL and message are passed to it.
     */
    override fun getValrevanThrowable(
        macServiceThrowableOld: MacServiceThrowable
    ): MacServiceThrowable {
        return MacServiceThrowable(
            httpStatusCode = macServiceThrowableOld.httpStatusCode,
            errorType = macServiceThrowableOld.errorType,
            url = macServiceThrowableOld.url,
            message = macServiceThrowableOld.message
        )
    }

    override fun getStatementAsPdf(statementId: String, productType: String, isCoreAccount: Boolean): Observable<ResponseBody> {
        // Matching is exact and case-sensitive. Credit cards use the non-core endpoint, the listed
        // cash and core products use the cash-and-core one, and mortgages depend on the flags.
        return when (productType) {
            "credit_card" -> channelServicesAPI.getStatementAsPdfForNonCoreAccounts(statementId).snitchToAnalytics(REQUEST_GET_STATEMENT_AS_PDF)
            "cash",
            "bsa",
            "savings",
            "term_deposit",
            "transaction",
            "core_car_loan" -> channelServicesAPI.getStatementAsPdfForCashAndCore(statementId).snitchToAnalytics(REQUEST_GET_STATEMENT_AS_PDF)
            "mortgage" -> {
                // The non-core endpoint is used only when both flags are false. For example,
                // isCoreAccount false with isTowerMigrationEnabled true goes to cash-and-core.
                if (!isCoreAccount && !isTowerMigrationEnabled) {
                    channelServicesAPI.getStatementAsPdfForNonCoreAccounts(statementId).snitchToAnalytics(REQUEST_GET_STATEMENT_AS_PDF)
                } else {
                    channelServicesAPI.getStatementAsPdfForCashAndCore(statementId).snitchToAnalytics(REQUEST_GET_STATEMENT_AS_PDF)
                }
            }
            else -> Observable.error<ResponseBody>(MacServiceThrowable("$productType is not supported yet")).snitchToAnalytics(REQUEST_GET_STATEMENT_AS_PDF)
        }
    }

    /**
     * Non-core requests go by accountId, and core-and-cash requests go by a query map built from
     * accountToken. productType, isCoreAccount and isTowerMigrationEnabled decide which is used
     * and which keys are added. numYears is sent only for non-core cash and term deposit accounts.
     */
    override fun getStatements(productType: String, accountId: String?, accountToken: String?, numYears: Int, isCoreAccount: Boolean): Single<StatementListDtoWrapper> {
        // Filled by at most one branch. Each branch that uses it sets the token, plus either
        // account-type or num-years.
        val queryMap = HashMap<String, Any>()
        return when (productType) {
            "credit_card" -> {
                if (accountId.isNullOrBlank()) {
                    Observable.error<Any>(MacServiceThrowable("accountId can not be null"))
                }
                channelServicesAPI
                    .getStatementsForNonCoreAccounts(accountId!!).snitchToAnalytics(REQUEST_GET_STATEMENTS)
            }
            "mortgage", "core_car_loan" -> {
                if (accountToken.isNullOrBlank()) {
                    Observable.error<Any>(MacServiceThrowable("accountToken can not be null"))
                }
                // Same rule as the mortgage PDF download: both flags false means the request goes
                // by accountId to the non-core endpoint.
                if (!isCoreAccount && !isTowerMigrationEnabled) {
                    if (accountId.isNullOrBlank()) {
                        Observable.error<Any>(MacServiceThrowable("accountId can not be null"))
                    }
                    channelServicesAPI
                        .getStatementsForNonCoreAccounts(accountId!!).snitchToAnalytics(REQUEST_GET_STATEMENTS)
                } else {
                    queryMap[QUERY_PARAM_TOKEN] = accountToken as Any
                    // account-type is "mortgage" whenever the account is not core, which here
                    // means the migration flag is on. This applies to a non-core core_car_loan
                    // too.
                    queryMap[QUERY_PARAM_ACCOUNT_TYPE] =
                            if (isCoreAccount) QUERY_PARAM_ACCOUNT_TYPE_CORE else QUERY_PARAM_ACCOUNT_TYPE_MORTGAGE
                    channelServicesAPI
                            .getStatementsForCoreAndCashAccounts(queryMap)
                            .map(convertToWrapper()).snitchToAnalytics(REQUEST_GET_STATEMENTS)
                }
            }
            "savings",
            "bsa",
            "transaction" -> {
                if (accountToken.isNullOrBlank()) {
                    Observable.error<Any>(MacServiceThrowable("accountToken can not be null"))
                }
                queryMap[QUERY_PARAM_TOKEN] = accountToken as Any
                // These products are always labelled core, whatever isCoreAccount says.
                queryMap[QUERY_PARAM_ACCOUNT_TYPE] = QUERY_PARAM_ACCOUNT_TYPE_CORE

                channelServicesAPI
                        .getStatementsForCoreAndCashAccounts(queryMap)
                        .map(convertToWrapper()).snitchToAnalytics(REQUEST_GET_STATEMENTS)
            }
            "cash",
            "term_deposit" -> {
                if (accountToken.isNullOrBlank()) {
                    Observable.error<Any>(MacServiceThrowable("accountToken can not be null"))
                }
                // isCoreAccount changes only the keys, not the endpoint. Core accounts send
                // account-type, and non-core ones send num-years instead.
                if (isCoreAccount) {
                    // core
                    queryMap[QUERY_PARAM_TOKEN] = accountToken as Any
                    queryMap[QUERY_PARAM_ACCOUNT_TYPE] = QUERY_PARAM_ACCOUNT_TYPE_CORE

                    channelServicesAPI
                            .getStatementsForCoreAndCashAccounts(queryMap)
                            .map(convertToWrapper()).snitchToAnalytics(REQUEST_GET_STATEMENTS)
                } else {
                    queryMap[QUERY_PARAM_TOKEN] = accountToken as Any
                    queryMap[QUERY_PARAM_NUM_YEARS] = numYears

                    channelServicesAPI
                            .getStatementsForCoreAndCashAccounts(queryMap)
                            .map(convertToWrapper()).snitchToAnalytics(REQUEST_GET_STATEMENTS)
                }
            }
            else -> {
                // Any unmatched spelling, such as "Savings", fails through the returned Single and
                // is still passed through snitchToAnalytics.
                Single.error<StatementListDtoWrapper>(MacServiceThrowable("$productType is not supported yet")).snitchToAnalytics(REQUEST_GET_STATEMENTS)
            }
        }
    }

    override fun getTransactionReport(accountId: String, fromDate: Calendar, toDate: Calendar): Observable<ResponseBody> {
        // Both bounds use the yyyy-MM-dd pattern, so only the calendar day of each reaches the
        // request.
        val fromDateString = fromDate.formatCalendar("yyyy-MM-dd")
        val toDateString = toDate.formatCalendar("yyyy-MM-dd")
        return channelServicesAPI
            .getTransactionReport(accountId, fromDateString, toDateString).snitchToAnalytics(REQUEST_GET_TRANSACTION_REPORT)
    }

    companion object {
        private const val MONTH_YEAR_SEPARATOR = "-"
        private const val MONTH_PREDECESSOR = "0"
    }
}
