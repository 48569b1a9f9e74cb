/*
 * Copies a request with its Authorization header set to a bearer token, replacing any earlier
 * value.
 */
package app.network

import okhttp3.Request

object BearerRequests {
    @JvmStatic
    fun withBearerToken(request: Request, accessToken: String): Request =
        request.newBuilder()
            .header("Authorization", "Bearer $accessToken")
            .build()
}
