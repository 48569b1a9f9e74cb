/*
 * Implements HomeLoanService on top of ChannelServicesV2API. Each call builds its request body,
 * passes the API's Rx stream to the inherited snitchToAnalytics with the matching request name
 * from HomeLoanService, and returns the wrapped stream. Beyond the injected API, tracker and
 * context, no state is kept between calls.
 */
package com.valrevan.service.api.homeloan

import android.content.Context

import au.com.valrevan.utils.readRawResource

import com.valrevan.service.R
import com.valrevan.service.api.BaseService
import com.valrevan.service.api.ChannelServicesV2API
import com.valrevan.service.api.GraphQLQueryDto
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.homeloan.model.DismissExcessOffsetFundDto
import com.valrevan.service.api.homeloan.model.HomeLoanExcessOffsetFundsDto

import analytics2.AnalyticsTracker

import io.reactivex.Completable
import io.reactivex.Single

class HomeLoanServiceImpl(
    private val channelServicesV2API: ChannelServicesV2API,
    analytics: AnalyticsTracker,
    private val applicationContext: Context
) : BaseService(analytics), HomeLoanService {

    /**
     * Builds a new MacServiceThrowable from only the old one's status code, error type, URL and
     * message, so nothing else the old instance held is carried over.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
        return MacServiceThrowable(
            macServiceThrowableOld.httpStatusCode,
            macServiceThrowableOld.errorType,
            macServiceThrowableOld.url,
            macServiceThrowableOld.message
        )
    }

    override fun getHomeLoanExcessOffsetAccounts(resourceIds: List<String>): Single<HomeLoanExcessOffsetFundsDto> {
        // The GraphQL query text is read from a raw resource on every call. The ID list is sent
        // unchanged as the resourceIds variable, so listOf("a", "b") is sent as resourceIds = [a,
        // b].
        val query = applicationContext.resources.readRawResource(R.raw.pb_accounts__home_loan_excess_offsets)
        val variables = mapOf("resourceIds" to resourceIds)
        return snitchToAnalytics(
            channelServicesV2API.getHomeLoanExcessOffsetAccounts(GraphQLQueryDto(query, variables)),
            HomeLoanService.REQUEST_GET_HOME_LOAN_EXCESS_OFFSET_ACCOUNTS
        )
    }

    override fun dismissExcessOffsetFund(resourceId: String): Completable {
        // Nests the one ID as a one-element dismissal list inside the value object, so each call
        // dismisses exactly one fund.
        val dto = DismissExcessOffsetFundDto(
            value = DismissExcessOffsetFundDto.DismissExcessOffsetFundValueDto(
                listOf(DismissExcessOffsetFundDto.DismissalDto(resourceId))
            )
        )
        return snitchToAnalytics(
            channelServicesV2API.dismissExcessOffsetFund(dto),
            HomeLoanService.REQUEST_DISMISS_EXCESS_OFFSET_FUND
        )
    }
}
