/*
 * Handles a password reset for the recover flow. The new password and mac live in a shared
 * BehaviorSubject of PasswordData instead of in the presenter. Saving asks the auth service for an
 * OTP rather than changing the password directly.
 */
package app.password

import analytics2.AnalyticsTracker
import app.auth3.AuthService
import app.error.MacErrorClassifier
import au.com.valrevan.recover.model.PasswordData
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

class RecoverPasswordPresenter(
    analytics: AnalyticsTracker,
    userRepository: AuthService,
    private val data: BehaviorSubject<PasswordData>,
    uiScheduler: Scheduler,
    errorHandler: MacErrorClassifier,
    disclaimer: String
) : ChangePasswordPresenterBase(
    analytics,
    userRepository,
    uiScheduler,
    errorHandler,
    disclaimer
) {

    /**
     * Emits a copy of the current PasswordData in which only newPassword is replaced.
     */
    override fun updateNewPassword(password: String) =
        data.changedTo { it.copy(newPassword = password) }

    /**
     * Saving only requests an OTP for the new password; the mac argument is not sent.
     */
    override fun savePassword(newPassword: String, mac: String) =
        userRepository.requestOtp(newPassword)

    /**
     * Reads from the subject's latest value. This and both getters below return null until
     * something has been emitted.
     */
    override fun getMac(): String? = data.value?.mac

    override fun getNewPassword(): String? = data.value?.newPassword

    override fun getSavedPassword(): String? = data.value?.newPassword
}
