/*
 * Shows a strong-biometric prompt and reports every outcome to the hosting fragment, which must
 * implement BiometricAuthenticatorCallbackV2. The prompt and its callback are built at
 * construction, and the title, subtitle and negative button text are fixed then from the arguments
 * or resource defaults. On success the result's crypto object is stored before onAuthenticated is
 * called. Each error is mapped to either USER_CANCELLED or OTHER and forwarded through onError.
 */
package auth.biometric

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.res.R
import timber.log.Timber

class BiometricAuthenticatorV2(
    fragment: Fragment,
    institutionName: String? = null,
    appDisplayName: String? = null,
    promptText: String? = null
) {

    private val context: Context = fragment.requireContext()
    /**
     * A passed value is used as the title unchanged; otherwise the institution name resource is
     * formatted into prompt_info_title.
     */
    private val institutionName: String = institutionName ?: context.getString(R.string.prompt_info_title,
        context.getString(R.string.institution_name))
    /**
     * A passed value is used as the subtitle unchanged; otherwise the app display name is
     * formatted into prompt_info_subtitle.
     */
    private val appDisplayName: String = appDisplayName ?: context.getString(R.string.prompt_info_subtitle,
        context.getString(R.string.app_display_name))
    private val promptInfo: String = promptText ?: context.getString(R.string.prompt_info_use_app_pin)
    private lateinit var biometricPrompt: BiometricPrompt
    /**
     * Replaced by setCryptoObject and again on each successful authentication, possibly with null.
     */
    private var cryptoObject: BiometricPrompt.CryptoObject? = null

    init {
        biometricPrompt = createPrompt(fragment)
    }

    /**
     * Attempt to authenticate with bio-metric
     */
    fun authenticate() {
        val promptInfo = buildPromptInfo()
        // The prompt info is rebuilt on each call, but only from fields fixed at construction, so
        // every prompt looks the same.
        biometricPrompt.authenticate(promptInfo)
    }

    /**
     * Cancel biometric auth
     */
    fun cancel() {
        biometricPrompt.cancelAuthentication()
    }

    /**
     * Sets the crypto object for the use cases that require secure data decryption.
     */
    fun setCryptoObject(cryptoObject: BiometricPrompt.CryptoObject?) {
        this.cryptoObject = cryptoObject
    }

    /**
     * Creates the biometric callback
     * @see BiometricAuthenticatorCallbackV2
     */
    private fun createCallback(callback: BiometricAuthenticatorCallbackV2):
            BiometricPrompt.AuthenticationCallback {
        return object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(
                errorCode: Int,
                errString: CharSequence
            ) {
                super.onAuthenticationError(errorCode, errString)
                Timber.tag(TAG).d("$errorCode :: $errString")
                handleError(callback, errorCode)
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                // Rejected attempts are only logged; the callback hears nothing until success or
                // an error.
                Timber.tag(TAG).d("Authentication failed for an unknown reason")
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                Timber.tag(TAG).d("Authentication was successful")
                // Overwrites any crypto object set earlier with the one from the result, before
                // the callback runs.
                setCryptoObject(result.cryptoObject)
                callback.onAuthenticated()
            }
        }
    }

    private fun buildPromptInfo(): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(institutionName)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .setSubtitle(appDisplayName)
            .setNegativeButtonText(promptInfo)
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
            createCallback(fragment as BiometricAuthenticatorCallbackV2)
        )
    }

    private fun handleError(callback: BiometricAuthenticatorCallbackV2, errorCode: Int) {
        // Every error is forwarded: e.g. ERROR_NEGATIVE_BUTTON gives USER_CANCELLED, while
        // ERROR_LOCKOUT, not being in the list, gives OTHER.
        if (errorCode in listOf(
                BiometricPrompt.ERROR_USER_CANCELED,
                BiometricPrompt.ERROR_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON)) {
            callback.onError(BiometricAuthenticatorCallbackV2.CancelReason.USER_CANCELLED)
        } else {
            callback.onError(BiometricAuthenticatorCallbackV2.CancelReason.OTHER)
        }
    }

    companion object {
        private const val TAG = "BiometricAuthenticatorV2"
    }
}
