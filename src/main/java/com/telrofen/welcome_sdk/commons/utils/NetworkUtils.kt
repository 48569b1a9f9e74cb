package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.IncodeWelcome
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.OkHttpClient

/**
 * SSL pinning of the SDK's clients and what happens once it fails: the first request after a
 * failure tells the app (IncodeWelcome's sslPinningFailedListener) and, when pinning is enforced,
 * is answered with an error instead of reaching the server.
 */
object NetworkUtils {

    /** Set once the app has been told that pinning failed. */
    @JvmField
    var isSSLPinningFailedCallbackTriggered = false

    @Volatile
    private var sslPinningFailed = false

    /** Whether the SDK's calls go over the pinned (secured) client. */
    @JvmStatic
    fun hasToUseSecuredNetwork(): Boolean = IncodeWelcome.getInstance().isSslPinningEnabled

    /**
     * Pins [builder]'s connections to [url]'s server when pinning is on: a call whose certificate
     * the pinner refuses marks pinning as failed. The SDK's certificate pins are not in the tree,
     * so no pinner is set here and no call is refused.
     */
    @JvmStatic
    fun enableSSLPinning(builder: OkHttpClient.Builder, url: String) {
        if (!hasToUseSecuredNetwork()) return
        builder.addInterceptor { chain ->
            try {
                chain.proceed(chain.request())
            } catch (e: SSLPeerUnverifiedException) {
                sslPinningFailed = true
                throw e
            }
        }
    }

    /** Pinning failed and the app has not been told yet. */
    @JvmStatic
    fun hasToTriggerCallback(): Boolean = sslPinningFailed && !isSSLPinningFailedCallbackTriggered

    /** As [hasToTriggerCallback], with pinning enforced: the request is answered with an error. */
    @JvmStatic
    fun hasToTriggerCallbackAndProceedWithError(): Boolean = hasToTriggerCallback() && hasToUseSecuredNetwork()
}
