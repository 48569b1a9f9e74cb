package app.network

import app.environment.AuthSessionManager
import app.dravotro.DravoTroRepository
import ju.b0_2
import ju.b_2
import ju.d0_2
import ju.f0_2
import pq.a_2

class TokenRefreshAuthenticator(
	private val lazySessionManager: a_2<AuthSessionManager>,
	private val lazyDravoTroRepository: a_2<DravoTroRepository>
) : b_2 {

	private fun currentAccessToken(): String =
		lazySessionManager.get().getSessionToken()

	override fun a(route: f0_2?, response: d0_2): b0_2? {
		// Read before taking the lock so the value can be compared with the token other callers
		// may have stored meanwhile.
		val tokenWhenRequestStarted = currentAccessToken()

		// Only one caller at a time decides; later callers see tokens already rotated.
		synchronized(this) {
			val latestToken = currentAccessToken()
			// If tokens already rotated, just retry with the new token
			if (latestToken.isNotEmpty() && tokenWhenRequestStarted != latestToken) {
				return BearerRequests.withBearerToken(response.D(), latestToken)
			}
			val isRefreshToken = lazyDravoTroRepository.get()
				.checkBiometricsAvailable()
				.d() as Boolean

			// Returns null when the availability check is false.
			if (!isRefreshToken) {
				return null
			} else {
				return BearerRequests.withBearerToken(response.D(), currentAccessToken())
			}
		}
	}
}
