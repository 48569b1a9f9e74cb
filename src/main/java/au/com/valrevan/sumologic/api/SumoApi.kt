/*
 * Declares a Retrofit service that POSTs a prebuilt request body to an HTTP collector receiver and
 * returns a Completable.
 */
package au.com.valrevan.sumologic.api

import io.reactivex.Completable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface SumoApi {

    @POST("receiver/v1/http/{key}")
    fun pushSumoEvent(@Path("key") key: String, @Body body: RequestBody): Completable

    companion object {
        /**
         * Base URL that the relative POST path resolves against.
         */
        const val SUMO_END_POINT = "https://collectors.au.sumologic.com/"
    }
}
