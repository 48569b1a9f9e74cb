/*
 * Declares the seed contract: fetch a seed for a MAC and device id, delete a device's seed, and
 * ping the authenticator, each as an RxJava stream.
 */
package com.valrevan.service.api.zaldelia

import com.valrevan.service.api.ValrevanService
import com.valrevan.service.api.ping.model.AuthenticatorPingDto
import com.valrevan.service.api.zaldelia.model.ZaldeLiaDto
import io.reactivex.Completable
import io.reactivex.Single

interface SeedService : ValrevanService {

    /**
     * The implementation passes these strings to snitchToAnalytics as tags; the ping call reuses
     * the getSeed tag.
     */
    companion object {
        const val REQUEST_ROLLING_CODE = "getSeed"
        const val DELETE_ROLLING_CODE = "deleteSeed"
    }

    fun getSeed(mac: String, deviceId: String): Single<ZaldeLiaDto>

    fun deleteSeed(deviceId: String): Completable

    fun getAuthenticatorPing(): Single<AuthenticatorPingDto>
}
