/*
 * Runs a PIN-entry screen: keypad presses are collected into a list of 4 to 6 entries, mirrored by
 * enabling up to six indicator views, and once the configured length is reached the entries are
 * joined and passed to startPinCheck, which by default hands the PIN to the host activity's
 * PinEntryListener. The arguments bundle sets the PIN length, logo, banner, background, disclaimer
 * style and which buttons show. A soft-lock state disables the keypad and can show a banner
 * message. The injected presenter decides whether biometric entry is offered; it is attached in
 * onResume and detached in onPause, and the biometric authenticators are created in onCreate and
 * cancelled in onPause. inputLocked blocks keypad input from submission until showPinScreen runs
 * again.
 */
package authentication.pin

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.text.setHeading

import analytics.AutomationId
import analytics.NavigationController
import analytics.ScreenRoute

import authentication.R

import au.com.valrevan.utils.AnimatorEndListener
import au.com.valrevan.utils.getThemeColor
import au.com.valrevan.utils.setVisible
import au.com.valrevan.view.styledtextview.AnimatedErrorTextView
import au.com.valrevan.widget.Keypad

import app.view.BaseFragment2
import app.view.BaseMvpActivity
import app.view.ThemedDialogs

import auth.biometric.BiometricAuthenticator
import auth.biometric.BiometricAuthenticatorCallbackV2
import auth.biometric.BiometricAuthenticatorV2

import app.crypto.CryptographyManager

import app.biometric.BiometricPresenter

import app.sensor.StringUtils2

import javax.inject.Inject

import mqui.customview.MqStickyButton

abstract class BasePinFragment : BaseFragment2(), AnimatedErrorTextView.ErrorStateListener, PinKeypadListener {

    @Inject
    lateinit var presenter: BiometricPresenter

    @Inject
    lateinit var cryptographyManager: CryptographyManager

    /**
     * Set from the host activity in onContextAttached and cleared in onDetach, so callbacks fired
     * after detach reach nobody.
     */
    protected var listener: PinEntryListener? = null
        private set

    /**
     * Read from the "pin_size" argument in onCreate and checked to be 4 to 6; it picks how many
     * indicators show and which key press submits.
     */
    private var pinSize: Int = 0

    private val displayLoginWithMac by lazy {
        requireArguments().getBoolean("display_login_with_mac")
    }

    /**
     * Holds one string per key press; its size always matches the number of enabled indicator
     * views, because resetPin, onKeyPressed and onBackspace change both together.
     */
    private val enteredPin = ArrayList<String>(6)

    /**
     * Null when the "display_logo" argument is 0, which hides the logo image.
     */
    private var logoResId: Int? = null

    lateinit var closeButton: ImageView
    lateinit var txtForgottenPin: TextView
    lateinit var txtResetApp: TextView
    lateinit var mTxtTitle: TextView
    lateinit var mTxtSubTitle: TextView

    /**
     * While true the keypad is disabled; set by the "soft_lock" argument or setBannerMessage,
     * cleared by clearSoftLock.
     */
    private var softLock = false
    private var shouldShowBiometric: Boolean = true
    private var bannerMessage = ""
    /**
     * Set on submission or retry so further keys and backspaces are ignored until showPinScreen
     * clears it.
     */
    private var inputLocked = false

    lateinit var mPin1: View
    lateinit var mPin2: View
    lateinit var mPin3: View
    lateinit var mPin4: View
    lateinit var mPin5: View
    lateinit var mPin6: View
    lateinit var mKeypad: Keypad
    lateinit var mLayoutPin: LinearLayout
    lateinit var mProgressBar: ProgressBar
    lateinit var mImageSuccess: ImageView

    lateinit var mTxtError: AnimatedErrorTextView
    lateinit var mTxtErrorBanner: TextView

    lateinit var txtDisclaimer: TextView

    lateinit var imgLogo: ImageView

    lateinit var layoutBanner: FrameLayout

    lateinit var mLayoutBackground: LinearLayout

    lateinit var contentResetPin: View

    private var animateLogo = false
    private var biometricAuthenticator: BiometricAuthenticator? = null

