/*
 * Builds RemoteDataSource through the same Dagger factory as the other data tests, but with one
 * Retrofit behind all four services and an interceptor that records each request and answers with
 * a small score object. One test follows the results call from its request to the map its answer
 * becomes. The others call the JSON and error helpers directly with fixed input and need no
 * request.
 */
package com.telrofen.welcome_sdk.data.remote

import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.commons.utils.JSONUtils
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus
import javax.inject.Provider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/** The onboarding's results call and the rules its beans rest on, through the SDK's own classes. */
@RunWith(RobolectricTestRunner::class)
class ResultsCallTest {
    /**
     * Filled by the interceptor in call order; a fresh list for each test instance.
     */
    private val requests = mutableListOf<Request>()

    private val source: RemoteDataSource = run {
        // The interceptor returns without proceeding, so every call gets the same 200 answer.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            // A nested object and a boolean, to show which types the kept answer holds.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"score":{"total":"91"},"manual":false}""".toResponseBody("application/json".toMediaType()))
                .build()
        }.build()
        val retrofit = Retrofit.Builder().baseUrl("https://sdk.test/").client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        val api = RetrofitRestApiModule()
        // All four providers share this Retrofit, so secured and unsecured calls both land in
        // requests.
        IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory.create(IncodeWelcomeRepositoryModule(false),
            Provider { api.providesSmileToOnboardService(retrofit) },
            Provider { api.providesVideoConferenceService(retrofit) },
            Provider { api.providesSmileToOnboardServiceUnsecure(retrofit) },
            Provider { api.providesVideoConferenceServiceUnsecure(retrofit) }).get() as RemoteDataSource
    }

    @Test
    fun resultsAreFetchedWithTheTokenAndKeepTheWholeAnswer() {
        val results = source.fetchResultsFromServer("tok").blockingFirst()

        // single() shows one results call makes one request.
        val request = requests.single()
        assertEquals("/omni/get/score", request.url.encodedPath)
        assertEquals("tok", request.header("X-Incode-Hardware-Id"))
        // The nested object comes back as a Map of its keys, and "91" stays a string.
        assertEquals(mapOf("total" to "91"), results.extras()["score"])
        // The boolean stays a Boolean rather than becoming text.
        assertEquals(false, results.extras()["manual"])
    }

    @Test
    fun aRatedValueKeepsItsStatusOnlyWhenTheSdkKnowsIt() {
        // The lower-case status "manual" still yields MANUAL, so the match does not need the exact
        // text.
        val manual = JSONUtils.parseResultsStatus(JSONObject("""{"value":"55","status":"manual"}"""))
        // An unknown status keeps its value and gives a null status instead of failing.
        val unknown = JSONUtils.parseResultsStatus(JSONObject("""{"value":"10","status":"WARN"}"""))

        assertEquals("55", manual.first)
        assertEquals(ResultsStatus.MANUAL, manual.second)
        assertEquals("10", unknown.first)
        assertNull(unknown.second)
        // OK counts as positive and MANUAL does not.
        assertTrue(ResultsStatus.OK.isPositive)
        assertFalse(ResultsStatus.MANUAL.isPositive)
    }

    @Test
    fun aFailedFaceUploadCarriesTheServersStatusOrNone() {
        // A Retrofit error response with status 409 and an empty-object body of no media type,
        // wrapped as HttpException.
        val refused = HttpException(retrofit2.Response.error<Any>(409, "{}".toResponseBody(null)))

        // ResponseAddFace takes its error code from the exception's HTTP status.
        assertEquals(409, ResponseAddFace(refused).errorCode)
        // An IOException carries no HTTP status, so getErrorCode falls back to NO_CODE.
        assertEquals(ErrorUtils.NO_CODE, ErrorUtils.getErrorCode(java.io.IOException("offline")))
    }
}
