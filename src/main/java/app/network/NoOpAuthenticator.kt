/*
 * Declines every challenge: returning null makes OkHttp hand back the unauthorised response.
 */
package app.network

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class NoOpAuthenticator : Authenticator {
	override fun authenticate(route: Route?, response: Response): Request? = null
}
