package app.service.converter

import app.provider.Serializer
import analytics2.AnalyticsTracker
import com.valrevan.service.api.ErrorResponse
import com.valrevan.service.api.MFAPayloadErrorResponse
import com.valrevan.service.api.MFAPayloadErrorResponseWrapper
import com.valrevan.service.api.MacErrorConverter
import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import com.valrevan.service.api.exception.HardLockedMacServiceThrowable
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.exception.UnAuthenticatedMacServiceThrowable
import com.valrevan.service.api.exception.UnknownMacServiceThrowable
import com.valrevan.service.api.exception.withBody
import com.valrevan.service.api.getMfaPayloadNewErrorObject
import io.reactivex.subjects.BehaviorSubject

/**
 * An app-level error converter.
 * The MFA payload error found in the error body is appended to the MFA payload error list
 * of the [ErrorResponse], so that error codes can be evaluated and propagated to consumers.
 * In this way both MFA "Challenge Errors" and standard "BusinessErrors" can be used.
 */
class MfaErrorConverter(
    serializer: Serializer,
    sslException: BehaviorSubject<Boolean>,
    analytics: AnalyticsTracker
) : MacErrorConverter(serializer, sslException, analytics) {

    /**
     * Any exception here or below, including a body that does not parse, yields
     * UnknownMacServiceThrowable with the status code's kind.
     */
    override fun getThrowableFromError(errorResponseJson: String, statusCode: Int): MacServiceThrowable {
        val macServiceThrowable = try {
            val errorResponse = serializer.deserialize(ErrorResponse::class.java, errorResponseJson)


            val newMfaPayload = getMfaPayloadNewErrorObject(serializer, errorResponseJson)
            newMfaPayload?.let {

                // Existing entries keep their order and the new payload goes last; a null wrapper
                // starts from an empty list.
                val errorList = errorResponse.mfaPayloadError?.errorList().orEmpty()
                errorResponse.mfaPayloadError = MFAPayloadErrorResponseWrapper(
                    MFAPayloadErrorResponse(
                        errors = errorList + newMfaPayload
                    )
                )
            }

            val kind = getKind(statusCode)

            when (kind) {
                "unauthenticated" -> {
                    // Plain substring match on the raw body, so the code anywhere in the JSON,
                    // even inside a message, selects hard lock.
                    when(errorResponseJson.contains("ACCOUNT_OTP_LOCKED")) {
                        true -> HardLockedMacServiceThrowable()
                        false -> UnAuthenticatedMacServiceThrowable()
                    }
                }
                else -> BusinessMacServiceThrowable(errorResponse, statusCode, kind, "")
            }
        } catch (e: Exception) {
            //default service exception
            UnknownMacServiceThrowable(statusCode, getKind(statusCode), "", e)
        }

        // The raw body is attached on every path, including the unknown-error fallback.
        return macServiceThrowable.withBody(errorResponseJson)
    }
}
