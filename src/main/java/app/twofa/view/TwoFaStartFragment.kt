/*
 * Abstract 2FA start screen whose subclasses turn the "two_fa_status" and "rsa_token" arguments
 * into a TwoFaRouteFactory while the fragment attaches. The injected presenter drives the screen
 * through the MfaView2 setters, but only while the fragment is resumed. The button forwards to the
 * presenter's primary action, and back, cancel and close go to the parent fragment's listener. The
 * presenter's state travels with the fragment's saved-instance bundle.
 */
package app.twofa.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import analytics.AutomationId
import analytics.NavigationController
import app.text.setHeading
import app.twofa2.MfaBasePresenter
import app.ui.textfield.ButtonVariant
import app.view.BaseFragment2
import au.com.valrevan.lottie.model.LottieHelper
import au.com.valrevan.repository.mfa.model.MfaRequestResult
import au.com.valrevan.utils.isNtbFlow
import com.airbnb.lottie.LottieAnimationView
import javax.inject.Inject
import resources.R
import mqui.customview.MqButton
import views.MfaView2
import listener.TwoFaStartListener
import twofa.flow.TwoFaRouteFactory
import io.reactivex.subjects.BehaviorSubject

abstract class TwoFaStartFragment : BaseFragment2(), MfaView2 {

    /**
     * These view fields are assigned in onCreateView, so any MfaView2 setter called before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var title: TextView
    lateinit var subTitle: TextView
    lateinit var submitBtn: MqButton
    lateinit var icon: ImageView
    lateinit var lottie: LottieAnimationView

    @Inject
    lateinit var mTwoFaStartPresenter: MfaBasePresenter
    @Inject
    lateinit var lottieHelper: LottieHelper

    /**
     * Cleared in onDetach, so back, cancel and close callbacks after detach do nothing.
     */
    private var listener: TwoFaStartListener? = null

    override fun setIcon(@DrawableRes iconRes: Int) {
        icon.setImageResource(iconRes)
    }

    override fun setTitle(@StringRes titleRes: Int) {
        title.setText(titleRes)
    }

    override fun setSubTitleText(txtId: String) {
        subTitle.text = txtId
    }

    override fun setButtonLabel(@StringRes txtId: Int) {
        submitBtn.label = getString(txtId)
    }

    override fun onBackRequested() {
        listener?.onBack()
    }

    override fun onCancel() {
        listener?.showBusy()
    }

    override fun onCloseRequested() {
        listener?.refreshStatus()
    }

    override fun showError() {
        // The null title shows only the retry message body.
        showMessageWithTitle(null, getString(R.string.mfa_retry_error))
    }

    override fun getRequestResults(): BehaviorSubject<MfaRequestResult> {
        return requestResultsSubject
    }

    // Builds the 2FA status from the arguments before the base class attaches, then binds the parent listener.
    override fun onContextAttached(context: Context) {
        // The token may be absent, but requireArguments throws if no arguments were set, so
        // callers should build them with newArguments.
        val rsaToken = requireArguments().getString("rsa_token")
        setTwoFaStatus(createTwoFaStatus(requireArguments().getString("two_fa_status") ?: throw IllegalStateException("two_fa_status can not be null"), rsaToken))
        super.onContextAttached(context)
        try {
            // Only parentFragment is checked, so a host activity that implements the listener is
            // not enough.
            listener = parentFragment as TwoFaStartListener
        } catch (cce: ClassCastException) {
            throw ClassCastException("Make sure your parent fragment/activity implements ${TwoFaStartListener::class.java.simpleName}")
        }
    }

    /**
     * Called before setTwoFaStatus, with the status read from the arguments, before the base class
     * attaches.
     */
    abstract fun createTwoFaStatus(userTwoFaStatus: String, rsaToken: String?): TwoFaRouteFactory

    abstract fun setTwoFaStatus(status : TwoFaRouteFactory)

    fun onClickNext() {
        mTwoFaStartPresenter.onPrimaryAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate; savedInstanceState is null on first creation and is passed
        // through unchanged.
        mTwoFaStartPresenter.restoreInstanceState(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_two_fa_start, container, false)
        title = view.findViewById(R.id.txt_title)
        title.setHeading(true)
        subTitle = view.findViewById(R.id.txt_sub_title)
        submitBtn = view.findViewById(R.id.txt_btn)
        icon = view.findViewById(R.id.img_security_icon)
        lottie = view.findViewById(R.id.lottie)

        NavigationController.attachAttributes(AutomationId.bc_onboarding_mfa_verification_next_button, submitBtn)
        // Same view as submitBtn, fetched again by id.
        view.findViewById<View>(R.id.txt_btn).setOnClickListener {
            onClickNext()
        }
        // The NTB flow gets MONO; a null context fails the == true check, so it falls back to
        // PRIMARY.
        submitBtn.buttonHierarchy = if (context?.let { it.isNtbFlow() } == true) ButtonVariant.MONO else ButtonVariant.PRIMARY
        return view

    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPause() {
        super.onPause()
        // Attached in onResume and detached here, so presenter calls reach this view only while
        // resumed.
        mTwoFaStartPresenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        mTwoFaStartPresenter.onAttach(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Presenter state shares the bundle that onCreate later passes to restoreInstanceState.
        mTwoFaStartPresenter.saveInstanceState(outState)
    }

    companion object {

        /**
         * The keys must match the ones read in onContextAttached.
         */
        fun newArguments(userTwoFaStatus: String, rsaToken: String?): Bundle {
            return Bundle().apply {
                putString("rsa_token", rsaToken)
                putString("two_fa_status", userTwoFaStatus)
            }
        }
    }

    /**
     * Each subscriber first receives the latest result, which starts as Pending until something
     * else is emitted.
     */
    val requestResultsSubject: BehaviorSubject<MfaRequestResult> = BehaviorSubject.createDefault(MfaRequestResult.Pending)
}
