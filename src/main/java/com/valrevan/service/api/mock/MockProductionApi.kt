/*
 * Answers ProductionApi's term-deposit product query from the mock asset at
 * ProductionApi/getTermDepositProduct through the shared MockAssetLoader. Because of
 * @JvmOverloads, Java callers can construct it with only the loader, and the randomiser and
 * context then take their defaults.
 */
package com.valrevan.service.api.mock

import android.content.Context
import app.mock.MockAssetLoader
import com.valrevan.service.api.ProductionApi
import com.valrevan.service.api.mock.randomise.AutoValueRandomiser
import com.valrevan.service.api.termdeposit.model.TermDepositProductResponseDto
import io.reactivex.Single

/**
 * Mock version of ProductionApi that serves responses loaded from the mock assets.
 */
class MockProductionApi @JvmOverloads constructor(
    private val mockAssetManager: MockAssetLoader,
    @Suppress("UNUSED_PARAMETER") private val autoValueRandomiser: AutoValueRandomiser = AutoValueRandomiser(),
    @Suppress("unused") private val context: Context? = null
) : ProductionApi {

    companion object {
        const val FOLDER_NAME_PRODUCTION_API = "ProductionApi"
        const val ASSET_FOLDER_GET_TERM_DEPOSIT_PRODUCT = "getTermDepositProduct"
    }

    /**
     * productId and customHeader are not part of the path, so every product id reads the same
     * asset; this call uses the two-argument mockAsSingle form.
     */
    override fun getTermDepositProduct(
        productId: String,
        customHeader: String?,
    ): Single<TermDepositProductResponseDto> {
        return mockAssetManager.mockAsSingle(
            TermDepositProductResponseDto::class.java,
            "$FOLDER_NAME_PRODUCTION_API/$ASSET_FOLDER_GET_TERM_DEPOSIT_PRODUCT"
        )
    }
}
