/*
 * Turns service failures and string error codes into user-facing text read from Android string
 * resources. The throwable overload picks a message by failure type: network failures re-enter the
 * code overload with their error code, other known types get fixed resource text, and anything
 * else tries the subclass hook mapThrowableMessage, then the caller's fallback, then
 * getDefaultErrorMessage. The code overload matches known payment codes and otherwise returns the
 * fallback or the default. Subclasses supply only the hook and may override the default text.
 */
package app.error2

import android.content.Context
import app.res.StringIds
import com.valrevan.service.api.ErrorResponseHelper
import com.valrevan.service.api.ServiceErrorHandler
import com.valrevan.service.api.exception.CorruptedSessionMacServiceThrowable
import com.valrevan.service.api.exception.NetworkMacServiceThrowable
import com.valrevan.service.api.exception.UnAuthenticatedMacServiceThrowable
import com.valrevan.service.api.exception.ValidationMacServiceThrowable

abstract class BaseErrorHandler protected constructor(
    private val context: Context
) : ServiceErrorHandler {

    private val errorResponseHelper = ErrorResponseHelper()

    /** The bank's error response that a business failure carries; null for any other throwable. */
    fun getChannelError(throwable: Throwable): com.valrevan.service.api.ErrorResponse? =
        (throwable as? com.valrevan.service.api.exception.BusinessMacServiceThrowable)?.macError as? com.valrevan.service.api.ErrorResponse

    protected open fun getDefaultErrorMessage(): String {
        return "Sorry! Something went wrong. Please try again later."
    }

    override fun getErrorMessage(throwable: Throwable, fallbackMessage: String?): String {
        return when (throwable) {
            is NetworkMacServiceThrowable -> {
                // The non-null assertion throws NullPointerException when a network failure has no
                // errorMessage.
                val errorMessage = throwable.errorMessage!!
                val description = throwable.description

                // The description serves as the fallback, so an unrecognised code such as "xyz"
                // with description "Timeout" yields "Timeout", and a null description yields the
                // default text.
                getErrorMessage(errorMessage, description)
            }
            is UnAuthenticatedMacServiceThrowable -> {
                context.resources.getString(StringIds.unauthenticatedState)
            }
            is CorruptedSessionMacServiceThrowable -> {
                // The resource string is formatted with the support name and the support number as
                // its two arguments, in that order.
                context.getString(StringIds.corruptedSessionError, context.getString(StringIds.customerSupportName), context.getString(StringIds.customerSupportNumber))
            }
            is ValidationMacServiceThrowable -> {
                // This branch uses its own literal, so overriding getDefaultErrorMessage does not
                // change the text shown for a validation failure that has no message.
                throwable.message
                    ?: "Sorry! Something went wrong. Please try again later."
            }
            else -> {
                // Precedence is subclass mapping, then the caller's fallback, then the default,
                // each used only when the one before is null.
                mapThrowableMessage(throwable)
                    ?: fallbackMessage
                    ?: getDefaultErrorMessage()
            }
        }
    }

    /**
     * Returning null defers to the fallback chain in getErrorMessage.
     */
    protected abstract fun mapThrowableMessage(throwable: Throwable): String?

    override fun getErrorMessage(code: String, fallbackMessage: String?): String {
        // Codes are matched exactly, including case.
        return when (code) {
            "bPayDailyLimitExceeded" -> {
                context.getString(StringIds.bpayDailyLimitExceeded)
            }
            "paymentInsufficientFunds" -> {
                context.getString(StringIds.paymentInsufficientFundsError)
            }
            "invalidMakePaymentCRN" -> {
                context.getString(StringIds.invalidMakePaymentCrn)
            }
            "dailyLimitExceeded" -> {
                context.getString(StringIds.payAnyoneDailyLimitExceeded)
            }
            "payAnyoneDailyLimitExceeded" -> {
                context.getString(StringIds.payAnyoneDailyLimitExceeded)
            }
            "amountOutsideMinAndMax" -> {
                context.getString(StringIds.amountOutsideMinAndMax)
            }
            "amountNotEntered" -> {
                context.getString(StringIds.amountNotEntered)
            }
            "invalidPaymentDate" -> {
                context.getString(StringIds.invalidPaymentDate)
            }
            else -> {
                fallbackMessage ?: getDefaultErrorMessage()
            }
        }
    }

    companion object {
        const val DEFAULT_LIMIT = 8
    }
}
