/*
 * Builds a RemoteDataSource through its Dagger factory over two Retrofit instances whose OkHttp
 * clients end in recording interceptors, so each call is checked by the requests it would send
 * rather than by a network. The secured services share one Server that answers with onboarding and
 * face-template keys; the unsecured services share another that answers with an empty object. Each
 * test calls the source, blocks on its Observable or Single, then reads the recorded method, path,
 * query, headers and JSON body. Where an answer does not parse, the error becomes a plain item,
 * because only the request matters.
 */
package com.telrofen.welcome_sdk.data.remote

import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.io.File
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/** The SDK's calls to its server, through RemoteDataSource as its Dagger factories build it. */
@RunWith(RobolectricTestRunner::class)
class RemoteDataSourceTest {

    /** Reads each request's body as a connection would, answers with [answer], keeps what it saw. */
    private class Server(private val answer: String) : Interceptor {
        /**
         * Requests in arrival order; tests index this list and bodies together, so entry n of each
         * belongs to the same call.
         */
        val requests = mutableListOf<Request>()
        val bodies = mutableListOf<String>()
        /**
         * Never calls chain.proceed, so no request leaves the process; every call gets status 200
         * and the same answer text, whatever its path.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            requests += chain.request()
            // Writing the body into a Buffer drives a progress-reporting body the way a socket
            // would; a request with no body, such as a GET, records an empty string.
            bodies += Buffer().also { chain.request().body?.writeTo(it) }.readUtf8()
            return Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(answer.toResponseBody("application/json".toMediaType())).build()
        }
    }

    /**
     * One answer serves every secured call: the onboarding start reads token, interview id, code
     * and opt-in from it, and the face-template call reads template and templateKey.
     */
    private val server = Server("""{"token":"t1","interviewId":"i1","interviewCode":"c1","optInEnabled":true,""" +
            """"template":"tpl","templateKey":"key"}""")
    /**
     * The unsecured services get an empty object, so an upload's answer carries no fields.
     */
    private val uploads = Server("{}")

    /**
     * The RxJava2 adapter lets the services return Observables and Singles that the tests block
     * on; the base URL only supplies scheme and host for relative paths.
     */
    private fun retrofit(server: Server) = Retrofit.Builder().baseUrl("https://sdk.test/")
        .client(OkHttpClient.Builder().addInterceptor(server).build())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()

    /**
     * JUnit makes a new instance for each test, so this source and both Servers' lists start empty
     * in every test.
     */
    private val source: RemoteDataSource = run {
        val api = RetrofitRestApiModule()
        val secured = retrofit(server)
        val unsecured = retrofit(uploads)
        // The first two providers wrap the secured Retrofit and the last two the unsecured one;
        // that split is how the upload test tells which route a call took.
        IncodeWelcomeRepositoryModule_ProvideRemoteDataSourceFactory.create(IncodeWelcomeRepositoryModule(false),
            Provider { api.providesSmileToOnboardService(secured) },
            Provider { api.providesVideoConferenceService(secured) },
            Provider { api.providesSmileToOnboardServiceUnsecure(unsecured) },
            Provider { api.providesVideoConferenceServiceUnsecure(unsecured) }).get() as RemoteDataSource
    }

    /**
     * Parses the body recorded for the request at that index; a GET's empty body would throw
     * JSONException, so only indices of POSTs are passed.
     */
    private fun body(index: Int) = JSONObject(server.bodies[index])

    @Test
    fun startOnboardingPostsTheSessionValuesAndMapsTheStart() {
        // The fourth argument is null; isNull on the sent body accepts interviewId sent as JSON
        // null or left out.
        val start = source.startOnboarding("config", "ext", mapOf("k" to "v"), null, "cust").blockingFirst()

        // single() also proves the start makes exactly one request.
        val request = server.requests.single()
        assertEquals("POST", request.method)
        assertEquals("/omni/start", request.url.encodedPath)
        val sent = body(0)
        assertEquals("config", sent.getString("configurationId"))
        assertEquals("v", sent.getJSONObject("customFields").getString("k"))
        assertTrue(sent.isNull("interviewId"))
        assertEquals("t1", start.token)
        assertTrue(start.isOptInEnabled)
        // The repository reads the interview id and code by number.
        assertEquals("i1", ResponseOnboardingStart.dispatch(arrayOf(start), -370599811, 370599813, 0))
        // The same dispatch over the same answer, with another pair of numbers, returns the
        // interview code "c1".
        assertEquals("c1", ResponseOnboardingStart.dispatch(arrayOf(start), -1287209277, 1287209278, 0))
    }

