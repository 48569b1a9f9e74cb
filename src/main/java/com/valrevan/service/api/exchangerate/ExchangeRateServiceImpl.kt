/*
 * Fetches an exchange rate for a currency pair by picking one of two injected APIs with a flag
 * fixed at construction. The response goes through toDataOrThrowable and is then reported under
 * the getExchangeRates request name. Errors are rebuilt into a MacServiceThrowable by the override
 * of the base class hook.
 */
package com.valrevan.service.api.exchangerate

import analytics2.AnalyticsTracker
import com.valrevan.service.api.BaseService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.exchangerate.model.ExchangeRateDto
import com.valrevan.service.api.model.toDataOrThrowable
import com.valrevan.service.api.quickview.QuickViewServicesAPI
import io.reactivex.Single

internal class ExchangeRateServiceImpl(
    private val quickViewServicesAPI: QuickViewServicesAPI,
    private val channelServicesAPI: ChannelServicesAPI,
    private val isOAuthV3Enabled: Boolean,
    analytics: AnalyticsTracker
) : BaseService(analytics),
    ExchangeRateService {

    override fun getExchangeRate(currencyFrom: String, currencyTo: String): Single<ExchangeRateDto> {

        // The flag is read on each call but set only in the constructor, so one instance always
        // uses the same API.
        val exchangeRates = if (isOAuthV3Enabled)
            quickViewServicesAPI.getExchangeRates(currencyFrom, currencyTo)
        else
            channelServicesAPI.getExchangeRates(currencyFrom, currencyTo)

        // Both branches feed this same conversion and reporting chain.
        return exchangeRates
                .toDataOrThrowable()
                .snitchToAnalytics(ExchangeRateService.REQUEST_GET_EXCHANGE_RATES)
    }

    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
        return MacServiceThrowable(
                httpStatusCode = macServiceThrowableOld.httpStatusCode,
                errorType = macServiceThrowableOld.errorType,
                url = macServiceThrowableOld.url,
                message = macServiceThrowableOld.message
        )
    }
}
