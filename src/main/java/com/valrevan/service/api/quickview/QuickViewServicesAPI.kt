/*
 * Declares a Retrofit GET endpoint that returns the exchange rate between the from and to query
 * values as a Single.
 */
package com.valrevan.service.api.quickview

import com.valrevan.service.api.exchangerate.model.ExchangeRateWrapperDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface QuickViewServicesAPI {

    @GET("api/forex/v1/exchange/rate")
    fun getExchangeRates(@Query("from") from: String, @Query("to") to: String): Single<ExchangeRateWrapperDto>
}
