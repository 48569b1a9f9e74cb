/*
 * Shows a biometric prompt bound to a cipher from the cryptography manager and reports the outcome
 * to the hosting fragment, which must implement BiometricAuthenticatorCallback. The prompt and its
 * callback are built once at construction. Each authenticate call records the migration flag,
 * which then decides both the prompt's wording and whether cancellation errors are forwarded.
 * Success is always forwarded, while rejected attempts and other errors are only logged.
 */
package auth.biometric

import android.content.Context
import android.security.keystore.KeyPermanentlyInvalidatedException
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.crypto.CryptographyManager
import logging.ErrorLogger
import app.res.R
import timber.log.Timber

class BiometricAuthenticator(
    fragment: Fragment,
    private val cryptographyManager: CryptographyManager,
    promptText: String? = null
) {

    /**
     * Set on each authenticate call and read later by buildPromptInfo and by handleError when the
     * callback fires, so it must be set before the prompt is shown.
     */
    private var oneTimeMigration = false
    private val context: Context = fragment.requireContext()
    /**
     * Label for the negative button; falls back to the app PIN string when no prompt text is
     * passed.
     */
    private val promptInfo: String = promptText ?: context.getString(R.string.prompt_info_use_app_pin)
    private lateinit var biometricPrompt: BiometricPrompt

    init {
        // Built here because the fragment is only a constructor parameter and is not kept as a
        // field.
        biometricPrompt = createPrompt(fragment)
    }

    /**
     * Attempt to authenticate with bio-metric
     */
    @Throws(KeyPermanentlyInvalidatedException::class)
    fun authenticate(oneTimeMigration: Boolean) {
        this.oneTimeMigration = oneTimeMigration
        // Built after the flag is stored so the title, subtitle and confirmation setting match
        // this call.
        val promptInfo = buildPromptInfo()
        try {
            // A null cipher skips the prompt with only a debug log, and a
            // KeyPermanentlyInvalidatedException is logged and swallowed below, so in neither case
            // does the fragment get a callback.
            val cipher = cryptographyManager.createCipher(FINGERPRINT_ENABLED)
            if (cipher != null) {
                biometricPrompt.authenticate(
                    promptInfo,
                    BiometricPrompt.CryptoObject(cipher)
                )
            } else {
                Timber.tag(TAG).d("cipher is null")
            }
        } catch (e: KeyPermanentlyInvalidatedException) {
            ErrorLogger.logError(e, "BiometricAuthenticator", "error")
        }
    }

    /**
     * Cancel biometric auth
     */
    fun cancel() {
        biometricPrompt.cancelAuthentication()
    }

    /**
     * Creates the biometric callback
     * @see BiometricAuthenticatorCallback
     */
    private fun createCallback(callback: BiometricAuthenticatorCallback):
            BiometricPrompt.AuthenticationCallback {
        return object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(
                errorCode: Int,
                errString: CharSequence
            ) {
                super.onAuthenticationError(errorCode, errString)
                Timber.tag(TAG).d("$errorCode :: $errString")
                // Only cancellation-type errors during a one-time migration reach the callback;
                // every other error stops at the log line.
                handleError(callback, errorCode)
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                // Called for a rejected attempt; nothing is forwarded, so the fragment hears only
                // about success or a handled error.
                Timber.tag(TAG).d("Authentication failed for an unknown reason")
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                Timber.tag(TAG).d("Authentication was successful")
                callback.onAuthenticated()
            }
        }
    }

    private fun buildPromptInfo(): BiometricPrompt.PromptInfo {
        var subtitle: String = context.getString(R.string.prompt_info_subtitle,
            context.getString(R.string.app_display_name))
        var title: String = context.getString(R.string.prompt_info_title,
            context.getString(R.string.institution_name))

        // Migration replaces both default strings, e.g. the title becomes
        // prompt_info_title_migration instead of the institution name formatted into
        // prompt_info_title.
        if (oneTimeMigration) {
            subtitle = context.getString(R.string.prompt_info_subtitle_migration)
            title = context.getString(R.string.prompt_info_title_migration)
        }

        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setNegativeButtonText(promptInfo)
            .setConfirmationRequired(oneTimeMigration) // only for One Time Migration
            .build()
    }

    /**
     * Create a [BiometricPrompt] and add an [AuthenticationCallback]
     * @see BiometricPrompt.AuthenticationCallback
     */
    private fun createPrompt(fragment: Fragment): BiometricPrompt {
        // The callback runs on the main thread, so the fragment's handlers may touch views
        // directly.
        val executor = ContextCompat.getMainExecutor(fragment.requireContext())
        return BiometricPrompt(
            fragment,
            executor,
            createCallback(fragment as BiometricAuthenticatorCallback)
        )
    }

    private fun handleError(callback: BiometricAuthenticatorCallback, errorCode: Int) {
        // Example: with oneTimeMigration true and ERROR_NEGATIVE_BUTTON, onCancelled is called;
        // with oneTimeMigration false the same code does nothing.
        if (oneTimeMigration && errorCode in listOf(
                BiometricPrompt.ERROR_USER_CANCELED,
                BiometricPrompt.ERROR_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON
            )
        ) {
            callback.onCancelled()
        }
    }

    companion object {
        private const val TAG = "BiometricAuthenticator"
        /**
         * Key name passed to createCipher for every authentication.
         */
        private const val FINGERPRINT_ENABLED = "fingerprint_enabled"
    }
}
