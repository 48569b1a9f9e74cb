/*
 * Reports whether the device can currently use strong biometric authentication, by asking the
 * androidx BiometricManager and logging the outcome under one tag. A true result comes only from
 * BIOMETRIC_SUCCESS; every other status, and a rejected authenticator level, yields false.
 */
package au.com.valrevan.utils

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import timber.log.Timber

object BiometricHelper {
    fun isBiometricAvailable(applicationContext: Context): Boolean {
        val biometricManager = BiometricManager.from(applicationContext)
        var canAuthenticate = false

        when (
            val result = try {
                biometricManager.canAuthenticate(BIOMETRIC_STRONG)
            } catch (e: IllegalArgumentException) {
                // The requested security level was rejected; treat biometrics as unavailable.
                Timber.tag("BiometricHelper").e(e, "Unknown security level")
                // Returns early with false, since canAuthenticate has not been changed yet, so the
                // when below is skipped.
                return canAuthenticate
            }
        ) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                Timber.tag("BiometricHelper").d("App can authenticate using biometrics.")
                // The only branch that changes the result to true.
                canAuthenticate = true
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                Timber.tag("BiometricHelper").w("No biometric features available on this device.")
            }
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                Timber.tag("BiometricHelper").w("Biometric features are currently unavailable.")
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                Timber.tag("BiometricHelper").w("The user hasn't associated any biometric credentials with their account.")
            }
            else -> {
                // Any other status code is logged by its raw value and leaves the result false.
                Timber.tag("BiometricHelper").w("Unknown biometric error: $result")
            }
        }
        return canAuthenticate
    }
}
