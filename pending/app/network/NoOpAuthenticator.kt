package app.network

import ju.b0_2
import ju.b_2
import ju.d0_2
import ju.f0_2

class NoOpAuthenticator : b_2 {
	/**
	 * Returns null for every route and response.
	 */
	override fun a(route: f0_2?, response: d0_2): b0_2? = null
}
