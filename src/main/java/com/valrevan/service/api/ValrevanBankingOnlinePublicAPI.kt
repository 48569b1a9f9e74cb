/*
 * Retrofit endpoint fetching the public announcement HTML as a single asynchronous string.
 */
package com.valrevan.service.api

import io.reactivex.Single
import retrofit2.http.GET

interface ValrevanBankingOnlinePublicAPI {

    @GET("announcements/api/v1/public/file/mbo/valrevan/mobile/announcement")
    fun getBbAnnouncementsHtml(): Single<String>
}
