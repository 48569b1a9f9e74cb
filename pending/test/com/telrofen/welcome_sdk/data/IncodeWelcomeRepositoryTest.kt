/*
 * Each test gets a repository whose OkHttp interceptor answers every request itself with one fixed
 * JSON reply, so no request leaves the process. The interceptor also records each request's path
 * and session header in `calls`, in order. The tests store an interview id, run a step, and then
 * check the stored token and the exact list of server calls. JUnit makes a new instance for each
 * test, so `calls` starts empty in each one.
 */
package com.telrofen.welcome_sdk.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.telrofen.welcome_sdk.data.local.LocalDataSource
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The session rules the onboarding's steps rest on: a session started on the server leaves its token
 * in the local store, and a step taken with an interview but no token resumes the session first.
 */
@RunWith(RobolectricTestRunner::class)
class IncodeWelcomeRepositoryTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val local = LocalDataSource(app, app.getSharedPreferences("sdk-test", Context.MODE_PRIVATE), null)

    /** What the server was asked, as path and session header. */
    private val calls = mutableListOf<String>()

    private fun repository(): IncodeWelcomeRepository {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // A missing header is concatenated as the text "null", so a call sent without a
            // session reads as "/omni/start null".
            calls += request.url.encodedPath + " " + request.header("X-Incode-Hardware-Id")
            // Every path gets this same body, so the start call's reply hands out the token
            // "session-token" that the later calls are checked against.
            val body = """{"token":"session-token","interviewId":"interview-2","interviewCode":"code"}"""
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The base URL is never contacted, because the interceptor returns its own Response
        // without calling chain.proceed.
        val retrofit = Retrofit.Builder().baseUrl("https://sdk.test/").client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        val service = retrofit.create(SmileToOnboardService::class.java)
        val video = retrofit.create(VideoConferenceService::class.java)
        return IncodeWelcomeRepository(local, RemoteDataSource(service, video, service, video, false))
    }

    @Test
    fun resumingTheSessionStoresItsTokenAndInterview() {
        local.setInterviewId("interview-1")
        val repository = repository()

        // The adapter from RxJava2CallAdapterFactory.create() runs calls synchronously on the
        // subscribing thread, so the call is recorded before blockingFirst returns.
        repository.resumeOnboarding().blockingFirst()

        assertEquals("session-token", repository.token)
        // Exactly one call: the start, made before any token exists.
        assertEquals(listOf("/omni/start null"), calls)
    }

    @Test
    fun aStepWithoutTokenResumesFirstAndAStepWithTokenGoesStraight() {
        local.setInterviewId("interview-1")
        val repository = repository()

        repository.addName("Ann").test()
        // With no token yet, the name step first sends the start without a header, then sends the
        // name with the token taken from the start's reply.
        assertEquals(listOf("/omni/start null", "/omni/add/name session-token"), calls)

        calls.clear()
        // The token from the first step is still held, so no second start is sent.
        repository.addName("Ann").test()
        assertEquals(listOf("/omni/add/name session-token"), calls)
    }
}
