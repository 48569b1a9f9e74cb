package app.biometric.ui

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import analytics.AutomationId
import analytics.NavigationController
import app.login.BoolIds
import app.login.ColorIds
import app.login.LayoutIds
import app.login.ViewIds
import app.text.setHeading
import app.view.BaseFragment2
import au.com.valrevan.lottie.model.LottieHelper
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import javax.inject.Inject
import mqui.customview.MqButton

/**
 * Abstract screen asking whether to use biometrics. It inflates the layout, connects the use and
 * skip buttons to the host activity's BiometricListener, and loops a Lottie animation whenever the
 * screen resumes. Subclasses supply bindContext, which runs on attach before the base
 * onContextAttached. The listener is held only between attach and detach, and one shared
 * actionTaken flag lets only the first press of either button reach it.
 */
abstract class BiometricFragment : BaseFragment2() {

  @Inject
  lateinit var lottieHelper: LottieHelper
  private var listener: BiometricListener? = null
  /**
   * Set by the first press of either button and never cleared in this class, so later presses do
   * nothing.
   */
  private var actionTaken = false
  /**
   * Assigned in onCreateView; onViewCreated and startAnimation both depend on it.
   */
  private lateinit var lottieBiometric: LottieAnimationView

  override fun onContextAttached(context: Context) {
    bindContext(context)
    super.onContextAttached(context)
    try {
      // The host activity must implement BiometricListener, or attach fails with a
      // ClassCastException naming the activity.
      listener = activity as BiometricListener
    } catch (e: ClassCastException) {
      throw ClassCastException("$activity must implement " + BiometricListener::class.java.simpleName)
    }
  }

  abstract fun bindContext(context: Context)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val rootView = inflater.inflate(LayoutIds.fragment_biometric, container, false)
    // The description is a format string filled with this separate argument string.
    val notNow = getResourceString(app.authenticator.R.string.biometric_description_arg)
    rootView.findViewById<TextView>(ViewIds.biometric_description).text =
        getResourceString(app.authenticator.R.string.biometric_description, notNow)
    NavigationController.attachAttributes(AutomationId.bc_onboarding_biometric_use_button,
        rootView.findViewById(ViewIds.approve_button))
    rootView.findViewById<MqButton>(ViewIds.approve_button).setOnClickListener { onUseButtonClick(it) }
    NavigationController.attachAttributes(AutomationId.bc_onboarding_biometric_skip_button,
        rootView.findViewById(ViewIds.decline_button))
    rootView.findViewById<MqButton>(ViewIds.decline_button).setOnClickListener(this::onSkipButtonClick)
    lottieBiometric = rootView.findViewById(ViewIds.lottie_biometric)
    rootView.findViewById<View>(ViewIds.biometric_title)
        .also { it.setHeading(true) }
    return rootView
  }

  override fun onDetach() {
    super.onDetach()
    // Cleared so a button press after detach reaches no activity.
    listener = null
  }

  override fun onResume() {
    super.onResume()
    startAnimation()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    lottieHelper.updateColors(
      lottieBiometric, ColorIds.lottie_biometric_colors,
      resources.getBoolean(BoolIds.use_alternate_lottie_colors)
    )
  }

  private fun startAnimation() {
    // Loops frames 22 to 129 forward then backward without end; onResume restarts this each time
    // the screen returns.
    lottieBiometric.repeatCount = LottieDrawable.INFINITE
    lottieBiometric.repeatMode = ValueAnimator.REVERSE
    lottieBiometric.setMinAndMaxFrame(22, 129)
    lottieBiometric.playAnimation()
  }

  private fun onUseButtonClick(button: View) = notifyUse(button)

  private fun onSkipButtonClick(button: View) = notifySkip(button)

  // Only the first button press is handled, even when no listener is attached.
  private fun notifyUse(ignoredView: View) {
    if (!actionTaken) {
      actionTaken = true
      listener?.onUseBiometric()
    }
  }

  private fun notifySkip(ignoredView: View) {
    if (!actionTaken) {
      actionTaken = true
      listener?.onSkipBiometric()
    }
  }

  companion object
}
