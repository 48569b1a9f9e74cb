/*
 * Shows a countdown while the account is soft-locked: a text label gets the remaining time and a
 * Lottie animation plays out over what is left of the lock. The start and end times arrive as
 * fragment arguments built by getBundle and are handed to the subclass's initTimes on attach. The
 * injected MfaBasePresenter is attached between onResume and onPause and drives the view through
 * showProgressValue, animateProgress, startTimer and stopTimer. getTimerEvents exposes a flag that
 * turns true once the animation file has loaded.
 */
package app.injection.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.mfa.MfaTimerView
import app.mfa.items.MfaBasePresenter
import app.view.BaseFragment2
import au.com.valrevan.mfa.R
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import io.reactivex.Observable
import javax.inject.Inject
import io.reactivex.subjects.BehaviorSubject

/**
 * Lock countdown screen. Arguments must come from getBundle with nonzero times, and the host
 * activity must implement ActionListener.
 */
abstract class BaseSoftLockFragment : BaseFragment2(), MfaTimerView, LottieOnCompositionLoadedListener {

    abstract fun initTimes(timeStart: Long, timeEnd: Long)
    lateinit var txtTime : TextView
    lateinit var imgLottie: LottieAnimationView

    @Inject
    lateinit var presenter: MfaBasePresenter

    /**
     * Starts false and is set true once; being a BehaviorSubject, a subscriber arriving later
     * still gets the latest value.
     */
    private val compositionLoadedSubject = BehaviorSubject.createDefault(false)

    override fun getTimerEvents(): Observable<Boolean> = compositionLoadedSubject

    private var listener: ActionListener? = null

    override fun onCompositionLoaded(composition: LottieComposition?) {
        compositionLoadedSubject.onNext(true)
        // Removing itself makes the true event fire only once per view.
        imgLottie.removeLottieOnCompositionLoadedListener(this)
    }

    override fun startTimer() {
        listener?.onComplete()
    }

    override fun stopTimer() {
        requireActivity().finish()
        navigator?.finishActivity(requireActivity())
    }

    override fun onContextAttached(context: Context) {
        // Both times are required; a missing argument reads as 0
        val timeStart = requireArguments().getLong("time_start").takeIf { it != 0L }
            ?: throw IllegalArgumentException("use getBundle")
        val timeEnd = requireArguments().getLong("time_end").takeIf { it != 0L }
            ?: throw IllegalArgumentException("use getBundle")
        initTimes(timeStart, timeEnd)
        super.onContextAttached(context)
        listener = try {
            activity as ActionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("Make sure your parent fragment/activity implements " + ActionListener::class.java.simpleName)
        }
    }

    override fun showProgressValue(displayTime: String, progress: Float) {
        txtTime.text = displayTime
    }

    override fun animateProgress(progress: Float, totalTime: Long) {
        // Already at the end, so nothing is left to play.
        if (progress == 1f) return
        imgLottie.apply {
            pauseAnimation()
            // Scales playback so the rest of the animation lasts totalTime: with duration 2000 and
            // totalTime 60000 the speed is 1/30, and from progress 0.5 the remaining 1000 of
            // animation time takes 30000, that is (1 − progress) × totalTime when both are in
            // milliseconds.
            speed = (this.duration.toDouble() / totalTime).toFloat()
            setMinAndMaxProgress(progress, 1f)
            playAnimation()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mfa_soft_lock, container, false).apply {
            txtTime = findViewById(R.id.txt_time_left)
            // Assigned before the listener is added: a cached composition calls it back at once.
            imgLottie = findViewById(R.id.img_lottie)
            imgLottie.apply {
                imageAssetsFolder =  "assets/animation"
                setAnimation("animation/mfa/mfa_soft_lock.json")
                // Plays once, without looping.
                repeatCount = 0
                addLottieOnCompositionLoadedListener(this@BaseSoftLockFragment)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPause() {
        super.onPause()
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        presenter.onAttach(this)
    }

    companion object {
        /**
         * Packs both times under the keys onContextAttached reads; a zero time there makes attach
         * throw.
         */
        fun getBundle(timeStart: Long, timeEnd: Long): Bundle {
            return Bundle().apply {
                putLong("time_start", timeStart)
                putLong("time_end", timeEnd)
            }
        }
    }
}
