/*
 * Replaces the parent handler's messages for credential, PIN and fraud-lock codes with string
 * resources, and passes every other code up to the parent. It is stateful: credential failures are
 * counted per instance, and the count changes which message is built. The boolean helpers extract
 * the code through the inherited extractErrorCode and compare it case-insensitively.
 */
package app.error

import android.content.Context
import app.res.R

/**
 * Error mapper for MAC features that need context and state
 */
class MacErrorMapper(
    context: Context,
    private val supportEnabled: Boolean
) : MacErrorHandler(context) {

    /**
     * Counts every getErrorMessage call made with the credential code over this instance's
     * lifetime. Nothing shown here resets it.
     */
    private var retryCount = 0
    
    /**
     * The description is used only for codes handled by the parent; the codes matched here ignore
     * it.
     */
    override fun getErrorMessage(code: String, description: String?): String {
        return when (code) {
            "REQ_OR_INVALID_USR_CRED_ERR" -> {
                retryCount++
                when {
                    // With support enabled, the first failure gives count 1 and takes the else
                    // branch. The second failure gives count 2 and gets the support message with
                    // the contact number. With support disabled, every failure takes the else
                    // branch.
                    supportEnabled && retryCount > 1 -> {
                        getContext().getString(
                            R.string.macUnlockInvalidUserDetailSupportEnabledMessages,
                            getContext().getString(R.string.contactNumber),
                            getContext().getString(R.string.macUnlockInvalidUserDescription)
                        )
                    }
                    else -> getContext().getString(
                        R.string.macUnlockInvalidUserDetailSupportNotEnabledMessage,
                        getContext().getString(R.string.macUnlockInvalidUserMechanism)
                    )
                }
            }
            "REQ_OR_INVALID_USR_PIN_ERR",
            "REQ_OR_INVALID_USR_PIN_ENABLED_ERR" -> {
                // Both PIN codes produce the same validation message.
                getContext().getString(R.string.REQ_MAC_VALIDATION_ERR)
            }
            "MAC_LOCKED_FRAUD" -> {
                // Uses the hard-lock contact number, not the contact number used for credential
                // failures.
                getContext().getString(
                    R.string.macUnlockLockedFraudMessage,
                    getContext().getString(R.string.contactNumberHardLock)
                )
            }
            else -> super.getErrorMessage(code, description)
        }
    }

    /**
     * Check if error is credential related
     */
    fun isCredentialError(throwable: Throwable): Boolean {
        val code = extractErrorCode(throwable)
        // A null code returns false, because the nullable String equals extension treats only two
        // nulls as equal.
        return code.equals("REQ_OR_INVALID_USR_CRED_ERR", ignoreCase = true)
    }

    /**
     * Check if MAC is locked
     */
    fun isMacLocked(throwable: Throwable): Boolean {
        val code = extractErrorCode(throwable)
        // The code must match as a whole, so MAC_LOCKED_FRAUD or MAC_LOGIN_LOCKED returns false
        // here.
        return code.equals("MAC_LOCKED", ignoreCase = true)
    }

    /**
     * Check if MAC login is locked
     */
    fun isMacLoginLocked(throwable: Throwable): Boolean {
        val code = extractErrorCode(throwable)
        // Separate from isMacLocked, and a plain MAC_LOCKED code does not match.
        return code.equals("MAC_LOGIN_LOCKED", ignoreCase = true)
    }
}
