/*
 * Maps a client id to a request that validates its encoded form with the server and emits that
 * encoded id. The constructor's clientId picks the ApiManager instance, while the id passed to
 * invoke is the one that is encoded and sent.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.utils.SecurityUtils
import io.reactivex.ObservableSource

private class VerifyClientIdMapper(private val clientId: String) : (String) -> ObservableSource<out String> {

    override fun invoke(clientId: String): ObservableSource<out String> {
        val signedId = SecurityUtils.encode(clientId)
        // Here this.clientId is the constructor field, and the bare clientId above is the invoke
        // parameter that shadows it.
        return ApiManager.getInstance(this.clientId)
            .validateClient(signedId)
            .map { _ ->
                SecurityUtils.dispatch(
                    arrayOf<Any?>(signedId),
                    -2016779083,
                    2016779084,
                    System.currentTimeMillis().toInt()
                )
                // The emitted value is the encoded id, whatever the validation response contained.
                signedId
            }
    }
}
