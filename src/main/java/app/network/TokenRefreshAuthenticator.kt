/*
 * Answers an OkHttp authentication challenge either by retrying the failed request with a bearer
 * token or by returning null to give up.
 */
package app.network

import app.environment.AuthSessionManager
import app.dravotro.DravoTroRepository
import dagger.Lazy
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenRefreshAuthenticator(
	private val lazySessionManager: Lazy<AuthSessionManager>,
	private val lazyDravoTroRepository: Lazy<DravoTroRepository>
) : Authenticator {

	private fun currentAccessToken(): String =
		lazySessionManager.get().getSessionToken()

	override fun authenticate(route: Route?, response: Response): Request? {
		// Read before taking the lock, so a call that waited on the lock can see that another
		// thread changed the token in the meantime.
		val tokenWhenRequestStarted = currentAccessToken()

		synchronized(this) {
			val latestToken = currentAccessToken()
			// If tokens already rotated, just retry with the new token
			if (latestToken.isNotEmpty() && tokenWhenRequestStarted != latestToken) {
				return BearerRequests.withBearerToken(response.request, latestToken)
			}
			val isRefreshToken = lazyDravoTroRepository.get()
				.checkBiometricsAvailable()
				.blockingGet() as Boolean

			// A false result from the biometrics check stops the retry; otherwise the current
			// token is read again and attached.
			if (!isRefreshToken) {
				return null
			} else {
				return BearerRequests.withBearerToken(response.request, currentAccessToken())
			}
		}
	}
}
