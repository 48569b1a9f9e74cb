/*
 * Turns service throwables into user-facing error information: codes, messages and soft-lock data.
 * extractErrorCodes pulls raw code strings from a business throwable's ErrorResponse, and
 * mapToErrorCodes turns them into ErrorCode values. toErrorThrowableMessage then picks a title and
 * message for those codes through stringProvider. getErrorMessage2 reads the server's first error
 * message, and getSoftLockData parses soft-lock details with the serialiser and the environment's
 * mock flag. The only state is the injected collaborators, so the methods can be called in any
 * order.
 */
package app.service.errors

import android.content.Context
import app.environment.AppEnvironment
import app.error2.BaseErrorHandler
import app.provider.Serializer
import app.res2.R
import au.com.valrevan.utils.StringProvider
import kotlin.collections.toMutableList
import com.valrevan.service.api.ErrorResponse
import com.valrevan.service.api.ErrorResponseHelper
import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import com.valrevan.service.api.exception.ErrorThrowableMessage
import com.valrevan.service.api.extractSoftLockData
import com.valrevan.service.api.model.SoftLockData

class ErrorMessageMapper(
    context: Context,
    private val serialiser: Serializer,
    private val environment: AppEnvironment,
    private val stringProvider: StringProvider
) : BaseErrorHandler(context) {

    /**
     * Always returns null, so this mapper supplies no message through the base handler's mapping
     * hook.
     */
    override fun mapThrowableMessage(throwable: Throwable): String? {
        return null
    }

    /**
     * Delegates to the extractSoftLockData extension and passes whether the environment is a mock
     * one.
     */
    fun getSoftLockData(throwable: Throwable): SoftLockData? {
        return throwable.extractSoftLockData(serialiser, environment.isMock)
    }

    fun getErrorMessage2(throwable: Throwable, defaultErrorMessage: String): String {
        // Both casts are safe casts, so a non-business throwable or a different error type yields
        // null and the default message.
        val errorResponse = (throwable as? BusinessMacServiceThrowable)?.macError as? ErrorResponse
        return errorResponse?.errorList?.firstOrNull()?.message ?: defaultErrorMessage
    }

    /**
     * Null or empty codes go straight to the default restrictions message. If any MBO code is
     * present, the MBO branch runs, where MBO_001 wins over MBO_002 and MBO_002 wins over MBO_004.
     * Otherwise limit codes are checked in the order LIMIT_EXCEEDED, then R2/R3/R6/R7, then R8.
     * Codes that match no branch fall through to the default. For example, [MBO_002, MBO_001]
     * gives the no-email daily limit message, and [R8] alone gives the security message.
     */
    fun toErrorThrowableMessage(errorCodes: List<ErrorCode>?, isFirstCode: Boolean): ErrorThrowableMessage {
        errorCodes?.takeIf { it.isNotEmpty() }?.let { codes ->
            val errorCode = if (isFirstCode) { R.string.code_first } else { R.string.code_repeated }
            val errorType = stringProvider.getResourceString(errorCode)

            // MBO codes: MBO-001, MBO-002, MBO-004
            if (codes.any { it.isMboCode }) {
                when {
                    codes.contains(ErrorCode.MBO_001) -> {
                        return ErrorThrowableMessage(
                            title = stringProvider.getResourceString(R.string.daily_limit_title_no_email),
                            message = stringProvider.getResourceString(R.string.daily_limit_message_no_email)
                        )
                    }
                    codes.contains(ErrorCode.MBO_002) -> {
                        // With a first code, errorType fills both format slots; otherwise the
                        // second slot is filled with the your_daily_limit text.
                        return when {
                            isFirstCode -> {
                                ErrorThrowableMessage(
                                    title = stringProvider.getResourceString(R.string.daily_limit_title),
                                    message = stringProvider.getResourceString(
                                        R.string.daily_limit_message,
                                        errorType,
                                        errorType
                                    )
                                )
                            }
                            else -> {
                                ErrorThrowableMessage(
                                    title = stringProvider.getResourceString(R.string.daily_limit_title),
                                    message = stringProvider.getResourceString(
                                        R.string.daily_limit_message,
                                        errorType,
                                        stringProvider.getResourceString(R.string.your_daily_limit)
                                    )
                                )
                            }
                        }
                    }
                    codes.contains(ErrorCode.MBO_004) -> {
                        return ErrorThrowableMessage(
                            title = stringProvider.getResourceString(R.string.daily_limit_title_no_mobile),
                            message = stringProvider.getResourceString(R.string.daily_limit_message_no_mobile)
                        )
                    }
                }
            } else {
                // Limit codes: R1, R2, R3, R6, R7, R8
                val limitExceeded = codes.map { it.isLimitCode }
                when {
                    limitExceeded.size > 1 -> {
                        return ErrorThrowableMessage(
                            title = stringProvider.getResourceString(R.string.daily_limit_title),
                            message = stringProvider.getResourceString(R.string.limit_message_restrictions)
                        )
                    }
                    codes.contains(ErrorCode.LIMIT_EXCEEDED) -> {
                        return ErrorThrowableMessage(
                            title = stringProvider.getResourceString(R.string.limit_title_exceeded),
                            message = stringProvider.getResourceString(R.string.limit_message_exceeded, errorType)
                        )
                    }
                    codes.contains(ErrorCode.R2) || codes.contains(ErrorCode.R3) ||
                    codes.contains(ErrorCode.R6) || codes.contains(ErrorCode.R7) -> {
                        return ErrorThrowableMessage(
                            title = stringProvider.getResourceString(R.string.daily_limit_title_no_email),
                            message = stringProvider.getResourceString(R.string.limit_message_maximum, errorType)
                        )
                    }
                    codes.contains(ErrorCode.R8) -> {
                        return ErrorThrowableMessage(
                            title = stringProvider.getResourceString(R.string.daily_limit_title_no_email),
                            message = stringProvider.getResourceString(R.string.limit_message_due_security)
                        )
                    }
                }
            }
        }
        // Default message
        return ErrorThrowableMessage(
            title = stringProvider.getResourceString(R.string.daily_limit_title),
            message = stringProvider.getResourceString(R.string.limit_message_restrictions)
        )
    }

    /**
     * Extract error codes from [throwable]
     */
    fun extractErrorCodes(throwable: Throwable): List<ErrorCode>? {
        // Only a BusinessMacServiceThrowable carries codes here; any other throwable returns null.
        if (throwable is BusinessMacServiceThrowable) {
            val errorResponse = throwable.macError as ErrorResponse
            val helper = ErrorResponseHelper()
            val errorCodes = helper.getErrorCodes(errorResponse).toMutableList()
            // MFA payload codes are read only when the standard error list yields no codes;
            // otherwise only the standard codes are used.
            val mfaErrorCodes = when {
                errorCodes.isEmpty() -> {
                    helper.getMfaDataErrorCodes(errorResponse)
                }
                else -> {
                    errorCodes
                }
            }
            // Mapping drops strings that match no ErrorCode, so the result can be an empty list.
            return mapToErrorCodes(mfaErrorCodes)
        }
        return null
    }

    /**
     * Returns null for null or empty input. Otherwise each ErrorCode is added once for every one
     * of its code strings found in the input. Results therefore follow enum declaration order, not
     * input order, and an ErrorCode appears twice if two of its strings match.
     */
    fun mapToErrorCodes(errorCodes: List<String>?): List<ErrorCode>? {
        errorCodes?.let { internalCodes ->
            if (errorCodes.isNotEmpty()) {
                val resultCodes = mutableListOf<ErrorCode>()
                // map is used only for its side effect of filling resultCodes, and the lists it
                // returns are discarded.
                ErrorCode.values().map { errorCode ->
                    errorCode.codes.map { code ->
                        if (internalCodes.contains(code)) {
                            resultCodes.add(errorCode)
                        }
                    }
                }
                return resultCodes
            }
        }
        return null
    }
}
