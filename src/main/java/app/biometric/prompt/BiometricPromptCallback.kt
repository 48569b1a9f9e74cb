package app.biometric.prompt

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * Wrapper interface for the biom. prompt operations that interact with the UI.
 */
interface BiometricPromptCallback {
    fun showPrompt(prompt: FragmentActivity)
    /**
     * Activity and Context are passed on each call, so implementations need not hold one.
     */
    fun requestEnrollment(activity: Activity, fingerTouchIdCipherObject: Boolean)
    fun showMessage(activity: Activity, title: String?, message: String?)
    fun openSecuritySettings(context: Context)
}