    private var biometricPromptHelper: BiometricAuthenticatorV2? = null

    abstract fun initArguments(
        displayLoginWithMac: Boolean,
        useBiometricAuthV2: Boolean,
        showAnimation: Boolean,
        title: String,
        subtitle: String
    )

    /**
     * Kept so only one cancellation dialog exists at a time and so onResume can dismiss one still
     * showing.
     */
    private var cancelledDialog: Dialog? = null

    interface PinEntryListener {
        /** Called when the PIN has been entered. */
        fun onPinEntered(pin: String, showErrorAnimation: Boolean = false)
        /** Called when the forgotten PIN option is clicked. */
        fun onForgotPin() {}
        /** Called once the success animation has finished. */
        fun onErrorAnimationEnd() {}
        /** Triggered when the primary button of the reset PIN content is clicked */
        fun onPrimaryClick() {}

        /**
         * Called with the default false from onPinRetry.
         */
        fun onBiometricValidated(isValid: Boolean = false)

        fun onResetApp() {
        }
    }

    /**
     * Showing a banner always enters soft lock, so the keypad is disabled until clearSoftLock or
     * onSoftLockRetry.
     */
    fun setBannerMessage(text: String) {
        softLock = true
        bannerMessage = text
        refreshPinState()
    }

    /**
     * Syncs banner and keypad with softLock. In soft lock with a non-blank message, the inline
     * error is hidden, the banner shows and any partial PIN is discarded; with a blank message
     * only the banner is hidden. The keypad is disabled in both soft-lock cases and enabled
     * otherwise.
     */
    private fun refreshPinState() {
        if (softLock) {
            if (!StringUtils2.isBlank(bannerMessage)) {
                clearErrorState()
                mTxtError.setVisible(false)
                mTxtErrorBanner.text = bannerMessage
                mTxtErrorBanner.setVisible(true)
                resetPin()
            } else {
                mTxtErrorBanner.setVisible(false)
            }
            mKeypad.disable()
        } else {
            mTxtErrorBanner.setVisible(false)
            mKeypad.enable()
        }
    }

    /**
     * Discards the entered digits and disables every indicator, so the next key press starts
     * filling from the first one; indicators beyond pinSize are hidden.
     */
    private fun resetPin() {
        enteredPin.clear()
        // Only the first pinSize indicators are shown
        mPin1.setVisible(pinSize >= 1)
        mPin1.isEnabled = false
        mPin2.setVisible(pinSize >= 2)
        mPin2.isEnabled = false
        mPin3.setVisible(pinSize >= 3)
        mPin3.isEnabled = false
        mPin4.setVisible(pinSize >= 4)
        mPin4.isEnabled = false
        mPin5.setVisible(pinSize >= 5)
        mPin5.isEnabled = false
        mPin6.setVisible(pinSize >= 6)
        mPin6.isEnabled = false
    }

    fun clearSoftLock() {
        softLock = false
        refreshPinState()
    }

    fun clearErrorState() {
        mTxtError.hide()
    }

    /**
     * Redraws the empty PIN screen first, then sets the error text and vibrates.
     */
    fun showPinWithError(title: String, error: String, animatePin: Boolean) {
        showPinScreen(title, animatePin)
        showErrorWithVibration(error)
    }

    /**
     * Clears inputLocked after resetting the PIN, so the keypad accepts input again unless
     * refreshPinState finds soft lock and disables it.
     */
    override fun showPinScreen(title: String?, animatePin: Boolean) {
        animateLogo = animatePin
        imgLogo.setVisible(logoResId != null)
        logoResId?.let {
            imgLogo.setImageResource(it)
        }
        setTitle(title)
        resetPin()
        animatePinLayout(animateLogo)
        inputLocked = false

        refreshPinState()
    }

