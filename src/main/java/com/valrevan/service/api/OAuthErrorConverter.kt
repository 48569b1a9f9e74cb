/*
 * Turns failed OAuth responses into service throwables whose kind separates token problems from
 * other client errors. getThrowableFromError parses the body as OAuthErrorResponse and asks
 * getKind for the kind, which parses the same body again. A parse failure yields an unknown
 * throwable, and the raw JSON is attached in both cases.
 */
package com.valrevan.service.api

import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.exception.UnknownMacServiceThrowable
import com.valrevan.service.api.exception.withBody
import com.valrevan.service.api.model.error.OAuthErrorResponse

import analytics2.AnalyticsTracker

import app.provider.Serializer

import util.either.Either

import extensions.valueOrNull

import io.reactivex.subjects.BehaviorSubject

class OAuthErrorConverter constructor(serializer: Serializer, sslException: BehaviorSubject<Boolean>, analytics: AnalyticsTracker): MacErrorConverter(serializer, sslException, analytics) {
    /**
     * For a 401, the kind is "unauthenticated" only when some error code is EXPIRED_ACCESS_TOKEN
     * or INVALID_ACCESS_TOKEN. A null or unparseable body gives "client error", and every other
     * status code uses the inherited rule.
     */
    fun getKind(errorCode: Int, body: String?): String {
        return if (errorCode == 401) {
            val errorResponse = body?.let { json ->
                Either.catch { serializer.deserialize(OAuthErrorResponse::class.java, json) }
                    .valueOrNull()
            }
            val isExpiredOrInvalidAccessToken = errorResponse?.errors?.any { error ->
                error.code == "EXPIRED_ACCESS_TOKEN" || error.code == "INVALID_ACCESS_TOKEN"
            } ?: false

            if (isExpiredOrInvalidAccessToken) {
                "unauthenticated"
            } else {
                "client error"
            }
        } else {
            super.getKind(errorCode)
        }
    }

    override fun getThrowableFromError(errorResponseJson: String, errorCode: Int): MacServiceThrowable {
        return try {
            val errorResponse = serializer.deserialize(OAuthErrorResponse::class.java, errorResponseJson)
            val kind = getKind(errorCode, errorResponseJson)
            BusinessMacServiceThrowable(errorResponse, errorCode, kind, "").apply { this.kind = kind }
        } catch (ex: Exception) {
            // This one-argument getKind is the inherited overload, so a 401 reaching this branch
            // skips the token-code check.
            UnknownMacServiceThrowable(errorCode, getKind(errorCode), "", ex)
        }.withBody(errorResponseJson)
    }
}
