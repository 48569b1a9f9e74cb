package app.network

import app.environment.AuthSessionManager
import ju.b0_2
import ju.d0_2
import ju.u_2
import ju.w_2

class SessionHeaderInterceptor(
	private val mSessionManager: AuthSessionManager,
	private val mAppVersion: String,
	private val mClientVersion: String) : w_2 {

	private fun b0_2.addHeaders(): u_2.a_2 {
		return this.f().h().apply {
			// customise the request
			a("ch-consumer-version", mAppVersion)
			a("x-client-version", mClientVersion)

			// Logged-out positions requests send the username; any other request sends the session
			// token. An empty result adds no Authorization header.
			val token =
				if (mSessionManager.isLoggedIn()) {
					mSessionManager.getSessionToken()
				} else {
					// Matched as a substring, so any request containing this path qualifies.
					if (this@addHeaders.l().d().contains(
							"api/account-management/v1/positions")
					) {
						// When not logged in, positions requests carry the username instead of a session token
						mSessionManager.getUsername() ?: ""
					} else {
						mSessionManager.getSessionToken()
					}
				}

			// Don't set the authorization header if one has already been set
			if (token.isNotEmpty()) {
				// Checks the original request, so an Authorization header set by the caller is
				// never overwritten.
				if (this@addHeaders.f().a("Authorization").isNullOrBlank()) {
					a("Authorization", "Bearer $token")
				}
			}
		}
	}

	override fun intercept(chain: w_2.a_2): d0_2 {
		val request = chain.h()
		val headers = request.addHeaders().f()

		// proceed with the new request
		return chain.a(request.i().e(headers).b())
	}

}