    /**
     * Swaps the progress bar out for the PIN row, but only while the progress bar is shown
     * (isShown also needs every ancestor visible). With animate false the duration is 0, so both
     * views jump to their end state yet still pass through the end listeners.
     */
    private fun animatePinLayout(animate: Boolean) {
        if (mProgressBar.isShown) {
            val duration: Long = if (animate) 200 else 0

            mLayoutPin.alpha = 0F
            mLayoutPin.scaleX = 0F
            mLayoutPin.scaleY = 0F
            mLayoutPin.visibility = View.VISIBLE
            mLayoutPin.animate()
                    .alpha(1F)
                    .scaleX(1F)
                    .scaleY(1F)
                    .setDuration(duration)
                    .setListener(object : AnimatorEndListener() {
                        override fun onAnimationEnd(animation: Animator) {
                            mLayoutPin.visibility = View.VISIBLE
                        }
                    })

            mProgressBar.alpha = 1F
            mProgressBar.scaleX = 1F
            mProgressBar.scaleY = 1F
            mProgressBar.visibility = View.VISIBLE
            mProgressBar.animate()
                    .alpha(0F)
                    .scaleX(0F)
                    .scaleY(0F)
                    .setDuration(duration)
                    .setListener(object : AnimatorEndListener() {
                        override fun onAnimationEnd(animation: Animator) {
                            mProgressBar.visibility = View.INVISIBLE
                        }
                    })
        }
    }

    /**
     * Reverse of animatePinLayout: shrinks the PIN row away and grows the progress bar in, and
     * does nothing if the progress bar is already shown. Used when a PIN is submitted or a retry
     * starts.
     */
    protected fun animateErrorOut(animate: Boolean) {
        val duration: Long = if (animate) 200 else 0

        if (!mProgressBar.isShown) {
            mLayoutPin.alpha = 1F
            mLayoutPin.scaleX = 1F
            mLayoutPin.scaleY = 1F
            mLayoutPin.visibility = View.VISIBLE
            mLayoutPin.animate()
                    .scaleX(0F)
                    .scaleY(0F)
                    .setDuration(duration)
                    .setListener(object : AnimatorEndListener() {
                        override fun onAnimationEnd(animation: Animator) {
                            mLayoutPin.visibility = View.INVISIBLE
                        }
                    })

            mProgressBar.scaleX = 0F
            mProgressBar.scaleY = 0F
            mProgressBar.alpha = 0F
            mProgressBar.visibility = View.VISIBLE
            mProgressBar.animate()
                    .alpha(1F)
                    .scaleX(1F)
                    .scaleY(1F)
                    .setDuration(duration)
                    .setListener(null)
        }
    }

