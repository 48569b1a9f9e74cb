/*
 * Serves exchange rates for QuickViewServicesAPI from the mock asset at
 * QuickViewApi/getExchangeRates through the shared MockAssetLoader.
 */
package com.valrevan.service.api.mock

import app.mock.MockAssetLoader
import com.valrevan.service.api.exchangerate.model.ExchangeRateWrapperDto
import com.valrevan.service.api.quickview.QuickViewServicesAPI
import io.reactivex.Single

class MockQuickViewServicesAPI(
    private val mockAssetManager: MockAssetLoader,
) : QuickViewServicesAPI {

    companion object {
        const val FOLDER_NAME_QUICK_VIEW_API = "QuickViewApi"
        const val FOLDER_NAME_GET_EXCHANGE_RATES = "getExchangeRates"
    }

    /**
     * The currency pair is not part of the path, so every from and to combination reads the same
     * asset.
     */
    override fun getExchangeRates(
        fromCurrency: String,
        toCurrency: String,
    ): Single<ExchangeRateWrapperDto> {

        return mockAssetManager.mockAsSingle(ExchangeRateWrapperDto::class.java,
            "$FOLDER_NAME_QUICK_VIEW_API/$FOLDER_NAME_GET_EXCHANGE_RATES", null, null)

    }

}
