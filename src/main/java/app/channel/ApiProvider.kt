/*
 * Caches one Retrofit-backed API per provider and builds the OkHttp clients those APIs use.
 * Subclasses supply createApi, and the api getter calls it on first access. The result is kept
 * until the SSL stream from UseSslProvider emits a changed value, which clears the cache so the
 * next access rebuilds with a matching client. buildClient is the shared client factory, combining
 * timeouts, interceptors, logging, certificate pinning and a cookie jar.
 */
package app.channel

import analytics2.AnalyticsTracker
import app.featureflag.UseSslProvider
import io.reactivex.Scheduler
import okhttp3.Authenticator
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import timber.log.Timber

abstract class ApiProvider<T : Any>(sslModel: UseSslProvider, uiScheduler: Scheduler, analytics: AnalyticsTracker) {
    /**
     * Null means either no API has been built yet or the SSL setting has changed since the last
     * build. Only the getter fills this field, and only the SSL subscription clears it.
     */
    private var cachedApi: T? = null

    val api: T
        get() {
            // Reads the field once into a local, so the null check and the returned value cannot
            // disagree if the subscription clears the field in between.
            var current = cachedApi
            if (current == null) {
                current = createApi()
                cachedApi = current
            }
            return current
        }

    internal abstract fun createApi(): T

    /**
     * Because of distinctUntilChanged, repeated emissions of the same value keep the cached API.
     * The reset itself runs on uiScheduler.
     */
    init {
        // Rebuild the api on the next access whenever the SSL setting changes
        sslModel.watchUseSsl()
            .distinctUntilChanged()
            .observeOn(uiScheduler)
            .subscribe(
                { cachedApi = null }, 
                LoggingErrorHandler
            )
    }

    /**
     * Logs failures of the SSL stream instead of leaving them unhandled. After an error the
     * subscription ends, so later SSL changes no longer clear the cache.
     */
    private object LoggingErrorHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            Timber.tag("ApiProvider").e(error)
        }
    }

    companion object {

        fun buildClient(
            metricsInterceptor: Interceptor?,
            timeoutSeconds: Long,
            pinCertificates: Boolean,
            includeLogging: Boolean,
            authenticator: Authenticator?,
            vararg requestInterceptor: Interceptor?
        ): OkHttpClient {

            // A single value applies to connect, read and write alike; for example, 30 gives each
            // phase its own 30-second limit.
            val builder = OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)

            if (authenticator != null) {
                builder.authenticator(authenticator)
            }

            if (metricsInterceptor != null) {
                // Added as a network interceptor, so it sees each request as actually sent,
                // including redirects and retries.
                builder.addNetworkInterceptor(metricsInterceptor)
            }

            // Request interceptors become application interceptors in argument order. Null entries
            // are skipped, so callers can pass optional ones directly.
            for (interceptor in requestInterceptor)
                if (interceptor != null)
                    builder.addInterceptor(interceptor)

            // Logging is added after the request interceptors, so the logged request already
            // carries the headers they add.
            if (includeLogging) {
                val logging = okhttp3.logging.HttpLoggingInterceptor()
                logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY)
                builder.addInterceptor(logging)
            }
            // With pinning on, connections to the three listed hosts succeed only if a certificate
            // in the chain matches one of these pins. Other hosts are not pinned.
            if (pinCertificates) {
                val pins = listOf(
                    "sha256/RQeZkB42znUfsDIIFWIRiYEcKl7nHwNFwWCrnMMJbVc="
                    , "sha256/feWQD6oaYGpDYlW6idInGH+UTo3vO+MAM/se/gDdiRE="
                    , "sha256/jouXIftrSAHE3csOqaUUztkqM2+OYUilUTOrfeOPw6E="
                    , "sha256/Wec45nQiFwKvHtuHxSAMGkt19k+uPSw9JlEkxhvYPHk="
                    , "sha256/5kJvNEMw0KjrCAu7eXY5HZdvyCS13BbA0VJG1RSP91w="
                    , "sha256/O/MzE8ZwD0LxpNVzg9b5r4C0a/GOj4QQ2qEoD9HsJgQ="
                    , "sha256/YUyltG/eNi7Vbzc7wTpej6IVmIHYnX2zrSycghwGM2E="
                    , "sha256/U4xq18fWXvYmrGGOmwaQ8EnNKrRQuYLa2c/s+efpuSU="
                    , "sha256/v5oCDU1RDqDivGppruam3z7kxQsOOKnK0UvycavAE8g="
                    , "sha256/hVZdpaiV93Jy1orf6h0CtROpWk7+d7//5wTCk2gJ3yM="
                    , "sha256//XBMgWcqv6sPRKin+RZ7OI1ZN35S5+hcDSQAJzelSYw="
                )

                val certificatePinnerBuilder = CertificatePinner.Builder()
                // Every pin is registered for all three hosts.
                pins.forEach { pin ->
                    certificatePinnerBuilder
                        .add("api.service.example", pin)
                        .add("beta.api.service.example", pin)
                        .add("lab.api.service.example", pin)
                }

                builder.certificatePinner(certificatePinnerBuilder.build())
            } else {
                try {
                    // Create a trust manager that does not validate certificate chains
                    val trustAllCerts = arrayOf<TrustManager>(TrustAllManager())

                    // Install the all-trusting trust manager
                    val sc = SSLContext.getInstance("SSL")
                    sc.init(null, trustAllCerts, SecureRandom())

                    // Create an ssl socket factory with our all-trusting manager
                    val sslSocketFactory = sc.socketFactory

                    builder.sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
                    builder.hostnameVerifier { hostname, session -> true }
                } catch (e: Exception) {
                    Timber.tag("TamApiProvider").e(e)
                }

            }

            // Each built client gets its own new PaymentCookieJar instance, whichever SSL mode is
            // used.
            builder.cookieJar(app.channel.PaymentCookieJar())

            return builder.build()
        }

        class TrustAllManager : X509TrustManager {
            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return arrayOf()
            }

            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {

            }

            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {

            }
        }

    }
}
