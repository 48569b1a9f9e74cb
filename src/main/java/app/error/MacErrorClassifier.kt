/*
 * Turns a login or unlock throwable into a LoginErrorType. extractErrorCode first reads the code
 * out of a BusinessMacServiceThrowable's macError payload, using the field layout of each known
 * response type. If that gives nothing, it falls back to the parent handler's extraction.
 * toErrorType then matches the code against fixed string lists, and it returns null for any code
 * not listed.
 */
package app.error

import android.content.Context
import com.valrevan.service.api.ErrorResponse
import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import com.valrevan.service.api.model.error.TamRecoverErrorResponse
import com.valrevan.service.api.model.error.TamUnlockMacErrorResponse

/**
 * Classifies TAM errors for error handling.
 */
class MacErrorClassifier(
    context: Context
) : MacErrorHandler(context) {

    override fun extractErrorCode(throwable: Throwable): String? {
        if (throwable is BusinessMacServiceThrowable) {
            // Each response type keeps its code in a different place: nested under error, directly
            // on the response, or as the first entry of errorList, where any later entries are
            // ignored.
            val errorCode = when (val response = throwable.macError) {
                is TamRecoverErrorResponse -> {
                    response.error?.code
                }

                is TamUnlockMacErrorResponse -> {
                    response.code
                }

                is ErrorResponse -> {
                    response.errorList?.firstOrNull()?.code
                }

                else -> null
            }

            // A matching throwable whose payload carries no code still goes on to the parent's
            // extraction instead of returning null here.
            if (errorCode != null) return errorCode
        }
        return super.extractErrorCode(throwable)
    }

    fun toErrorType(throwable: Throwable): LoginErrorType? {
        // A throwable with no extractable code gives null, the same result as a code that is not
        // mapped.
        val errorCode = extractErrorCode(throwable) ?: return null
        // Matching is exact and case-sensitive, so "iam10006" finds no entry and yields null,
        // while "IAM10006" gives INVALID_TOKEN.
        return when (errorCode) {
            "account_otp_locked",
            "ACCOUNT_LOCKED",
            "self_service_rejected_account_locked",
            "IAM10011" -> LoginErrorType.ACCOUNT_BLOCKED

            "NOT_FOUND",
            "resource_not_found",
            "IAM10002",
            "900012" -> LoginErrorType.INVALID_DETAILS


            "invalid_otp_code",
            "IAM10006" -> LoginErrorType.INVALID_TOKEN

            "expired_otp_code",
            "IAM10004",
            "AUTH_SERVICE_ERR",
            "IAM10005" -> LoginErrorType.SESSION_TIME_OUT

            "IAM10003" -> LoginErrorType.CAN_NOT_SEND_SMS

            "IAM10007",
            "PASSWORD_IN_HISTORY",
            "password-in-history",
            "tamUpdatePassphraseError" -> LoginErrorType.PASSPHRASE_USED_PAST_6_TIMES


            "COMMON" -> LoginErrorType.PASSPHRASE_COMMON

            "900013" -> LoginErrorType.MULTIPLE_MACS

            else -> null
        }
    }
}
