/*
 * Handler with no throwable mapping of its own, so the base fallback chain applies, plus member
 * extensions for reading identity-check codes. extractErrorCode finds the business failure and
 * converts its first error code, and each predicate compares that code with a single enum entry.
 * Because the extensions are members, callers need this handler as a receiver in scope to use
 * them.
 */
package app.error2

import android.content.Context
import com.valrevan.service.api.ErrorResponse
import com.valrevan.service.api.exception.BusinessMacServiceThrowable

class BusinessErrorHandler(context: Context) :
    BaseErrorHandler(context) {

    override fun mapThrowableMessage(throwable: Throwable): String? {
        return null
    }

    // Only 422 and 403 responses carry a business error code
    fun Throwable.extractErrorCode(): ErrorCode? {
        // Only the throwable itself and its direct cause are checked, not deeper causes.
        return (this as? BusinessMacServiceThrowable ?: this.cause as? BusinessMacServiceThrowable).let { e ->
            ((e?.takeIf {
                it.httpStatusCode == 422 || it.httpStatusCode == 403
            }?.macError as? ErrorResponse)?.errorsList?.firstOrNull()?.code)?.let(ErrorCode::fromCode)
        }
    }

    /**
     * The receivers are nullable, so a null code makes every predicate return false.
     */
    fun ErrorCode?.isAllowedDvsCheckFailure(): Boolean {
        return this == ErrorCode.ERROR_CODE_ALLOWED_DVS_CHECK_FAILURE
    }

    fun ErrorCode?.isAllowedFuzzyMatchFailure(): Boolean {
        return this == ErrorCode.ERROR_CODE_ALLOWED_FUZZY_MATCH_FAILURE
    }

    fun ErrorCode?.isForbiddenError(): Boolean {
        return this == ErrorCode.ERROR_CODE_FORBIDDEN
    }

    fun ErrorCode?.isCustomerMatchFailure(): Boolean {
        return this == ErrorCode.ERROR_CODE_CUSTOMER_MATCH_FAILURE
    }

    fun ErrorCode?.isDvsCheckFailure(): Boolean {
        return this == ErrorCode.ERROR_CODE_DVS_CHECK_FAILURE
    }

    fun ErrorCode?.isFuzzyMatchFailure(): Boolean {
        return this == ErrorCode.ERROR_CODE_FUZZY_MATCH_FAILURE
    }

    companion object
}
