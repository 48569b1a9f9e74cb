/*
 * Turns service failures into user-facing text and into relabelled throwables. extractErrorCode
 * and extractErrorDescription read a code and a description from the throwable, depending on its
 * subtype: network, business with a nested error model, or corrupted session.
 * getErrorMessage(throwable) passes them to getErrorMessage(code), which maps known codes to
 * localized strings from the Context. Unknown codes fall back to the description, then the
 * caller's default, then a generic retry string. match builds a new MacServiceThrowable that keeps
 * the status, type and url and prefixes the message with a label chosen from the subtype or code.
 * The only state is the Context given at construction, and nothing is cached between calls.
 */
package app.error

import android.content.Context
import app.res.R
import com.valrevan.service.api.TamServiceErrorHandler
import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import com.valrevan.service.api.exception.CorruptedSessionMacServiceThrowable
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.exception.NetworkMacServiceThrowable
import com.valrevan.service.api.model.error.MacError
import com.valrevan.service.api.model.error.OAuthErrorResponse
import com.valrevan.service.api.model.error.TamErrorResponse
import com.valrevan.service.api.model.error.TamUnlockMacErrorResponse

/**
 * Open so subclasses can override extractErrorCode, which both getErrorMessage(throwable) and
 * match call, so an override changes both the shown text and the relabelling.
 */
