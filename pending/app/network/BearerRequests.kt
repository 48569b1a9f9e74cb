package app.network

import ju.b0_2

object BearerRequests {
    /**
     * Builds a request from the given one carrying "Bearer <accessToken>" as Authorization.
     */
    @JvmStatic
    fun withBearerToken(request: b0_2, accessToken: String): b0_2 =
        request.i()
            .d("Authorization", "Bearer $accessToken")
            .b()
}
