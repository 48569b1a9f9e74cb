package app.network

import app.environment.AuthSessionManager
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class SessionHeaderInterceptor(
	private val mSessionManager: AuthSessionManager,
	private val mAppVersion: String,
	private val mClientVersion: String) : Interceptor {

	private fun Request.addHeaders(): Headers.Builder {
		return this.headers.newBuilder().apply {
			// customise the request
			add("ch-consumer-version", mAppVersion)
			add("x-client-version", mClientVersion)

			// Logged-out positions requests send the username; any other request sends the session
			// token. An empty result adds no Authorization header.
			val token =
				if (mSessionManager.isLoggedIn()) {
					mSessionManager.getSessionToken()
				} else {
					// Matched as a substring, so any request containing this path qualifies.
					if (this@addHeaders.url.toString().contains(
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
				if (this@addHeaders.headers["Authorization"].isNullOrBlank()) {
					add("Authorization", "Bearer $token")
				}
			}
		}
	}

	override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request()
		val headers = request.addHeaders().build()

		// proceed with the new request
		return chain.proceed(request.newBuilder().headers(headers).build())
	}

}