open class MacErrorHandler(
    private val context: Context
) : TamServiceErrorHandler {

    /**
     * Resolved anew on every call; it is the last fallback for both getErrorMessage overloads.
     */
    private fun defaultErrorMessage(): String {
        return context.getString(R.string.error_try_again)
    }

    /**
     * Lets subclasses reach the Context, which the constructor keeps private.
     */
    protected fun getContext() = context

    /**
     * A network throwable yields its errorMessage. A business throwable yields a field chosen by
     * its MacError subtype, and for OAuth that is the first entry's code, or null when the list is
     * empty. Corrupted-session and all other throwables yield null, as does any other MacError
     * subtype.
     */
    open fun extractErrorCode(throwable: Throwable): String? {
        return when (throwable) {
            is NetworkMacServiceThrowable -> throwable.errorMessage
            is BusinessMacServiceThrowable -> when (val macError: MacError = throwable.macError) {
                is TamErrorResponse -> macError.error
                is TamUnlockMacErrorResponse -> macError.code
                is OAuthErrorResponse -> macError.errors.firstOrNull()?.code
                else -> null
            }
            else -> null
        }
    }

    /**
     * Not open, unlike extractErrorCode. Only TamErrorResponse among the business models gives a
     * description. A corrupted session gets a fixed formatted text built from the same resource
     * and arguments as the INVALID_TOKEN message.
     */
    fun extractErrorDescription(throwable: Throwable): String? {
        return when (throwable) {
            is NetworkMacServiceThrowable -> throwable.description
            is BusinessMacServiceThrowable -> when (val macError: MacError = throwable.macError) {
                is TamErrorResponse -> macError.errorDescription
                else -> null
            }
            is CorruptedSessionMacServiceThrowable -> context.getString(R.string.error_code_m0031, context.getString(R.string.login_hint_mechanism), context.getString(R.string.customer_support_number))
            else -> null
        }
    }

    /**
     * The description is only used as the fallback for a code getErrorMessage(code) does not
     * recognize. For example, a TamErrorResponse with error FOO and description Bar yields Bar,
     * while a known code such as INVALID_TOKEN ignores the description. With no code, the result
     * is the caller's default, else the generic retry text.
     */
    override fun getErrorMessage(throwable: Throwable, defaultMessage: String?): String {
        // Dado el throwable, obtenemos el código de error
        val errorCode = extractErrorCode(throwable)
        // Computed even when errorCode is null, in which case it is discarded, so a
        // corrupted-session description never reaches the result here.
        val errorDescription = extractErrorDescription(throwable)

        // Si existe, buscamos el mensaje
        val errorCodeMessage = if (errorCode != null) {
            // The named arguments pick the String overload. It never returns null, so once a code
            // exists the fallbacks on the return line below are never reached.
            getErrorMessage(
                code = errorCode,
                defaultMessage = errorDescription,
            )
        } else {
            null
        }
        // The result is never null: the chain ends with the resource string.
        return errorCodeMessage ?: defaultMessage ?: defaultErrorMessage()
    }

    /**
     * The subtype checks run before code extraction, so network and corrupted-session failures get
     * only their label and never reach the code switch, even though extractErrorCode gives network
     * failures a code. For example, a business failure with code INVALID_TOKEN and message x
     * becomes INVALID_TOKEN x, an unlisted code FOO becomes Code not handled FOO x, and a null
     * code becomes No code x. If the message is null, the concatenation writes the text null.
     */
    override fun match(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {

        if (macServiceThrowableOld is NetworkMacServiceThrowable) {
            // Status, type and url are copied unchanged; only the message gets the Network prefix.
            return MacServiceThrowable(
                macServiceThrowableOld.httpStatusCode,
                macServiceThrowableOld.errorType,
                macServiceThrowableOld.url,
                "Network " + macServiceThrowableOld.message
            )
        } else if (macServiceThrowableOld is CorruptedSessionMacServiceThrowable) {
            // Same copy as the network case, with the Corrupted prefix.
            return MacServiceThrowable(
                macServiceThrowableOld.httpStatusCode,
                macServiceThrowableOld.errorType,
                macServiceThrowableOld.url,
                "Corrupted " + macServiceThrowableOld.message
            )
        }

        // Goes through the open method, so a subclass override decides which branch below runs.
        val errorCode = extractErrorCode(macServiceThrowableOld)
        if (errorCode != null) {
            // Exact, case-sensitive matching. Every listed branch builds the same
            // code-plus-message text. PWD_CHANGE_PIN_AUTH and MAC_LOCKED have texts in
            // getErrorMessage(code) but are absent here, so they get the Code not handled label.
            // When adding a code, add it to both methods to keep them in step.
            when (errorCode) {
                "REQ_MAC_VALIDATION_ERR" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
                "PWD_EXPIRED_ERR" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
                "UI_ERROR_WEAK_PIN_SEQUENTIAL_NUMBERS" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
                "REQ_OPERATION_ERR" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
                "PWD_CHANGE_AUTH_FAIL" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
                "MISMATCH_PIN_ENABLED_ERR" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
                "INVALID_TOKEN" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
                "PWD_CHANGE_POLICY_FAIL" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
                "REQ_OR_INVALID_USR_CRED_ERR" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
                "REQ_OR_INVALID_USR_PIN_ENABLED_ERR" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
                "REQ_OR_INVALID_USR_PIN_ERR" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
                "PIN_ALREADY_SET_USE_RESETORVALIDATE_ERR" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
                "REQ_PIN_VALIDATION_ERR" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
                "UNKNOWN_STATE_ERR" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
                "COMP_CREDS" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
                "REQ_INVALID_USR_NEWPIN_ERR" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
                "REQ_SET_PIN_OR_VALIDATEMAC_ERR" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
                "REG_ERROR_ERR" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
                "AUTH_SERVICE_ERR" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
                "PWD_CHANGE_MISMATCH" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
                "DEVICE_IS_LOCKED_FOR_VERIFICATION_ERR" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
                "REQ_DEV_NAME_ERR" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
                "REG_USER_MISMATCH" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
                "NO_MOBILE_ACCESS_ERR" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
                "UI_ERROR_WEAK_PIN_REPEATED_NUMBERS" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
                "UI_ERROR_PIN_MISMATCH" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
                "ACC_LOCKED_ERR" -> {
                    return MacServiceThrowable(
                        macServiceThrowableOld.httpStatusCode,
                        macServiceThrowableOld.errorType,
                        macServiceThrowableOld.url,
                        "$errorCode ${macServiceThrowableOld.message}"
                    )
                }
            }

            // Reached for any non-null code not listed above.
            return MacServiceThrowable(
                macServiceThrowableOld.httpStatusCode,
                macServiceThrowableOld.errorType,
                macServiceThrowableOld.url,
                "Code not handled " + errorCode + " " + macServiceThrowableOld.message
            )
        } else {
            // Reached when a business error has an unrecognized model or an OAuth model with no
            // entries, and for throwables that are neither network, corrupted-session nor
            // business.
            return MacServiceThrowable(
                macServiceThrowableOld.httpStatusCode,
                macServiceThrowableOld.errorType,
                macServiceThrowableOld.url,
                "No code " + macServiceThrowableOld.message
            )
        }
    }

    /**
     * Exact, case-sensitive lookup that never returns null. defaultMessage is used only for an
     * unrecognized code, and when it is null the generic retry text is used. Many texts are format
     * strings that take the support number or the login hint as arguments, and the argument order
     * must match the placeholders in each resource.
     */
    override fun getErrorMessage(code: String, defaultMessage: String?): String {
        return when (code) {
            "REQ_MAC_VALIDATION_ERR" -> {
                context.getString(R.string.REQ_MAC_VALIDATION_ERR)
            }
            "PWD_EXPIRED_ERR" -> {
                // The support number is resolved first and passed as the single format argument.
                context.getString(R.string.error_code_m4032, context.getString(R.string.customer_support_number))
            }
            "UI_ERROR_WEAK_PIN_SEQUENTIAL_NUMBERS" -> {
                context.getString(R.string.create_pin_error_sequential_numbers)
            }
            "REQ_OPERATION_ERR" -> {
                context.getString(R.string.error_code_m0030, context.getString(R.string.customer_support_number))
            }
            "PWD_CHANGE_AUTH_FAIL" -> {
                context.getString(R.string.error_code_m5026, context.getString(R.string.customer_support_number))
            }
            "MISMATCH_PIN_ENABLED_ERR" -> {
                // Takes the login hint rather than the support number as its argument.
                context.getString(R.string.error_code_m0062, context.getString(R.string.login_hint_mechanism))
            }
            "INVALID_TOKEN" -> {
                // Same text and arguments that extractErrorDescription gives for a corrupted
                // session.
                context.getString(R.string.error_code_m0031, context.getString(R.string.login_hint_mechanism), context.getString(R.string.customer_support_number))
            }
            "PWD_CHANGE_POLICY_FAIL" -> {
                context.getString(R.string.error_code_m4031, context.getString(R.string.customer_support_number))
            }
            "REQ_OR_INVALID_USR_CRED_ERR" -> {
                context.getString(R.string.error_code_m0014, context.getString(R.string.login_hint_mechanism))
            }
            "REQ_OR_INVALID_USR_PIN_ENABLED_ERR" -> {
                context.getString(R.string.error_code_m0016, context.getString(R.string.login_hint_mechanism))
            }
            "REQ_OR_INVALID_USR_PIN_ERR" -> {
                // Plain lookup with no format arguments, like the other branches named after their
                // code.
                context.getString(R.string.REQ_OR_INVALID_USR_PIN_ERR)
            }
            "PIN_ALREADY_SET_USE_RESETORVALIDATE_ERR" -> {
                context.getString(R.string.PIN_ALREADY_SET_USE_RESETORVALIDATE_ERR)
            }
            "REQ_PIN_VALIDATION_ERR" -> {
                context.getString(R.string.REQ_PIN_VALIDATION_ERR)
            }
            "UNKNOWN_STATE_ERR" -> {
                context.getString(R.string.error_code_m0041, context.getString(R.string.customer_support_number))
            }
            "COMP_CREDS" -> {
                context.getString(R.string.error_code_m0040, context.getString(R.string.customer_support_number))
            }
            "REQ_INVALID_USR_NEWPIN_ERR" -> {
                context.getString(R.string.REQ_INVALID_USR_NEWPIN_ERR)
            }
            "REQ_SET_PIN_OR_VALIDATEMAC_ERR" -> {
                context.getString(R.string.REQ_SET_PIN_OR_VALIDATEMAC_ERR)
            }
            "REG_ERROR_ERR" -> {
                context.getString(R.string.REG_ERROR_ERR)
            }
            "AUTH_SERVICE_ERR" -> {
                context.getString(R.string.error_code_m0048, context.getString(R.string.customer_support_number))
            }
            "PWD_CHANGE_MISMATCH" -> {
                context.getString(R.string.error_code_m3026, context.getString(R.string.customer_support_number))
            }
            "DEVICE_IS_LOCKED_FOR_VERIFICATION_ERR" -> {
                // Formatted with the login hint, like the other credential and pin codes above.
                context.getString(R.string.error_code_m0046, context.getString(R.string.login_hint_mechanism))
            }
            "REQ_DEV_NAME_ERR" -> {
                context.getString(R.string.REQ_DEV_NAME_ERR)
            }
            "REG_USER_MISMATCH" -> {
                context.getString(R.string.error_code_m3003, context.getString(R.string.customer_support_number))
            }
            "PWD_CHANGE_PIN_AUTH" -> {
                // Has a text here but no branch in match.
                context.getString(R.string.PWD_CHANGE_PIN_AUTH)
            }
            "NO_MOBILE_ACCESS_ERR" -> {
                // Three arguments: the support number, then the app name.
                context.getString(R.string.error_code_m9001, context.getString(R.string.customer_support_number), context.getString(R.string.app_name))
            }
            "UI_ERROR_WEAK_PIN_REPEATED_NUMBERS" -> {
                context.getString(R.string.create_pin_error_repeated_numbers)
            }
            "UI_ERROR_PIN_MISMATCH" -> {
                context.getString(R.string.create_pin_error_mismatch_pins)
            }
            "MAC_LOCKED" -> {
                // Uses the hard-lock support number instead of the regular one, and has no branch
                // in match.
                context.getString(R.string.bloqueo_menu_titulo, context.getString(R.string.customer_support_number_hard_lock))
            }
            "ACC_LOCKED_ERR" -> {
                // Also uses the hard-lock support number, unlike most other codes.
                context.getString(R.string.platform_user_blocked_header, context.getString(R.string.customer_support_number_hard_lock))
            }
            else -> defaultMessage ?: defaultErrorMessage()
        }
    }
}
