/*
 * Supplies the authenticator location by calling the ping service, mapping the response to
 * location text and coordinates, and running the request on the default scheduler.
 */
package app.mfa.repository

import com.valrevan.service.api.ping.PingService
import app.payment2.SchedulerSource
import io.reactivex.Single
import kotlin.Triple

class PingAuthenticatorLocation(
    private val pingService: PingService,
    private val requestScheduler: SchedulerSource
) : AuthenticatorLocationSource {

    override fun getAuthenticatorLocation(): Single<Triple<String, Double, Double>> {
        return pingService
            .getAuthenticatorPing()
            .map(AuthenticatorPingMapper)
            .subscribeOn(requestScheduler.getDefaultScheduler())
    }
}
