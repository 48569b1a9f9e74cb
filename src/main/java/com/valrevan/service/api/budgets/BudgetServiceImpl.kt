/*
 * Implements the budget service by forwarding each call to the channel API. The resulting Single
 * goes through the base class's snitchToAnalytics together with its request name. Also supplies
 * the base class hook that rebuilds a MacServiceThrowable.
 */
package com.valrevan.service.api.budgets

import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.budgets.model.BudgetSummaryListDto
import com.valrevan.service.api.exception.MacServiceThrowable

import analytics2.AnalyticsTracker

import io.reactivex.Single

class BudgetServiceImpl constructor(channelServicesAPI: ChannelServicesAPI,
                                    analytics: AnalyticsTracker) : BudgetService, BaseChannelService(channelServicesAPI, analytics) {

    override fun getBudgetSummary(accountList: List<String>): Single<BudgetSummaryListDto> {
        // Passes the API Single and the summary request key to snitchToAnalytics and returns
        // whatever Single it yields. Nothing is subscribed here.
        return snitchToAnalytics(channelServicesAPI.getBudgetSummary(accountList),
                BudgetService.REQUEST_GET_BUDGET_SUMMARY)
    }

    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
        // Only the status code, error type, url and message are handed to the new throwable. Any
        // other state of the old one is not passed on.
        return MacServiceThrowable(macServiceThrowableOld.httpStatusCode,
                macServiceThrowableOld.errorType,
                macServiceThrowableOld.url,
                macServiceThrowableOld.message)
    }
}
