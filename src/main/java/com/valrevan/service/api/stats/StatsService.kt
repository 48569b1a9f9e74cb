/*
 * Declares the stats service contract: the request names, query keys, transaction status values
 * and field types that the implementation uses to build a query map for the server. The Direction
 * enum turns a chosen direction into the code that goes over the wire. Two overloads of
 * searchAggregatedTransactionSummary return a Single<StatsDto>. The short form takes a search
 * string, one field and the accounts, while the long form takes every filter, including dates,
 * categories, tags, amount, offset and direction.
 */
package com.valrevan.service.api.stats

import com.valrevan.service.api.stats.model.StatsDto
import io.reactivex.Single

interface StatsService
{
    companion object {
        //requests
        const val REQUEST_SEARCH_OVER_TIME = "searchOverTime"
        const val REQUEST_SEARCH_TOP_CATEGORIES = "searchTopCategories"
        const val REQUEST_SEARCH_AGGREGATED = "searchAggregated"
        const val REQUEST_SEARCH_SPENDING_TRENDS_FOR_CATEGORY = "searchSpendingTrendsForCategory"

        //query params
        const val QUERY_LIMIT = "limit"
        const val QUERY_OFFSET = "offset"
        const val QUERY_STATUS = "status"
        const val QUERY_DEBIT_CREDIT = "debit_credit"
        const val QUERY_SUMMARY = "summary"
        const val QUERY_ECHO_PARAMS = "echo-params"
        const val QUERY_FIELD = "field"
        /**
         * The shorter overload uses "q" as the key for its search string; "description" is the
         * other key a caller can pass as searchQueryField.
         */
        const val QUERY_PARAM_GLOBAL_SEARCH = "q"
        const val QUERY_PARAM_ACCOUNT_SEARCH = "description"
        const val QUERY_PARAM_CATEGORY = "category"
        const val QUERY_PARAM_TAGS = "tags"
        const val QUERY_PARAM_DONT_COMPUTE = "dont-compute"
        const val QUERY_PARAM_FROM_TRANSACTION_DATE = "from-transaction-date"
        const val QUERY_PARAM_TO_TRANSACTION_DATE = "to-transaction-date"
        const val QUERY_PARAM_AMOUNT = "amount"
        const val QUERY_PARAM_DIRECTION = "direction"

        //transaction statues
        const val TRANSACTION_STATUS_PENDING = "pending"
        /**
         * Both status values are joined and sent together under "status" on every aggregated
         * request.
         */
        const val TRANSACTION_STATUS_PAST = "posted"

        //filter type
        const val QUERY_FIELD_TYPE_DATE = "index_date"
        const val QUERY_FIELD_TYPE_CATEGORY = "category"
        const val QUERY_FIELD_TYPE_MERCHANTS = "m_group"
        const val QUERY_FIELD_TYPE_TAGS = "tags"
    }

    // The value is sent under "direction"; passing null leaves the direction key out of the
    // request.
    enum class Direction(val value: String) {
        ONLY_CREDIT_TRANSACTIONS("CR"),
        ONLY_DEBIT_TRANSACTIONS("DR"),
        BOTH_TRANSACTIONS("ALL")
    }

    // With SOURCE retention this annotation is not kept in compiled classes, so reflection cannot
    // read it.
    @Retention(AnnotationRetention.SOURCE)
    annotation class FieldSearchQuery

    /**
     * Calls the server to get aggregated stats
     * @param search: global search string
     * @param fieldValue: field by which summary should aggregate eg:date/category etc
     * @param accountList: list of all accounts for which stats are to be tracked
     * @return Single<StatsDto>
     */
    fun searchAggregatedTransactionSummary(
        search: String,
        fieldValue: String,
        accountList: List<String>,
        dontCompute: Boolean): Single<StatsDto>

    /**
     * Calls the server to get aggregated stats
     *
     * @return Single<StatsDto>
     */
    fun searchAggregatedTransactionSummary(
        searchQueryField: String,
        searchQuery: String,
        fieldValues: List<String>,
        accountList: List<String>,
        fromDate: String?,
        toDate: String?,
        dontCompute: Boolean,
        debitCredit: Boolean,
        categories: List<String>?,
        tags: List<String>?,
        amount: String?,
        offset: Int = 0,
        direction: Direction?
    ): Single<StatsDto>
}
