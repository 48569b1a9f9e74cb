/*
 * Builds RemoteDataSource through its Dagger factory over one Retrofit whose interceptor records
 * every request and answers each with an empty JSON object. Each test calls a workflow or
 * flow-configuration method, turns the Observable's outcome into one value with stopOf, and checks
 * the recorded method, path and hardware-id header. It then checks that the parse of the answer
 * ended in an exception.
 */
package com.telrofen.welcome_sdk.data.remote

import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule
import io.reactivex.Observable
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The workflow and flow-configuration calls, through RemoteDataSource as its Dagger factory builds it.
 * Each answer's keys are hidden, so each parse stops at its keys (see README).
 */
@RunWith(RobolectricTestRunner::class)
class WorkflowCallsTest {

    /**
     * One entry per call, in order; a new list for each test instance.
     */
    private val requests = mutableListOf<Request>()

    private val source: RemoteDataSource = run {
        // Never proceeds down the chain, so every path gets 200 and "{}".
        val server = Interceptor { chain ->
            requests += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody("application/json".toMediaType())).build()
        }
        val retrofit = Retrofit.Builder().baseUrl("https://sdk.test/")
            .client(OkHttpClient.Builder().addInterceptor(server).build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        val api = RetrofitRestApiModule()
        // The same Retrofit sits behind all four providers, so no call escapes the recorded list.
        IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory.create(IncodeWelcomeRepositoryModule(false),
            Provider { api.providesSmileToOnboardService(retrofit) },
            Provider { api.providesVideoConferenceService(retrofit) },
            Provider { api.providesSmileToOnboardServiceUnsecure(retrofit) },
            Provider { api.providesVideoConferenceServiceUnsecure(retrofit) }).get() as RemoteDataSource
    }

    /**
     * Errors become the emitted item, so blockingFirst returns either the parsed value or the
     * throwable without throwing, and the caller checks its type.
     */
    private fun stopOf(call: Observable<*>) = call.map { it as Any }.onErrorReturn { it }.blockingFirst()

    @Test
    fun workflowNodeCallsSendTheTokenAndStopAtTheNodesHiddenKeys() {
        val root = stopOf(source.fetchWorkflowRootNode("tok"))
        val processed = stopOf(source.processWorkflowNode("tok2"))

        // Destructuring needs both requests, in call order: the root-node fetch first, then the
        // process call.
        val (get, post) = requests
        assertEquals("GET", get.method)
        assertEquals("/omni/workflow/current/node", get.url.encodedPath)
        assertEquals("tok", get.header("X-Incode-Hardware-Id"))
        assertEquals("POST", post.method)
        assertEquals("/omni/workflow/process/node", post.url.encodedPath)
        assertEquals("tok2", post.header("X-Incode-Hardware-Id"))
        // Both calls fail only after their requests were sent, which is why the requests can be
        // checked above.
        assertTrue(root is UnsupportedOperationException)
        assertTrue(processed is UnsupportedOperationException)
    }

    @Test
    fun flowConfigurationIsFetchedWithTheTokenAndStopsAtItsHiddenKeys() {
        // stopOf hands back the failure instead of throwing it.
        val stop = stopOf(source.fetchFlowConfiguration("tok"))

        // Exactly one request for one call.
        val request = requests.single()
        assertEquals("/omni/onboarding/flow", request.url.encodedPath)
        assertEquals("tok", request.header("X-Incode-Hardware-Id"))
        // The encoded texts of its keys are not in the tree: the parse stops, no configuration is made up.
        assertTrue(stop is RuntimeException)
    }
}
