/*
 * Declares the statement calls the app can make, from monthly statement generation and listing to
 * PDF and transaction-report downloads. Binary downloads come back as an Observable of the raw
 * ResponseBody, while lookups come back as a Single. The companion holds the request names that
 * StatementsServiceImpl passes to snitchToAnalytics, along with the query-map keys and values it
 * sends.
 */
package com.valrevan.service.api.statement

import com.valrevan.service.api.ValrevanService
import com.valrevan.service.api.statement.model.StatementDto
import com.valrevan.service.api.statement.model.StatementListDtoWrapper
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Calendar
import okhttp3.ResponseBody

interface StatementsService : ValrevanService {

    /**
     * REQUEST_ values name each call for snitchToAnalytics. QUERY_PARAM_ values are query-map
     * keys, except the last two, which are values for account-type.
     */
    companion object {
        const val REQUEST_GENERATE_MONTHLY_STATEMENT = "generateMonthlyStatement"
        const val REQUEST_GET_STATEMENTS = "getStatements"
        const val REQUEST_GET_STATEMENT_AS_PDF = "getStatementAsPdfForNonCoreAccounts"
        const val REQUEST_GET_STATEMENT = "getStatementSummary"
        const val REQUEST_GET_TRANSACTION_REPORT = "getTransactionReport"

        const val QUERY_PARAM_ACCOUNT_ID = "account-id"
        const val QUERY_PARAM_PERIOD = "period"
        const val QUERY_PARAM_NUM_YEARS = "num-years"
        const val QUERY_PARAM_TOKEN = "token"
        const val QUERY_PARAM_ACCOUNT_TYPE = "account-type"
        const val QUERY_PARAM_ACCOUNT_TYPE_CORE = "core"
        const val QUERY_PARAM_ACCOUNT_TYPE_MORTGAGE = "mortgage"
    }

    fun generateMonthlyStatement(accountId: String, month: Int, year: Int): Observable<ResponseBody>
    fun getStatements(
        productType: String,
        accountId: String?,
        accountToken: String?,
        numYears: Int,
        isCoreAccount: Boolean
    ): Single<StatementListDtoWrapper>
    fun getStatementAsPdf(statementId: String, productType: String, isCoreAccount: Boolean): Observable<ResponseBody>
    fun getAccountStatements(accountId: String, billingCycle: List<String>): Single<List<StatementDto>>
    fun getTransactionReport(accountId: String, fromDate: Calendar, toDate: Calendar): Observable<ResponseBody>
}
