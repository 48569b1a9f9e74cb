/*
 * Supplies ProductionApi through a Retrofit client whose base URL is read from the app's string
 * resources rather than from an environment object. The one API method forwards to the inherited
 * api instance built by createApi. That client carries the session-header, network-activity and
 * client-id interceptors, but no Akamai or tag interceptor. It uses a Gson converter with
 * MultiOptionalTypeAdapterFactory registered and a call adapter built from the MfaErrorConverter
 * and the status tracker.
 */
package app.channel

import android.content.res.Resources
import au.com.valrevan.utils.gsonadapter.MultiOptionalTypeAdapterFactory
import analytics2.AnalyticsTracker
import app.featureflag.UseSslProvider
import app.network.ClientIdInterceptor
import app.network.NoOpAuthenticator
import app.network.SessionHeaderInterceptor
import app.res.R
import app.service.converter.MfaErrorConverter
import com.google.gson.GsonBuilder
import com.valrevan.service.api.ProductionApi
import com.valrevan.service.api.exception.rx.RxJavaAdapterErrorConverterFactory
import com.valrevan.service.api.network.HttpStatusTracker
import com.valrevan.service.api.termdeposit.model.TermDepositProductResponseDto
import io.reactivex.Scheduler
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ProductionApiProvider(
        private val timeout: Long,
        private val sslModel: UseSslProvider,
        private val requestInterceptor: SessionHeaderInterceptor,
        private val enabled: Boolean,
        private val networkActivitiesInterceptor: NetworkActivityInterceptor,
        private val commonServiceInterceptor: ClientIdInterceptor,
        private val httpStatusTracker: HttpStatusTracker,
        authenticator: NoOpAuthenticator?,
        private val errorConverter: MfaErrorConverter,
        private val resources: Resources,
        uiScheduler: Scheduler,
        analytics: AnalyticsTracker
) : ApiProvider<ProductionApi>(sslModel, uiScheduler, analytics), ProductionApi {

    /**
     * customHeader may be null and is forwarded as is, together with productId.
     */
    override fun getTermDepositProduct(productId: String,
                                       customHeader: String?): Single<TermDepositProductResponseDto> =
            api.getTermDepositProduct(productId, customHeader)

    override fun createApi(): ProductionApi {
        val httpClient = buildClient(
                null,
                timeout,
                sslModel.isUseSsl(),
                enabled,
                null,
                requestInterceptor,
                networkActivitiesInterceptor,
                commonServiceInterceptor
        )

        // Unlike the OAuth provider, HTML escaping stays at Gson's default here, and only this
        // provider adds MultiOptionalTypeAdapterFactory.
        val gson = GsonBuilder()
                .registerTypeAdapterFactory(MultiOptionalTypeAdapterFactory())
                .create()

        return Retrofit.Builder()
                .baseUrl(resources.getString(R.string.targetUrl))
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaAdapterErrorConverterFactory.create(errorConverter, httpStatusTracker))
                .build()
                .create(ProductionApi::class.java)
    }
}
