package com.valrevan.service.api.mock

import analytics2.CompositeAnalyticsTracker
import app.mock.ErrorConverter
import app.mock.FileAssetManager
import app.mock.MockAssetLoader
import app.provider.GsonSerializer
import com.valrevan.service.api.TamErrorConverter
import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import com.valrevan.service.api.exception.NetworkMacServiceThrowable
import com.valrevan.service.api.model.error.TamErrorResponse
import io.reactivex.subjects.BehaviorSubject
import app.mock.DefaultErrorConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Each API family's Mock client over the asset loader that the Mock environment builds: a call
 * reads assets/mock/<ApiFolder>/<endpoint>/default.json, and a folder pointed at an
 * error_<code>_*.json file fails with that error.
 */
@RunWith(RobolectricTestRunner::class)
class MockApiFamiliesTest {

    private val serializer = GsonSerializer()

    private fun loader(
        errorConverter: ErrorConverter,
        fileForFolder: Map<String, String> = emptyMap(),
        knownErrors: Map<String, Throwable> = emptyMap()
    ) = MockAssetLoader(
        serializer,
        FileAssetManager(RuntimeEnvironment.getApplication(), "mock"),
        null,
        "default.json",
        0,
        knownErrors,
        fileForFolder,
        errorConverter
    )

    private val tamErrors = TamErrorConverter(serializer, BehaviorSubject.createDefault(false), CompositeAnalyticsTracker())

    private fun login() = mutableMapOf("operation" to "login")

    @Test
    fun tamLoginReadsItsDefaultToken() {
        val token = MockTamApi(loader(tamErrors)).authorizeUser(login(), null, null, "v2").blockingGet()

        assertEquals("mock-access-token", token.accessToken)
        assertEquals("12345678", token.mac)
    }

    @Test
    fun tamLoginSurfacesTheErrorFileAsABusinessError() {
        val api = MockTamApi(loader(tamErrors, mapOf("TamApi/authorizeUser/login" to "error_401_invalid_credentials.json")))

        val error = api.authorizeUser(login(), null, null, "v2").test().errors().single() as BusinessMacServiceThrowable

        assertEquals(401, error.httpStatusCode)
        assertEquals("REQ_OR_INVALID_USR_CRED_ERR", (error.macError as TamErrorResponse).errorDescription)
    }

    @Test
    fun channelAlertCountReadsItsDefaultCounts() {
        val counts = MockChannelApi(loader(DefaultErrorConverter())).getAlertCount().blockingGet().data!!.single()

        assertEquals(5L, counts.total)
        assertEquals(2L, counts.unread)
    }

    @Test
    fun channelAlertCountFailsWithTheChosenKnownError() {
        val api = MockChannelApi(
            loader(
                DefaultErrorConverter(),
                mapOf("ChannelApi/getAlertCount" to "Error network"),
                mapOf("Error network" to NetworkMacServiceThrowable("No internet connection found", "No internet connection found"))
            )
        )

        assertTrue(api.getAlertCount().test().errors().single() is NetworkMacServiceThrowable)
    }
}
