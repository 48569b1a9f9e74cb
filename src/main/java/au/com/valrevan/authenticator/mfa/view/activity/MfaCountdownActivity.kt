/*
 * Provides a base activity that shows a live countdown in a list-style layout. startCountdown
 * turns an end date into a stream of remaining-time strings and writes each one, on the main
 * scheduler, into the detail text and its content description. Only one countdown subscription is
 * held at a time. Pausing disposes it, so the countdown stays stopped until startCountdown is
 * called again.
 */
package au.com.valrevan.authenticator.mfa.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.text.DurationFormatter
import app.ui.binding.ContentListBinding
import app.view.BaseMvpActivity
import au.com.valrevan.recyclerview.adapter.ItemAdapter
import au.com.valrevan.repository.mfa.model.getMfaTimeInMillis
import au.com.valrevan.utils.DateTimeUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import logging.MfaLogger
import time.TimeSource

open class MfaCountdownActivity : BaseMvpActivity() {

    protected lateinit var binding: ContentListBinding

    protected var disposable: Disposable? = null
        private set

    protected val adapter = ItemAdapter()

    protected var layoutManager: LinearLayoutManager? = null

    @Inject
    protected lateinit var kronosRepository: TimeSource

    @Inject
    protected lateinit var schedulers: MfaLogger

    protected fun startCountdown(endDate: String?, startTimeInMills: Long) {
        val endTimeInMills = getMfaTimeInMillis(endDate)

        // Disposing any earlier countdown first keeps two subscriptions from writing to the same
        // text view.
        disposable?.dispose()

        // When getMfaTimeInMillis gives null, the stream is an error instead of a countdown.
        val timeObservable: Observable<String> = if (endTimeInMills == null) {
            Observable.error(
                DateTimeUtils.FutureTimeException("Could not parse time"))
        } else {
            // The injected time source is passed as a function so createCountdown can read the
            // current time whenever it needs it.
            val timeSource = { kronosRepository.nowMillis() }
            DateTimeUtils.createCountdown(endTimeInMills, startTimeInMills, timeSource)
        }

        disposable = timeObservable.observeOn(schedulers.main())
            .subscribe { timeLeft ->
                binding.detailText.text = timeLeft
                // The accessibility description gets a spoken form of the same remaining-time
                // string.
                binding.detailText.contentDescription =
                    DurationFormatter.formatTimeLeft(timeLeft)
            }
    }

    override fun onPause() {
        super.onPause()
        disposable?.dispose()
    }
}
