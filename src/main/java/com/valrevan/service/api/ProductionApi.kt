/*
 * Fetches one term-deposit product by id, with the caller choosing the value of the x-v header.
 */
package com.valrevan.service.api

import com.valrevan.service.api.termdeposit.model.TermDepositProductResponseDto

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * Interface for services requiring to request production endpoints from the server
 */
interface ProductionApi {
    /**
     * Retrofit omits the x-v header when version is null. HEADER_KEY_TERM_DEPOSIT_PRODUCT repeats
     * the same header name.
     */
    @GET("cds-au/v1/banking/products/{id}")
    fun getTermDepositProduct(
        @Path("id") productId: String,
        @Header("x-v") version: String?
    ): Single<TermDepositProductResponseDto>

    companion object {
        const val HEADER_KEY_TERM_DEPOSIT_PRODUCT = "x-v"
        const val HEADER_VALUE_TERM_DEPOSIT_PRODUCT_FALLBACK = "4"
    }
}