    /**
     * Sets the error text on the animated error view; its state changes come back through
     * onVisibilityChanged.
     */
    private fun showErrorWithVibration(errorMsg: String) {
        mTxtError.text = errorMsg

        // API 31 and later get the default vibrator from VibratorManager; older versions use the
        // deprecated vibrator service.
        val v: Vibrator =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val vibratorManager = requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                    vibratorManager.defaultVibrator
                } else {
                    @Suppress("DEPRECATION")
                    requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                }
        // Vibrate for 5 milliseconds
        v.vibrate(VibrationEffect.createOneShot(5, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    override fun onContextAttached(context: Context) {
        // Calls the subclass hook with the raw arguments before super.onContextAttached;
        // "use_biometric_auth_v2" defaults to false and the title strings to empty.
        initArguments(
            requireArguments().getBoolean("display_login_with_mac"),
            requireArguments().getBoolean("use_biometric_auth_v2", false),
            requireArguments().getBoolean("show_animation"),
            requireArguments().getString("display_title", ""),
            requireArguments().getString("display_subtitle", "")
        )
        super.onContextAttached(context)
        // The host activity must implement PinEntryListener; a failed cast is rethrown with the
        // activity's class name in the message.
        try {
            listener = requireActivity() as PinEntryListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                    "${requireActivity().javaClass.simpleName} must implement " +
                            "OnPinFragmentInteractionListener"
            )
        }
    }

    /**
     * Biometric entry needs both the presenter's availability check and the shouldShowBiometric
     * flag.
     */
    private fun canUseBiometric(): Boolean {
        return isBiometricAvailable() && shouldShowBiometric
    }

    private fun isBiometricAvailable(): Boolean {
        return presenter.shouldShowThumbEntry()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationController.setVisible(true)
        // A missing "pin_size" gives 4; 3 or 7 throws here, before any view exists.
        pinSize = requireArguments().getInt("pin_size", 4)
        if (pinSize < 4 || pinSize > 6) {
            throw IllegalStateException("Size supported between 4 and 6")
        }
        softLock = requireArguments().getBoolean("soft_lock", false)
        val logo = requireArguments().getInt("display_logo", 0)
        // A resource id of 0 means no logo.
        logoResId = if (logo == 0) null else logo
        // This check runs before shouldShowBiometric is read from arguments below, so it sees the
        // field's initial value true and depends only on the presenter.
        if (canUseBiometric()) {
            NavigationController.checkScreen(ScreenRoute.m_login_thumb_entry)
            biometricAuthenticator = BiometricAuthenticator(this, cryptographyManager)
            biometricPromptHelper = BiometricAuthenticatorV2(this)
        }

        // From here on canUseBiometric also honours this flag; onSoftLockRetry sets it back to
        // true.
        shouldShowBiometric = requireArguments().getBoolean("should_show_biometric_login", true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Binds every lateinit view field; none of them may be used before this runs or after the
        // view is gone.
        val view = inflater.inflate(R.layout.layout_pin_entry, container, false)
        closeButton = view.findViewById(R.id.img_close)
        txtForgottenPin = view.findViewById(R.id.txt_login_with_mac)
        txtResetApp = view.findViewById(R.id.txt_reset_app)
        mTxtTitle = view.findViewById(R.id.txt_pin_title)
        mTxtSubTitle = view.findViewById(R.id.txt_pin_sub_title)
        mPin1 = view.findViewById<View>(R.id.view_pin1)
        mPin2 = view.findViewById<View>(R.id.view_pin2)
        mPin3 = view.findViewById<View>(R.id.view_pin3)
        mPin4 = view.findViewById<View>(R.id.view_pin4)
        mPin5 = view.findViewById<View>(R.id.view_pin5)
        mPin6 = view.findViewById<View>(R.id.view_pin6)
        mKeypad = view.findViewById(R.id.keypad)
        mLayoutPin = view.findViewById(R.id.layout_pin)
        mProgressBar = view.findViewById(R.id.progress_bar)
        mImageSuccess = view.findViewById(R.id.img_success_login)
        mTxtError = view.findViewById(R.id.txt_error)
        mTxtErrorBanner = view.findViewById(R.id.txt_error_banner)
        imgLogo = view.findViewById(R.id.img_logo)
        layoutBanner = view.findViewById(R.id.layout_banner)
        txtDisclaimer = view.findViewById(R.id.txt_disclaimer)
        mLayoutBackground = view.findViewById(R.id.view_bg)
        contentResetPin = view.findViewById(R.id.content_reset_pin)
        NavigationController.attachAttributes(AutomationId.bc_login_pin_entry_reset_app_button, txtResetApp)
        // The forgotten-PIN button gets its automation id only when the fragment is opened to add
        // a profile.
        if (requireArguments().getBoolean("is_to_add_profile", false)) {
            NavigationController.attachAttributes(AutomationId.bc_enter_pin_to_add_profile_forgotten_pin_button, txtForgottenPin)
        }

        mTxtError.setOnErrorStateChanged(this)

        // The subtitle stays hidden unless the presenter supplies non-empty text.
        val secondaryText: String? = presenter.secondaryText
        if (secondaryText != null && secondaryText.isNotEmpty()) {
            showSubTitle(secondaryText)
        }

        txtForgottenPin.setOnClickListener {
            listener?.onForgotPin()
        }

        contentResetPin.findViewById<MqStickyButton>(R.id.sticky_button).setOnPrimaryButtonClickListener {
            listener?.onPrimaryClick()
        }
        // The secondary button only hides the reset-PIN panel and does not notify the listener.
        contentResetPin.findViewById<MqStickyButton>(R.id.sticky_button).setOnSecondaryButtonClickListener {
            setContentResetPinVisible(false)
        }
        contentResetPin.findViewById<View>(R.id.text_title).setHeading(true)

        txtResetApp.setOnClickListener {
            listener?.onResetApp()
        }

        // The forgotten-PIN button is shown only when the presenter reports biometrics enabled;
        // "hide reset app" makes the reset button INVISIBLE, so it keeps its space in the layout.
        txtForgottenPin.setVisibility(if (presenter.isBiometricEnabled) View.VISIBLE else View.GONE)
        txtResetApp.visibility = if (requireArguments().getBoolean("hide reset app", false)) View.INVISIBLE else View.VISIBLE

        // The fragment receives key presses, backspace and retry through PinKeypadListener.
        mKeypad.setOnClickListener(this)

        // The close button behaves like the system back button.
        val showClose = requireArguments().getBoolean("show close button", false)
        closeButton.setVisible(showClose)
        closeButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Custom banner added
        val onTopBanner = requireArguments().getInt("display_banner", 0)
        // A layout resource id of 0 means no banner; any other id is inflated into layoutBanner.
        if (onTopBanner != 0) {
            val banner = inflater.inflate(onTopBanner, layoutBanner, false)
            layoutBanner.addView(banner)
        }

        // Background of the pin screen.
        setLayoutBackground(requireArguments().getInt("view_background"))

        // A disclaimer background id of 0 gives centered text in the theme's disclaimer colour;
        // any other id gives left-aligned text in the fixed disclaimer colour.
        val disclaimerBackgroundId = requireArguments().getInt("disclaimer_background")
        txtDisclaimer.setBackgroundResource(disclaimerBackgroundId)
        txtDisclaimer.gravity = if (disclaimerBackgroundId == 0) Gravity.CENTER else Gravity.LEFT

        val textColor: Int
        if(disclaimerBackgroundId == 0) {
            textColor = txtDisclaimer.context.getThemeColor(R.attr.disclaimerTextColor)
        } else {
            textColor = ContextCompat.getColor(
                    txtDisclaimer.context,
                    R.color.disclaimer_text
            )
        }
        txtDisclaimer.setTextColor(textColor)

        mTxtTitle.setHeading(true)

        // The presenter supplies the title, and isBiometricRequired decides whether the PIN row
        // animates in.
        showPinScreen(presenter.primaryText, presenter.isBiometricRequired)
        return view
    }

    private fun setLayoutBackground(backgroundResId: Int) {
        mLayoutBackground.setBackgroundResource(backgroundResId)
    }

    private fun showSubTitle(text:String){
        mTxtSubTitle.visibility = View.VISIBLE
        mTxtSubTitle.text = text
    }

    fun setContentResetPinVisible(visible: Boolean){
        contentResetPin.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with NavigationController.setVisible(true) in onCreate.
        NavigationController.setVisible(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the keypad and error-view listeners so views that outlive the fragment's view
        // can't call back into it.
        mKeypad.clearListener()
        mTxtError.setOnErrorStateChanged(null)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPause() {
        super.onPause()
        // Any running biometric prompt is cancelled while the screen is paused; the presenter is
        // detached either way and reattached in onResume.
        if (canUseBiometric()) {
            biometricAuthenticator?.cancel()
            biometricPromptHelper?.cancel()
        }

        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // A cancellation dialog still showing when the screen resumes is dismissed and dropped, so
        // onCancelled can build a fresh one.
        if (cancelledDialog != null && cancelledDialog!!.isShowing) {
            cancelledDialog?.dismiss()
            cancelledDialog = null
        }

        presenter.onAttach(this)
    }

    /**
     * Locks input before starting the check so no keys are accepted while the PIN is verified; the
     * progress animation runs only when the screen was shown with animation.
     */
    private fun submitPin() {
        inputLocked = true
        if (animateLogo) {
            animateErrorOut(animateLogo)
        }
        val pinBuilder = buildPin()
        startPinCheck(pinBuilder)
    }

    /**
     * Blank keys are ignored. Each accepted key enables the first disabled indicator; with pinSize
     * 5, the fourth key enables mPin4 without submitting and the fifth enables mPin5 and submits.
     * The pinSize guards keep indicators 5 and 6 unused for shorter PINs.
     */
    override fun onKeyPressed(key: String) {
        if (inputLocked) return
        if (key == "") return
        clearErrorState()
        enteredPin.add(key)
        if (!mPin1.isEnabled) {
            mPin1.isEnabled = true
        } else if (!mPin2.isEnabled) {
            mPin2.isEnabled = true
        } else if (!mPin3.isEnabled) {
            mPin3.isEnabled = true
        } else if (!mPin4.isEnabled) {
            mPin4.isEnabled = true
            if (pinSize == 4) {
                submitPin()
            }
        } else if (pinSize >= 5 && !mPin5.isEnabled) {
            mPin5.isEnabled = true
            if (pinSize == 5) {
                submitPin()
            }
        } else if (pinSize >= 6 && !mPin6.isEnabled) {
            mPin6.isEnabled = true
            if (pinSize == 6) {
                submitPin()
            }
        }
    }

    /**
     * Removes the last entry and disables the highest enabled indicator, keeping the count of
     * enabled indicators equal to the list size; does nothing when the list is empty.
     */
    override fun onBackspace() {
        if (inputLocked) return
        if (enteredPin.isEmpty()) return
        clearErrorState()
        enteredPin.removeAt(enteredPin.size - 1)
        if (mPin6.isEnabled) {
            mPin6.isEnabled = false
        } else if (mPin5.isEnabled) {
            mPin5.isEnabled = false
        } else if (mPin4.isEnabled) {
            mPin4.isEnabled = false
        } else if (mPin3.isEnabled) {
            mPin3.isEnabled = false
        } else if (mPin2.isEnabled) {
            mPin2.isEnabled = false
        } else if (mPin1.isEnabled) {
            mPin1.isEnabled = false
        }
    }

    /**
     * Starts a retry only once: input is locked, the progress bar shows, and the listener is told
     * with isValid false.
     */
    override fun onPinRetry() {
        if (inputLocked) return
        inputLocked = true

        animateErrorOut(true)
        listener?.onBiometricValidated()
    }

    override fun onErrorClosed() {
    }

    /**
     * Joins the entries in order; at least four entries must exist or the fixed index reads throw,
     * and a fifth and sixth are added only when present.
     */
    private fun buildPin(): String {
        val sb = StringBuffer()
        sb.append(enteredPin[0])
        sb.append(enteredPin[1])
        sb.append(enteredPin[2])
        sb.append(enteredPin[3])
        if (enteredPin.size > 4) {
            sb.append(enteredPin[4])
        }
        if (enteredPin.size > 5) {
            sb.append(enteredPin[5])
        }
        return sb.toString()
    }

    /**
     * Called by the error view when its visibility changes. While the error is visible every
     * indicator is marked selected and the PIN row shakes; hiding the error clears the selection.
     */
    override fun onVisibilityChanged(visibility: Int) {
        mPin1.isSelected = visibility == View.VISIBLE
        mPin2.isSelected = visibility == View.VISIBLE
        mPin3.isSelected = visibility == View.VISIBLE
        mPin4.isSelected = visibility == View.VISIBLE
        mPin5.isSelected = visibility == View.VISIBLE
        mPin6.isSelected = visibility == View.VISIBLE

        if (visibility == View.VISIBLE) {
            val anim = AnimationUtils.loadAnimation(activity, R.anim.shake)
            mLayoutPin.startAnimation(anim)
        }
    }

    /**
     * Subclasses can override this to verify the PIN themselves instead of passing it straight to
     * the listener.
     */
    open fun startPinCheck(pin: String) {
        listener?.onPinEntered(pin)
    }

    private fun setTitle(title: String?) {
        mTxtTitle.text = title
    }

    override fun onBiometricError() {
        presenter.resetBiometric()
    }

    /**
     * A dismissed prompt is handled like a biometric error, which resets biometric state in the
     * presenter.
     */
    override fun onBiometricDismissed() {
        onBiometricError()
    }

    private fun notifyBiometricState(enabled: Boolean) {
        biometricAuthenticator?.authenticate(enabled)
    }

    private fun startBiometricAuth() {
        biometricPromptHelper?.authenticate()
    }

    /**
     * The biometric prompt starts only when biometric entry is allowed and the screen is not
     * soft-locked.
     */
    override fun onStartBiometric() {
        if (canUseBiometric() && !softLock) {
            startBiometricAuth()
        }
    }

    override fun onError(
        reason: BiometricAuthenticatorCallbackV2.CancelReason
    ){
    }

    /**
     * Builds a non-cancelable dialog only if none is showing. The positive button calls
     * presenter.disableBiometric and the negative one presenter.enableBiometric.
     */
    override fun onCancelled() {
        if(cancelledDialog == null || !cancelledDialog!!.isShowing) {
            cancelledDialog =
                ThemedDialogs.createThemedBuilder(requireActivity())
                    .setTitle(R.string.bc_pin_canc_dialog_title)
                    .setMessage(R.string.bc_pin_canc_dialog_text)
                    .setCancelable(false)
                    .setPositiveButton(
                        getString(R.string.bc_pin_canc_dialog_retry)
                    ) { _, _ -> presenter.disableBiometric() }
                    .setNegativeButton(
                        getString(R.string.bc_pin_canc_dialog_cancel)
                    ) { _, _ -> presenter.enableBiometric() }
                    .create()
            cancelledDialog?.show()
        }
    }

    /**
     * Leaves soft lock only if it is set, asks the presenter to redisplay biometric state, then
     * allows biometric entry again.
     */
    fun onSoftLockRetry() {
        if (softLock) {
            clearSoftLock()
            presenter.showBiometricState()
            shouldShowBiometric = true
        }
    }

    /**
     * Passes the new state to the authenticator only when biometric entry is allowed and the
     * screen is not soft-locked.
     */
    override fun onBiometricChanged(enabled: Boolean) {
        if (canUseBiometric() && !softLock) {
            notifyBiometricState(enabled)
        }
    }

    /**
     * Requires the host activity to be a BaseMvpActivity, or the cast throws.
     */
    override fun showBiometricSettings() {
        (requireActivity() as BaseMvpActivity).appNavigator.openSecuritySettings(requireContext())
    }

    override fun hideDisclaimer() {
        txtDisclaimer.setVisible(false)
    }

    override fun showDisclaimer(disclaimer: String) {
        // The "show disclaimer" argument defaults to true; when false the disclaimer stays hidden
        // whatever text arrives.
        val showDisclaimerText = requireArguments().getBoolean("show disclaimer", true)
        if (showDisclaimerText) {
            txtDisclaimer.text = disclaimer
            txtDisclaimer.setVisible(true)
        } else {
            hideDisclaimer()
        }
    }

    /**
     * Fades the progress bar out while the success image grows in over 200 ms each. When the
     * image's animation ends, onErrorAnimationEnd is posted to the listener 200 ms later through
     * the activity's handler, but only if the activity is a BaseMvpActivity whose handler is not
     * null. The listener is read when the post runs, so nothing is called if the fragment has
     * detached by then.
     */
    fun animateLogoSwap() {
        mProgressBar.animate()
            .alpha(0F)
            .scaleX(0F)
            .scaleY(0F)
            .setDuration(200)
            .setListener(object : AnimatorEndListener() {
                override fun onAnimationEnd(animation: Animator) {
                    mProgressBar.visibility = View.INVISIBLE
                }
            })

        mImageSuccess.scaleX = 0F
        mImageSuccess.scaleY = 0F
        mImageSuccess.alpha = 0F
        mImageSuccess.visibility = View.VISIBLE
        mImageSuccess.animate()
            .alpha(1F)
            .scaleX(1F)
            .scaleY(1F)
            .setDuration(200)
            .setListener(object : AnimatorEndListener() {
                override fun onAnimationEnd(animation: Animator) {
                    val activity = activity
                    if (activity is BaseMvpActivity) {
                        val baseActivity = activity as BaseMvpActivity
                        baseActivity.handler?.postDelayed(Runnable {
                            listener?.onErrorAnimationEnd()
                        }, 200)
                    }
                }
            })
    }

    companion object
}
