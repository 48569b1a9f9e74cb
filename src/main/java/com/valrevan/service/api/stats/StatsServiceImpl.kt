/*
 * Turns stats search arguments into a server query map, calls the transaction stats endpoint and
 * returns the summary as a Single<StatsDto>. The short overload fills defaults and calls the long
 * one. The long one checks the accounts, builds options with buildStatsSummaryOptions and maps the
 * response wrapper to its summary, copying the echoed date and span onto it. The result is passed
 * to snitchToAnalytics under the aggregated request name.
 */
package com.valrevan.service.api.stats

import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.stats.model.StatsDto
import analytics2.AnalyticsTracker
import app.payment2.StringHelper
import io.reactivex.Single

class StatsServiceImpl(channelServicesAPI: ChannelServicesAPI, analytics: AnalyticsTracker) : BaseChannelService(channelServicesAPI, analytics), StatsService {

    /**
     * Builds a new MacServiceThrowable from the old one's status code, error type, url and
     * message; only these four values are passed on.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
        return MacServiceThrowable(macServiceThrowableOld.httpStatusCode,
                macServiceThrowableOld.errorType,
                macServiceThrowableOld.url,
                macServiceThrowableOld.message)
    }

    /**
     * Some keys are always sent: summary, echo-params, limit, offset, field, debit_credit and
     * status. Optional filters are added only when they hold a value, so null and empty inputs
     * both leave their keys out.
     */
    fun buildStatsSummaryOptions(searchQueryField: String,
                                 searchQuery: String,
                                 fieldValues: List<String>,
                                 fromDate: String?,
                                 toDate: String?,
                                 dontCompute: Boolean,
                                 debitCredit: Boolean,
                                 categories: List<String>?,
                                 tags: List<String>?,
                                 amount: String?,
                                 offset: Int = 0,
                                 direction: StatsService.Direction?): HashMap<String, Any> {
        val options = hashMapOf<String, Any>()
        // The caller picks the key, so ("q", "coffee") gives options["q"] = "coffee". An empty
        // search string adds no key at all.
        searchQuery.run { if (isNotEmpty()) options[searchQueryField] = searchQuery }
        options[StatsService.QUERY_SUMMARY] = true
        options[StatsService.QUERY_ECHO_PARAMS] = true
        // limit is always 0 here, while offset comes from the caller and defaults to 0.
        options[StatsService.QUERY_LIMIT] = 0
        options[StatsService.QUERY_OFFSET] = offset
        // An empty fieldValues list still sends "field" as an empty string.
        options[StatsService.QUERY_FIELD] = fieldValues.joinToString(",")
        options[StatsService.QUERY_DEBIT_CREDIT] = debitCredit

        if (dontCompute) {
            options[StatsService.QUERY_PARAM_DONT_COMPUTE] = true
        }

        // The status filter always covers both pending and posted transactions.
        options[StatsService.QUERY_STATUS] = StringHelper.joinAllWithComma(StatsService.TRANSACTION_STATUS_PENDING, StatsService.TRANSACTION_STATUS_PAST)

        // A date range is sent only when both ends are given; if only one date is non-null, both
        // are dropped.
        if (fromDate != null && toDate != null) {
            options[StatsService.QUERY_PARAM_FROM_TRANSACTION_DATE] = fromDate
            options[StatsService.QUERY_PARAM_TO_TRANSACTION_DATE] = toDate
        }

        // An empty list is treated the same as null, and ["food","travel"] becomes "food,travel".
        if (categories != null && categories.isNotEmpty()) {
            options[StatsService.QUERY_PARAM_CATEGORY] = categories.joinToString(",")
        }

        if (tags != null && tags.isNotEmpty()) {
            options[StatsService.QUERY_PARAM_TAGS] = tags.joinToString(",")
        }

        if (amount != null && amount.isNotEmpty()) {
            options[StatsService.QUERY_PARAM_AMOUNT] = amount
        }

        if (direction != null) {
            options[StatsService.QUERY_PARAM_DIRECTION] = direction.value
        }

        return options
    }

    override fun searchAggregatedTransactionSummary(search: String,
                                                    fieldValue: String,
                                                    accountList: List<String>,
                                                    dontCompute: Boolean): Single<StatsDto> {
        // Delegates with "q" as the search key, a single field, no dates, debitCredit set to true
        // and no category, tag or amount filters. direction must be named because offset is
        // skipped and keeps its default of 0.
        return searchAggregatedTransactionSummary(
                StatsService.QUERY_PARAM_GLOBAL_SEARCH,
                search,
                listOf(fieldValue),
                accountList,
                null,
                null,
                dontCompute,
                true,
                null,
                null,
                null,
                direction = null)
    }

    override fun searchAggregatedTransactionSummary(searchQueryField: String,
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
                                                    offset: Int,
                                                    direction: StatsService.Direction?): Single<StatsDto> {
        // The check throws straight away, before any Single exists, so an empty account list fails
        // at the call site and not through the Single's error path.
        if (accountList.isEmpty()) {
            throw IllegalArgumentException("accountIdList must be non null non empty")
        }

        // Accounts are sent as one comma-joined string, for example ["a1","a2"] becomes "a1,a2",
        // alongside the built options map.
        val statsDtoWrapper = channelServicesAPI.getTransactionStatsSummary(accountList.joinToString(","),
                buildStatsSummaryOptions(searchQueryField, searchQuery, fieldValues, fromDate, toDate, dontCompute, debitCredit, categories, tags, amount, offset, direction))
                .map { statsDtoWrapper ->
                    val statsDto = statsDtoWrapper.summary
                    val meta = statsDtoWrapper.meta
                    // If meta or its echoed request is missing, the summary is returned without
                    // its date or span being changed.
                    val request = meta?.request

                    // copy the echoed request date and span onto the summary when present
                    if (request != null) {
                        // The date comes from the echoed request, while span is set only when that
                        // request also carries statsSummary.
                        statsDto.statsDate = request.statsDate
                        val spanMetaInfo = request.statsSummary
                        if (spanMetaInfo != null) {
                            statsDto.span = spanMetaInfo.span
                        }
                    }

                    return@map statsDto
                }

        // The mapped Single is handed to snitchToAnalytics tagged with REQUEST_SEARCH_AGGREGATED,
        // and what that call returns is passed back to the caller.
        return snitchToAnalytics(statsDtoWrapper, StatsService.REQUEST_SEARCH_AGGREGATED)
    }
}
