/*
 * Serves the content template lookup through a Retrofit API that ApiProvider builds lazily and
 * caches. getVrrTemplate forwards to that cached API. createApi builds it from the environment's
 * content endpoint, a Gson that includes MultiOptionalTypeAdapterFactory, and an OkHttp client
 * whose certificate pinning follows the SSL setting read at build time.
 */
package app.channel

import analytics2.AnalyticsTracker
import app.environment.AppEnvironment
import app.featureflag.UseSslProvider
import app.network.NoOpAuthenticator
import au.com.valrevan.utils.gsonadapter.MultiOptionalTypeAdapterFactory
import com.google.gson.GsonBuilder
import com.valrevan.service.api.AemContentAPI
import com.valrevan.service.api.vrr.model.VrrTemplateDto
import io.reactivex.Scheduler
import io.reactivex.Single
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

class AemContentProvider
constructor(private val environment: AppEnvironment,
            private val timeoutSeconds: Long,
            authenticator: NoOpAuthenticator?,
            private val sslModel: UseSslProvider,
            private val loggingEnabled: Boolean,
            uiScheduler: Scheduler,
            analytics: AnalyticsTracker) : app.channel.ApiProvider<AemContentAPI>(sslModel, uiScheduler, analytics), AemContentAPI {

    // Reads api on every call, so after an SSL setting change the next request goes through a
    // freshly built client.
    override fun getVrrTemplate(template: String): Single<VrrTemplateDto> {
        return api.getVrrTemplate(template)
    }

    override fun createApi(): AemContentAPI {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapterFactory(MultiOptionalTypeAdapterFactory())
        val gson = gsonBuilder.create()

        // Passes no metrics interceptor, authenticator or request interceptors, so this client
        // gets only the shared timeouts, optional body logging, the SSL handling and the cookie
        // jar.
        val client = app.channel.ApiProvider.Companion.buildClient(null, timeoutSeconds, sslModel.isUseSsl(), loggingEnabled, null)

        return Retrofit.Builder()
                .baseUrl(environment.aemContentEndPoint)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(AemContentAPI::class.java)
    }


    companion object
}
