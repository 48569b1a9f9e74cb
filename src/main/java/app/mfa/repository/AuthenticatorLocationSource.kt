package app.mfa.repository

import io.reactivex.Single
import kotlin.Triple

/**
 * Interface to access authenticator location
 */
interface AuthenticatorLocationSource {
    /**
     * Call to authenticator ping endpoint
     */
    fun getAuthenticatorLocation(): Single<Triple<String, Double, Double>>
}
