package app.network

import android.content.Context
import app.res.StringIds
import app.routes.TargetRouteStore
import ju.b0_2
import ju.d0_2
import ju.u_2
import ju.w_2

class ClientIdInterceptor(
    private val context: Context,
    private val clientId: String,
    private val targetRouteRepository: TargetRouteStore
) : w_2 {

    private fun b0_2.addHeaders(): u_2.a_2 {
        return this.f().h().apply {
            addHttpClientId(context)
            // The target_route header is added only when a route is selected; without one the
            // request goes out without it.
            addTargetRoute(targetRouteRepository.getSelectedRoute())
        }
    }

    /**
     * Rebuilds the request with the extra headers before passing it on.
     */
    override fun intercept(chain: w_2.a_2): d0_2 {
        val request = chain.h()
        val headers = request.addHeaders().f()
        return chain.a(request.i().e(headers).b())
    }

    /**
     * Sends two ids: the app id from resources and the clientId passed to the constructor.
     */
    private fun u_2.a_2.addHttpClientId(context: Context) {
        val clientIdHeader = "ch-app-id"
        a(clientIdHeader, context.resources.getString(StringIds.appId))
        a("client_id", clientId)
    }

    private fun u_2.a_2.addTargetRoute(targetRoute: String?) {
        if (targetRoute != null) {
            val targetRouteHeader = "target_route"
            a(targetRouteHeader, targetRoute)
        }
    }

    companion object
}
