/*
 * Turns an error body and HTTP status into a MacServiceThrowable: the body is parsed as
 * ErrorResponseV2 and the kind from getKind picks the result. An unauthenticated kind becomes
 * hard-locked when the raw body contains ACCOUNT_OTP_LOCKED, and unauthenticated otherwise. Other
 * kinds become a business throwable with the parsed response. Any exception yields an unknown
 * throwable, and the raw body is attached to whichever result is returned.
 */
package app.service.converter

import app.provider.Serializer
import analytics2.AnalyticsTracker
import com.valrevan.service.api.ErrorResponseV2
import com.valrevan.service.api.MacErrorConverter
import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import com.valrevan.service.api.exception.HardLockedMacServiceThrowable
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.exception.UnAuthenticatedMacServiceThrowable
import com.valrevan.service.api.exception.UnknownMacServiceThrowable
import com.valrevan.service.api.exception.withBody
import io.reactivex.subjects.BehaviorSubject

class ErrorV2Converter(
    serializer: Serializer,
    sslException: BehaviorSubject<Boolean>,
    analytics: AnalyticsTracker
) : MacErrorConverter(serializer, sslException, analytics) {

    override fun getThrowableFromError(errorResponseJson: String, statusCode: Int): MacServiceThrowable {
        // Parsing runs before the kind check, so if deserialize throws, even an unauthenticated
        // status ends in the catch below rather than the lock check.
        val throwable = try {
            val errorResponse = serializer.deserialize(ErrorResponseV2::class.java, errorResponseJson)

            val kind = getKind(statusCode)

            when (kind) {
                "unauthenticated" -> {
                    when(errorResponseJson.contains("ACCOUNT_OTP_LOCKED")) {
                        true -> HardLockedMacServiceThrowable()
                        false -> UnAuthenticatedMacServiceThrowable()
                    }
                }
                else -> BusinessMacServiceThrowable(errorResponse, statusCode, kind, "")
            }
        } catch (e: Exception) {
            UnknownMacServiceThrowable(statusCode, getKind(statusCode), "", e)
        }

        return throwable.withBody(errorResponseJson)
    }
}
