package app.mfa

import au.com.valrevan.mvp.MvpView

import io.reactivex.r_2

interface MfaTimerView : MvpView {

    fun startTimer()

    fun stopTimer()

    fun getTimerEvents(): r_2<Boolean>

    /**
     * Sets text and progress at once; animateProgress changes progress alone, over duration.
     */
    fun showProgressValue(
        text: String,
        progress: Float
    )

    fun animateProgress(
        progress: Float,
        duration: Long
    )

}
