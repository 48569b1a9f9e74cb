package com.valrevan.service.api.exchangerate

import com.valrevan.service.api.exchangerate.model.ExchangeRateDto
import io.reactivex.Single

interface ExchangeRateService {

    /**
     * Gets exchange rates between two currencies
     *
     * @param currencyFrom the from-currency
     * @param currencyTo the to-currency
     * @return the rate
     */
    fun getExchangeRate(currencyFrom: String, currencyTo: String): Single<ExchangeRateDto>

    /**
     * The implementation passes this name to snitchToAnalytics on every exchange-rate request.
     */
    companion object {
        // Snitch to analytics
        const val REQUEST_GET_EXCHANGE_RATES = "getExchangeRates"
    }
}
