package com.telrofen.welcome_sdk.data.secure

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import org.json.JSONObject

/**
 * The server's answer to the end-to-end encryption handshake: its RSA public key (X.509, Base64)
 * and the session the exchanged key belongs to. The SDK's own key names are hidden: these are
 * named after the members.
 */
class E2EEResponse(private val publicKey: PublicKey, private val sessionId: String) {

    fun getPublicKey(): PublicKey = publicKey

    companion object {
        @JvmStatic
        fun fromJson(json: String): E2EEResponse {
            val body = JSONObject(json)
            val keyBytes = Base64.decode(body.getString("publicKey"), Base64.DEFAULT)
            val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
            return E2EEResponse(publicKey, body.getString("sessionId"))
        }

        /** The session id of the response in args[0] (called through the SDK's numbered dispatch). */
        @JvmStatic
        fun sessionIdOf(args: Array<Any?>, token: Int, inverse: Int, identity: Int): Any? =
            (args[0] as E2EEResponse).sessionId
    }
}