    @Test
    fun tokenCallsSendTheTokenAsTheHardwareIdByNameAndByNumber() {
        // "login" and "42" should arrive as the origin and id query parameters, and "tok" as the
        // hardware-id header.
        val template = source.getFaceTemplate("tok", "selfie", "login", "42").blockingFirst()
        // The email call is reached through the companion dispatch, with the source first and the
        // token, address and flag after it; its answer is the shared one, so any error is swapped
        // for Unit and only the request is checked.
        RemoteDataSource.dispatch(arrayOf(source, "tok2", "a@b.c", true), -593451627, 593451630, 0)
            .let { (it as io.reactivex.Observable<Any>).onErrorReturnItem(Unit).blockingFirst() }

        // Destructuring needs two recorded requests, in call order: the face-template GET first,
        // then the email POST.
        val (get, email) = server.requests
        assertEquals("tok", get.header("X-Incode-Hardware-Id"))
        assertEquals("/omni/get/face-template", get.url.encodedPath)
        assertEquals("login", get.url.queryParameter("origin"))
        assertEquals("42", get.url.queryParameter("id"))
        assertEquals("tpl", template.template)
        assertEquals("key", template.templateKey)
        assertEquals("/omni/add/email", email.url.encodedPath)
        assertEquals("tok2", email.header("X-Incode-Hardware-Id"))
        // Index 1 is the email request; index 0 is the GET with its empty body.
        assertEquals("a@b.c", body(1).getString("email"))
        assertTrue(body(1).getBoolean("isTransactional"))
    }

    @Test
    fun documentScanSendsItsTypeFormatAndSideAndReportsItsProgress() {
        // Eight bytes of text, so the progress check expects 8; the ".pdf" suffix is what becomes
        // the format query.
        val doc = File.createTempFile("statement", ".pdf").apply { writeText("document") }
        var written = 0L
        // Keeps only the latest byte count reported; the second argument is ignored.
        val listener = UploadProgressRequestBody.UploadProgressListener { bytes, _ -> written = bytes }

        // The type goes to the query by its enum name, the file extension becomes the format,
        // "valid" the subtype and 2 the internal_request_id header; a parse failure becomes
        // ResponseSuccess(false) so blockingFirst returns.
        source.sendDocumentScan("tok", DocumentType.ADDRESS_STATEMENT, doc, "valid", listener, 2)
            .onErrorReturnItem(com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess(false)).blockingFirst()

        val request = server.requests.single()
        assertEquals("/omni/add/document", request.url.encodedPath)
        assertEquals("ADDRESS_STATEMENT", request.url.queryParameter("type"))
        assertEquals("pdf", request.url.queryParameter("format"))
        assertEquals("valid", request.url.queryParameter("subtype"))
        assertEquals("2", request.header("internal_request_id"))
        // The Server's writeTo pushes the whole body through the progress wrapper, so the last
        // count equals the file length, 8 here.
        assertEquals(doc.length(), written)
    }

    @Test
    fun uploadsToAServerAddressGoThroughTheUnpinnedClient() {
        val video = File.createTempFile("video", ".mp4").apply { writeText("frames") }

        // The absolute address replaces the base URL, so the request targets bucket.test and not
        // sdk.test.
        source.uploadVideo("https://bucket.test/upload/v1", video).blockingGet()

        // The secured Server seeing nothing and the unsecured one seeing exactly one PUT shows the
        // upload runs on services built from the second Retrofit.
        assertTrue(server.requests.isEmpty())
        val request = uploads.requests.single()
        assertEquals("PUT", request.method)
        assertEquals("bucket.test", request.url.host)
    }

    @Test
    fun callsWhoseAddressIsHiddenStopBeforeAnyRequest() {
        // runCatching wraps the call itself, not a subscription: the exception is thrown while the
        // call is being built.
        val stopped = runCatching { source.fetchOCRData("tok", false) }.exceptionOrNull()

        assertTrue(stopped is UnsupportedOperationException)
        // Nothing recorded, so the stop comes before any network work.
        assertTrue(server.requests.isEmpty())
    }
}
