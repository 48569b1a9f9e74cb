/*
 * Implements ValrevanBankingOnlinePublicAPI by asking the MockAssetLoader for the announcements as
 * a String under a fixed path.
 */
package com.valrevan.service.api.mock

import com.valrevan.service.api.ValrevanBankingOnlinePublicAPI
import io.reactivex.Single
import app.mock.MockAssetLoader

class MockValrevanBankingOnlinePublicApi(private val mockAssetManager: MockAssetLoader) : ValrevanBankingOnlinePublicAPI {

    override fun getBbAnnouncementsHtml(): Single<String> {
        // Unlike the null trailing arguments passed by the other Single-returning mocks, this call
        // passes ".html" and "default" as the third and fourth arguments, with String as the
        // result type.
        return mockAssetManager.mockAsSingle(String::class.java,
            "$FOLDER_NAME_VALREVAN_BANKING_ONLINE_PUBLIC_API/$ASSET_FOLDER_GET_BB_ANNOUNCEMENTS", ".html", "default")
    }

    companion object {
        /**
         * Paths resolve as "ValrevanBankingOnlinePublicApi/getBbAnnouncements".
         */
        const val FOLDER_NAME_VALREVAN_BANKING_ONLINE_PUBLIC_API = "ValrevanBankingOnlinePublicApi"
        const val ASSET_FOLDER_GET_BB_ANNOUNCEMENTS = "getBbAnnouncements"
    }

}
