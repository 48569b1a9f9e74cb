/*
 * Tests each API family's Mock client in two ways. The first half builds MockAssetLoader directly
 * and wraps it in MockTamApi or MockChannelApi, handing in the error converter, a map from folder
 * to file and a table of named errors. The second half goes through MockGraph, which wires one
 * ApiModule for an environment named Mock and calls its provider for each family. There, proxies
 * fail the test for any dependency the Mock path should not call. In both halves a test first
 * reads a default answer, then points the endpoint's folder at an error file and checks which
 * throwable and error body come out.
 */
package com.valrevan.service.api.mock

import analytics2.CompositeAnalyticsTracker
import akamai.AkamaiInterceptor
import app.channel.NetworkActivityInterceptor
import app.di4.ApiModule
import app.environment.AppEnvironment
import app.environment.AuthSessionManager
import app.featureflag.UseSslProvider
import app.mock.RequestSelectorManager
import app.payment2.SharedPrefsStore
import com.valrevan.service.api.ErrorResponse
import com.valrevan.service.api.ErrorResponseV2
import com.valrevan.service.api.authentication.model.OAuthRequestAccessTokenDto
import com.valrevan.service.api.authentication.model.OAuthRequestAccessTokenWrapperDto
import com.valrevan.service.api.dravotro.model.SessionStatusResponseDto
import com.valrevan.service.api.exception.HardLockedMacServiceThrowable
import com.valrevan.service.api.exception.InvalidAccessTokenMacServiceThrowable
import com.valrevan.service.api.network.HttpStatusTracker
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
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

    /**
     * One serializer serves the loaders here and every client MockGraph builds.
     */
    private val serializer = GsonSerializer()

    /**
     * Arguments in the loader's order: serializer, assets under mock, null, the default file name
     * default.json, 0, then the named errors, the folder map and the converter; each test builds
     * its own loader.
     */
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

    /**
     * The TAM converter gets a BehaviorSubject that starts at false and its own tracker.
     */
    private val tamErrors = TamErrorConverter(serializer, BehaviorSubject.createDefault(false), CompositeAnalyticsTracker())

    /**
     * A new mutable map on every call, so a change one call makes to its map cannot reach another;
     * its login value also appears in the folder key TamApi/authorizeUser/login below.
     */
    private fun login() = mutableMapOf("operation" to "login")

    @Test
    fun tamLoginReadsItsDefaultToken() {
        // With no folder map, the default file's token and mac come back.
        val token = MockTamApi(loader(tamErrors)).authorizeUser(login(), null, null, "v2").blockingGet()

        assertEquals("mock-access-token", token.accessToken)
        assertEquals("12345678", token.mac)
    }

    @Test
    fun tamLoginSurfacesTheErrorFileAsABusinessError() {
        // The TAM folder key carries the operation as a third part, so only login requests read
        // this error file.
        val api = MockTamApi(loader(tamErrors, mapOf("TamApi/authorizeUser/login" to "error_401_invalid_credentials.json")))

        val error = api.authorizeUser(login(), null, null, "v2").test().errors().single() as BusinessMacServiceThrowable

        assertEquals(401, error.httpStatusCode)
        // A TAM error body is a TamErrorResponse with an errorDescription, unlike the
        // ErrorResponse lists of the channel family.
        assertEquals("REQ_OR_INVALID_USR_CRED_ERR", (error.macError as TamErrorResponse).errorDescription)
    }

    @Test
    fun channelAlertCountReadsItsDefaultCounts() {
        // The channel family uses DefaultErrorConverter; the answer's data is expected to hold
        // exactly one count entry.
        val counts = MockChannelApi(loader(DefaultErrorConverter())).getAlertCount().blockingGet().data!!.single()

        assertEquals(5L, counts.total)
        assertEquals(2L, counts.unread)
    }

    @Test
    fun channelAlertCountFailsWithTheChosenKnownError() {
        // Here the folder maps to a name, not a file: Error network is expected to be looked up in
        // the named errors, and the stored NetworkMacServiceThrowable comes back as the failure.
        val api = MockChannelApi(
            loader(
                DefaultErrorConverter(),
                mapOf("ChannelApi/getAlertCount" to "Error network"),
                mapOf("Error network" to NetworkMacServiceThrowable("No internet connection found", "No internet connection found"))
            )
        )

        assertTrue(api.getAlertCount().test().errors().single() is NetworkMacServiceThrowable)
    }

    // The Mock environment's clients through the app's own wiring: ApiModule builds each family's
    // Mock*Api over MockAssetLoader and FileAssetManager(context, "mock"). A module whose default
    // headers point an endpoint's folder at an error_<code>_*.json file surfaces that error through
    // the family's converter.

    private inline fun <reified T> notOnTheMockPath(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw AssertionError("the Mock environment called ${method.name}")
        } as T

    /**
     * Inner so it can use the outer serializer and notOnTheMockPath; each instance makes its own
     * module, store and tracker, and files becomes that module's default headers.
     */
    private inner class MockGraph(files: Map<String, String> = emptyMap()) {
        val context = RuntimeEnvironment.getApplication()
        val analytics = CompositeAnalyticsTracker()
        val store = SharedPrefsStore(context, BehaviorSubject.create(), "mock-api-test")
        val module = object : ApiModule(AkamaiInterceptor({ null }, notOnTheMockPath(), "akamai"), notOnTheMockPath(), store) {
            override fun getDefaultHeaders() = files
        }
        val environment = AppEnvironment("Mock", "", "", "mock-client", "", "", "", "", "", "", "", "", "", "", "", "", "")
        /**
         * One SSL exception subject is shared by every error handler this graph builds.
         */
        val ssl = module.provideSslExceptionSubject()
        /**
         * The request interceptor gets a failing session manager, the module's user agent and 1.
         */
        val session = module.provideRequestInterceptor(notOnTheMockPath<AuthSessionManager>(), module.getUserAgent(context), "1")
        val selector = RequestSelectorManager(store, context)
        val useSsl = notOnTheMockPath<UseSslProvider>()
        /**
         * Typed explicitly as NetworkActivityInterceptor, the type each provider that takes it
         * receives.
         */
        val activity: NetworkActivityInterceptor = module.provideNetworkActivitiesInterceptor(analytics, context)
        /**
         * Built from the context, the environment and a new target route repository, and passed to
         * the providers as their client-id interceptor.
         */
        val clientId = module.provideCommonServiceInterceptor(context, environment, module.provideTargetRouteRepository())
        val statusTracker = notOnTheMockPath<HttpStatusTracker>()
        /**
         * Trampoline keeps every family's work on the test thread.
         */
        val ui = Schedulers.trampoline()
        val timeout = module.getTimeout()

        /**
         * Each family gets its own error handler: generic for Apigee, service for production and
         * DravoTro, V2 for channel V2, the error converter for new-to-bank, the OAuth converter
         * for OAuth.
         */
        fun apigee() = module.provideApigeeApi(context, environment, timeout, 0, session, serializer, selector,
            module.provideGenericErrorHandler(serializer, ssl, analytics), useSsl, true, activity, clientId, statusTracker, analytics, ui)

        fun production() = module.provideProductionApi(context, environment, timeout, 0, session, serializer, selector,
            module.provideServiceErrorHandler(serializer, ssl, analytics), useSsl, true, activity, clientId, statusTracker, analytics, ui)

        /**
         * AEM content takes no session, error handler, activity interceptor, client id or status
         * tracker, unlike the others.
         */
        fun aemContent() = module.provideAemContentApi(context, environment, timeout, 0, serializer, selector, useSsl, true, analytics, ui)

        fun channelV2() = module.provideChannelServicesV2Api(context, environment, timeout, 0, session, serializer, selector,
            module.provideServiceErrorHandlerV2(serializer, ssl, analytics), useSsl, true, activity, clientId, statusTracker, analytics, ui)

        fun newToBank() = module.provideNewToBankApi(context, environment, timeout, 0, session, serializer, selector,
            module.provideErrorConverter(serializer, ssl, analytics), useSsl, true, activity, clientId, statusTracker, analytics, ui)

        /**
         * OAuth takes its arguments in another order, with the module's Akamai interceptor built
         * over a failing proxy after the UI scheduler.
         */
        fun oAuth() = module.provideOAuthApi(context, environment, timeout, 0, session, serializer, selector,
            module.provideOAuthErrorConverter(serializer, ssl, analytics), useSsl, true, activity, analytics, ui,
            module.provideAkamaiInterceptor(context, analytics, notOnTheMockPath()), clientId, statusTracker)

        /**
         * DravoTro adds its own interceptor with user agent ua, and an authenticator whose two
         * lambdas hand out failing proxies only when invoked.
         */
        fun dravoTro() = module.provideDravoTroApi(context, environment, timeout, 0, session, module.provideDravoTroInterceptor("ua"),
            serializer, selector, module.provideServiceErrorHandler(serializer, ssl, analytics), useSsl, true, activity, clientId,
            statusTracker, module.provideAuthenticator({ notOnTheMockPath() }, { notOnTheMockPath() }), analytics, ui)
    }

    /**
     * Subscribes with a TestObserver and takes the only error; single() throws
     * NoSuchElementException if the Single succeeded instead.
     */
    private fun <T> Single<T>.error() = test().errors().single()

    @Test
    fun apigeeUserInfoMapsItsDefaultAndAnOtpLockAsHardLocked() {
        assertEquals("Alex", MockGraph().apigee().getUserInfo("12345678").blockingGet().data!!.firstName)

        // An OTP lock is expected as HardLockedMacServiceThrowable, a type of its own rather than
        // a plain business error.
        val locked = MockGraph(mapOf("ApigeeApi/getUserInfo" to "error_401_otp_locked.json")).apigee().getUserInfo("12345678").error()
        assertTrue(locked is HardLockedMacServiceThrowable)
    }

    @Test
    fun productionTermDepositMapsItsRatesAndAServerErrorAsBusiness() {
        val product = MockGraph().production().getTermDepositProduct("TD12", null).blockingGet()
        // The rate is a string, so 0.0450 keeps its trailing zero and is compared exactly.
        assertEquals("0.0450", product.data.depositRates!!.single().rate)

        val error = MockGraph(mapOf("ProductionApi/getTermDepositProduct" to "error_503_unavailable.json"))
            .production().getTermDepositProduct("TD12", null).error() as BusinessMacServiceThrowable
        assertEquals(503, error.httpStatusCode)
        // A 503 is expected with errorType server error and the SERVICE_UNAVAILABLE code in the
        // ErrorResponse list.
        assertEquals("server error", error.errorType)
        assertEquals("SERVICE_UNAVAILABLE", (error.macError as ErrorResponse).errorsList!!.single().code)
    }

    @Test
    fun aemContentTemplateMapsItsOutcomeAndPassesAnErrorBodyOn() {
        assertEquals("Your rate review", MockGraph().aemContent().getVrrTemplate("vrr").blockingGet().outcome!!.heading)

        val error = MockGraph(mapOf("AemContentApi/getVrrTemplate" to "error_404_not_found.json")).aemContent().getVrrTemplate("vrr").error()
        // Only the message is checked: the error body's Template not found text is expected
        // somewhere inside it.
        assertTrue(error.message!!.contains("Template not found"))
    }

    @Test
    fun channelV2MandateMapsItsDataAndAClientErrorWithItsCode() {
        assertEquals("MANDATE-1", MockGraph().channelV2().getPaymentMandate("MANDATE-1").blockingGet().data!!.id)

        val error = MockGraph(mapOf("ChannelApi/getPaymentMandate" to "error_400_invalid_mandate.json"))
            .channelV2().getPaymentMandate("MANDATE-1").error() as BusinessMacServiceThrowable
        assertEquals(400, error.httpStatusCode)
        // The V2 body is an ErrorResponseV2 holding a single error, not a list.
        assertEquals("INVALID_MANDATE", (error.macError as ErrorResponseV2).error!!.code)
    }

    @Test
    fun newToBankOtpReadsTheRawCodeAndAnInvalidTokenAsItsOwnError() {
        // The OTP answer is the raw code string, with no data wrapper.
        assertEquals("123456", MockGraph().newToBank().getOtpSms("APP-1").blockingGet())

        val error = MockGraph(mapOf("NewToBankApi/getOtpSms" to "error_401_invalid_token.json")).newToBank().getOtpSms("APP-1").error()
        // An invalid token is expected as InvalidAccessTokenMacServiceThrowable, not as a business
        // error.
        assertTrue(error is InvalidAccessTokenMacServiceThrowable)
    }

    @Test
    fun oAuthTokenMapsItsTokenAndAnExpiredTokenAsUnauthenticated() {
        // The request's client id matches the environment's mock-client.
        val request = OAuthRequestAccessTokenWrapperDto(OAuthRequestAccessTokenDto("mock-client", "authorization_code", "code"))
        assertEquals("mock-oauth-token", MockGraph().oAuth().getTokenFromAuthCode("mbcs", request).blockingGet().data.accessToken)

        val error = MockGraph(mapOf("OAuthApi/getTokenFromAuthCode" to "error_401_expired_token.json"))
            .oAuth().getTokenFromAuthCode("mbcs", request).error() as BusinessMacServiceThrowable
        assertEquals(401, error.httpStatusCode)
        // An expired token is expected as a 401 business error whose kind is unauthenticated.
        assertEquals("unauthenticated", error.kind)
    }

    @Test
    fun dravoTroSessionStatusMapsItsStatusAndTooManyRequests() {
        assertEquals(SessionStatusResponseDto.STATUS_COMPLETED, MockGraph().dravoTro().getSessionStatus().blockingGet().data!!.status)

        val error = MockGraph(mapOf("DravoTroApi/getSessionStatus" to "error_429_too_many.json")).dravoTro().getSessionStatus().error()
            as BusinessMacServiceThrowable
        // The 429 error type is compared exactly, spelling included.
        assertEquals("too many request", error.errorType)
    }
}
