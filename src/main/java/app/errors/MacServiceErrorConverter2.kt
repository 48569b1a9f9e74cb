/*
 * Turns an HTTP error body and status code into a MAC service throwable. The body is parsed twice:
 * first as a generic error response, then as a recover-error response. A recover-error result with
 * a non-null error replaces the first result. Whatever result is left gets the raw message
 * attached.
 */
package app.errors

import analytics2.AnalyticsTracker
import app.provider.Serializer
import com.valrevan.service.api.ErrorResponse
import com.valrevan.service.api.MacErrorConverter
import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import com.valrevan.service.api.exception.HardLockedMacServiceThrowable
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.exception.UnAuthenticatedMacServiceThrowable
import com.valrevan.service.api.exception.UnknownMacServiceThrowable
import com.valrevan.service.api.exception.withBody
import com.valrevan.service.api.model.error.TamRecoverErrorResponse
import io.reactivex.subjects.BehaviorSubject

class MacServiceErrorConverter2(
    serializer: Serializer,
    sslException: BehaviorSubject<Boolean>,
    analytics: AnalyticsTracker
) : MacErrorConverter(serializer, sslException, analytics) {

    override fun getThrowableFromError(message: String, httpCode: Int): MacServiceThrowable {
        // This is the fallback result. It is kept if the first parse throws.
        var exception: MacServiceThrowable =
            UnknownMacServiceThrowable(httpCode, getKind(httpCode), "")
        try {
            val response = serializer.deserialize(ErrorResponse::class.java, message)
            val kind = getKind(httpCode)
            // The unauthenticated kind splits on the raw body text. Any other kind wraps the
            // parsed ErrorResponse as a business throwable.
            exception = if (kind === "unauthenticated") {
                if (message.contains("ACCOUNT_OTP_LOCKED")) {
                    HardLockedMacServiceThrowable()
                } else {
                    UnAuthenticatedMacServiceThrowable()
                }
            } else {
                BusinessMacServiceThrowable(
                    response, httpCode, kind, ""
                )
            }
        } catch (e: Exception) {
            UnknownMacServiceThrowable(
                httpCode, getKind(httpCode), "", e
            )
        }

        // This second parse runs even if the first one failed. A recover-error body with a
        // non-null error overrides the earlier result, so this shape takes priority.
        try {
            val response = serializer.deserialize(TamRecoverErrorResponse::class.java, message)
            val recoverError = if (response.error != null) response else null
            recoverError?.let {
                exception = BusinessMacServiceThrowable(
                    response, httpCode, getKind(httpCode), ""
                )
            }
        } catch (e: Exception) {
            UnknownMacServiceThrowable(
                httpCode, getKind(httpCode), "", e
            )
        }
        // The original message is attached to whichever throwable won.
        return exception.withBody(message)
    }
}
