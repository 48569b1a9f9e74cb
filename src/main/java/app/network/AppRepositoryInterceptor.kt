/*
 * Forwards the chain's request unaltered; the held config store is never read here.
 */
package app.network

import app.payment2.PrimitiveConfigStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Passes every request on unchanged.
 */
class AppRepositoryInterceptor(private var appRepository: PrimitiveConfigStore) : Interceptor {

	override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request()

		return chain.proceed(
			request
		)
	}
}
