/*
 * Turns a raw error body and HTTP status into a MacServiceThrowable by trying three response
 * shapes in turn: the general error, the recover error and the unlock error. A corrupted-session
 * match on the first shape returns at once. Otherwise each later parse that succeeds replaces the
 * earlier result, so an unlock error wins over a recover error, which wins over the general one.
 * The companion offers substring checks on a throwable's message.
 */
package com.valrevan.service.api

import analytics2.AnalyticsTracker
import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import com.valrevan.service.api.exception.CorruptedSessionMacServiceThrowable
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.exception.UnknownMacServiceThrowable
import com.valrevan.service.api.exception.withBody
import com.valrevan.service.api.model.error.TamErrorResponse
import com.valrevan.service.api.model.error.TamRecoverErrorResponse
import com.valrevan.service.api.model.error.TamUnlockMacErrorResponse

import io.reactivex.subjects.BehaviorSubject

import app.provider.Serializer

import timber.log.Timber

/**
 * All three constructor arguments go straight to MacErrorConverter, and this class reads
 * serializer from it.
 */
class TamErrorConverter constructor(
    serializer: Serializer,
    sslException: BehaviorSubject<Boolean>,
    analytics: AnalyticsTracker
) : MacErrorConverter(serializer, sslException, analytics) {

    @Suppress("ComplexMethod")
    override fun getThrowableFromError(
        errorResponseJson: String,
        statusCode: Int
    ): MacServiceThrowable {
        // This default remains when no parse succeeds. For a body that is not JSON, all three
        // attempts throw, and the result is this unknown throwable with the body attached.
        var serviceErrorThrowable: MacServiceThrowable =
            UnknownMacServiceThrowable(statusCode, getKind(statusCode), "")

        var errorResponse: TamErrorResponse? = null
        try {
            errorResponse =
                serializer.deserialize(TamErrorResponse::class.java, errorResponseJson)
            val statusType = getKind(statusCode)

            // The fallback strings let the contains checks run without null handling, and neither
            // fallback contains any of the session markers.
            val errorDescription = errorResponse.errorDescription ?: "no_error_description"
            val error = errorResponse.error ?: "no_error"

            // Both parts must hold: the kind must be "unauthenticated" or "client error", and a
            // marker must occur as a case-sensitive substring. For example, an error of
            // "invalid_token" with kind "client error" counts as a corrupted session.
            if (("unauthenticated" == statusType || "client error" == statusType) &&
                (errorDescription.contains(SESSION_CORRUPTED)
                        || errorDescription.contains(SESSION_CORRUPTED_2)
                        || error.contains(SESSION_CORRUPTED_ERROR))
            ) {
                // The early return skips the recover and unlock parses, so a later match there
                // cannot override a corrupted session.
                return CorruptedSessionMacServiceThrowable().withBody(errorResponseJson)
            }

            // This line is only reached when deserialization did not throw and no
            // corrupted-session marker matched.
            serviceErrorThrowable = BusinessMacServiceThrowable(
                errorResponse,
                statusCode,
                statusType,
                ""
            )
        } catch (e: Exception) {
            // A failed parse is logged and the unknown default is kept, and the code then goes on
            // to the next shape.
            Timber.e(e, "Failed to extract TamErrorResponse")
        }

        var errorRecoverPasswordResponse: TamRecoverErrorResponse? = null
        try {
            // Only a response that carries an error counts as a recover error
            errorRecoverPasswordResponse =
                serializer.deserialize(TamRecoverErrorResponse::class.java, errorResponseJson)
                    .takeIf { it.error != null }
            // On a match this replaces any general business error built above.
            if (errorRecoverPasswordResponse != null) {
                val statusType = getKind(statusCode)
                serviceErrorThrowable = BusinessMacServiceThrowable(
                    errorRecoverPasswordResponse,
                    statusCode,
                    statusType,
                    ""
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to extract TamErrorResponse")
        }

        var errorUnlockMacResponse: TamUnlockMacErrorResponse? = null
        try {
            // Only a response that carries a code counts as an unlock error
            errorUnlockMacResponse =
                serializer.deserialize(TamUnlockMacErrorResponse::class.java, errorResponseJson)
                    .takeIf { it.code != null }
            // On a match this replaces both earlier results, so the unlock shape has the highest
            // priority.
            if (errorUnlockMacResponse != null) {
                val statusType = getKind(statusCode)
                serviceErrorThrowable = BusinessMacServiceThrowable(
                    errorUnlockMacResponse,
                    statusCode,
                    statusType,
                    ""
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to extract TamErrorResponse")
        }

        // The raw JSON is attached to whichever throwable is finally chosen.
        return serviceErrorThrowable.withBody(errorResponseJson)
    }

    companion object {
        /**
         * The markers are matched by substring against the description or error field.
         */
        const val SESSION_CORRUPTED = "FBTOAU211E"
        const val SESSION_CORRUPTED_2 = "FBTOAU202E"
        const val SESSION_CORRUPTED_ERROR = "invalid_token"
        /**
         * These values equal the same-named constants in TamAPI's companion.
         */
        const val TAM_ERROR_REQ_OR_INVALID_USR_CRED_ERR = "REQ_OR_INVALID_USR_CRED_ERR"
        const val TAM_ERROR_ACC_LOCKED_ERR = "ACC_LOCKED_ERR"
        const val TAM_ERROR_COMP_CREDS = "COMP_CREDS"
        const val TAM_ERROR_LOCKED_ACCOUNT_BUSINESS = "MAC_LOCKED"
        const val TAM_ERROR_PWD_EXPIRED_ERR = "PWD_EXPIRED_ERR"
        const val TAM_ERROR_PWD_CHANGE_PIN_AUTH = "PWD_CHANGE_PIN_AUTH"
        const val TAM_ERROR_PWD_CHANGE_POLICY_FAIL = "PWD_CHANGE_POLICY_FAIL"

        /**
         * Returns true only for a MacServiceThrowable whose message contains the locked-account
         * code.
         */
        fun isAccountLocked(e: Throwable): Boolean {
            return isContainsError(e, TAM_ERROR_ACC_LOCKED_ERR)
        }

        fun requiresNewPasswordToBeEntered(e: Throwable): Boolean {
            return isContainsError(e, TAM_ERROR_PWD_CHANGE_PIN_AUTH)
        }

        /**
         * The when yields a nullable Boolean, and the elvis operator turns a null message into
         * false.
         */
        private fun isContainsError(throwable: Throwable, error: String): Boolean {
            return when (throwable) {
                is MacServiceThrowable -> throwable.message?.contains(error)
                else -> false
            } ?: false
        }

    }
}
