/*
 * Adds app identity headers to every outgoing request, plus a routing header when one is
 * available. The existing headers are copied into a builder, then the app id from string resources
 * and the injected client id are appended. The selected route is appended only when the store
 * returns one, and the request is rebuilt with the merged headers.
 */
package app.network

import android.content.Context
import app.res.StringIds
import app.routes.TargetRouteStore
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ClientIdInterceptor(
    private val context: Context,
    private val clientId: String,
    private val targetRouteRepository: TargetRouteStore
) : Interceptor {

    private fun Request.addHeaders(): Headers.Builder {
        return this.headers.newBuilder().apply {
            addHttpClientId(context)
            addTargetRoute(targetRouteRepository.getSelectedRoute())
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headers = request.addHeaders().build()
        return chain.proceed(request.newBuilder().headers(headers).build())
    }

    /**
     * add appends rather than replaces, so a request that already has these header names ends up
     * carrying both values.
     */
    private fun Headers.Builder.addHttpClientId(context: Context) {
        val clientIdHeader = "ch-app-id"
        add(clientIdHeader, context.resources.getString(StringIds.appId))
        add("client_id", clientId)
    }

    private fun Headers.Builder.addTargetRoute(targetRoute: String?) {
        if (targetRoute != null) {
            val targetRouteHeader = "target_route"
            add(targetRouteHeader, targetRoute)
        }
    }

    companion object
}
