/*
 * MVP view for an MFA countdown: starts and stops the timer, emits timer events as Booleans, and
 * shows or animates progress.
 */
package app.mfa

import au.com.valrevan.mvp.MvpView

import io.reactivex.Observable

interface MfaTimerView : MvpView {

    fun startTimer()

    fun stopTimer()

    fun getTimerEvents(): Observable<Boolean>

    fun showProgressValue(
        text: String,
        progress: Float
    )

    fun animateProgress(
        progress: Float,
        duration: Long
    )

}
