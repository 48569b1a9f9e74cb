package app.network

import app.payment2.PrimitiveConfigStore
import ju.d0_2
import ju.w_2

/**
 * Passes every request on unchanged.
 */
class AppRepositoryInterceptor(private var appRepository: PrimitiveConfigStore) : w_2 {

	/**
	 * The request is forwarded exactly as received; no headers are added.
	 */
	override fun intercept(chain: w_2.a_2): d0_2 {
		val request = chain.h()

		return chain.a(
			request
		)
	}
}
