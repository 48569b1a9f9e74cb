/*
 * Abstract screen for the mobile-registration step of two-factor setup. It reads an RSA token, a
 * mobile number and a question list from its arguments and passes them to a subclass through
 * setMfaFlow. Button taps go to an injected MfaPresenter or to the parent fragment. The presenter
 * is attached in onResume and detached in onPause, and drives the screen back through the MfaView
 * methods here, such as hint text, error dialogs and progress. Next taps are published on a
 * subject exposed by getClickNextSubject, and request results go through a behaviour subject that
 * starts as Pending.
 */
package app.twofa.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.platform.SdkVersion
import app.twofa2.MfaPresenter
import app.view.BaseFragment2
import app.view.ThemedDialogs.createThemedBuilder
import au.com.valrevan.repository.mfa.model.MfaRequestResult
import au.com.valrevan.repository.twoFa.model.TwoFaQuestion
import au.com.valrevan.utils.toArrayList
import contract.MfaView
import javax.inject.Inject
import listener.RegisterMobileListener
import app.phone.PhoneDialer
import au.com.valrevan.authenticator.R
import au.com.valrevan.authenticator.R.layout as LayoutIds
import au.com.valrevan.authenticator.R.id as ViewIds
import tracing.ClickTracer
import twofa.flow.MfaFlowFactory
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

abstract class RegisterMobileFragment : BaseFragment2(), MfaView {
    companion object {
        /**
         * Builds the bundle that onContextAttached expects; the questions are stored as a
         * serializable ArrayList.
         */
        fun newArguments(rsaToken: String?, mobileNumber: String, questions: List<TwoFaQuestion>): Bundle {
            return Bundle().apply {
                putString("rsa_token", rsaToken)
                putString("mobile_number", mobileNumber)
                putSerializable("questions", questions.toArrayList())
            }
        }
    }

    /**
     * Bound in onCreateView; reading these before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var txtMobileDescription: TextView

    lateinit var txtMobileChanged: TextView

    @Inject
    lateinit var mRegisterMobilePresenter: MfaPresenter

    private var listener: RegisterMobileListener? = null

    /**
     * A PublishSubject delivers only to current subscribers, so taps made before anything
     * subscribes are lost.
     */
    private val clickNextSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Replays its latest value to each new subscriber, starting with Pending.
     */
    val mfaRequestResultSubject: BehaviorSubject<MfaRequestResult> =
        BehaviorSubject.createDefault(MfaRequestResult.Pending)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Each button routes through a trace wrapper so that ClickTracer brackets the action.
        return inflater.inflate(LayoutIds.fragment_register_mobile, container, false).apply {
            txtMobileDescription = findViewById(ViewIds.txt_description)
            txtMobileChanged = findViewById(ViewIds.txt_number_changed)
            findViewById<View>(ViewIds.btn_next).setOnClickListener { view ->
                traceNextClick(this@RegisterMobileFragment, view)
            }
            findViewById<View>(ViewIds.btn_complete_registration).setOnClickListener { view ->
                traceCompleteRegistration(this@RegisterMobileFragment, view)
            }
            // Tapping the number-changed text requests an OTP through the presenter's primary
            // action.
            findViewById<View>(ViewIds.txt_number_changed).setOnClickListener { view ->
                traceRequestOtp(this@RegisterMobileFragment, view)
            }
        }
    }

    /**
     * Arguments are checked and the flow is set before super.onContextAttached runs. A missing
     * mobile number or question list throws IllegalStateException, while the RSA token may be
     * null.
     */
    override fun onContextAttached(context: Context) {
        val rsaToken = requireArguments().getString("rsa_token")
        val mobileNumber = requireArguments().getString("mobile_number")
        if (mobileNumber == null) {
            throw IllegalStateException("mobile_number can not be null")
        }

        // API 33 and later use the typed getSerializable overload; older versions use the
        // deprecated one with a cast.
        val data = if (SdkVersion.isTiramisuOrLater()) {
            requireArguments().getSerializable("questions", ArrayList::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable("questions") as? ArrayList<*>
        } as? ArrayList<TwoFaQuestion>
        if (data == null) {
            throw IllegalStateException("questions can not be null")
        }

        setMfaFlow(MfaFlowFactory(rsaToken, mobileNumber, data))
        super.onContextAttached(context)
        try {
            // The parent fragment must implement RegisterMobileListener; otherwise the
            // ClassCastException is rethrown with a message naming that interface.
            listener = parentFragment as RegisterMobileListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "Make sure your parent fragment/activity implements"
                        + RegisterMobileListener::class.java.getSimpleName()
            )
        }
    }

    abstract fun setMfaFlow(flowFactory: MfaFlowFactory)

    fun requestOtp() {
        mRegisterMobilePresenter.onPrimaryAction()
    }

    /**
     * Only shows the parent's busy state; the listener is null after detachment, so later calls do
     * nothing.
     */
    fun completeRegistration() {
        listener?.showBusy()
    }

    override fun onClickNext() {
        clickNextSubject.onNext(true)
    }

    override fun getClickNextSubject() = clickNextSubject

    override fun getRequestResult(): BehaviorSubject<MfaRequestResult> = mfaRequestResultSubject

    /**
     * Does nothing when the fragment has no activity.
     */
    override fun callCustomerSupport() {
        val phoneNumber = resources.getString(R.string.customer_support_number)
        activity?.let { PhoneDialer.dial(it, phoneNumber) }
    }

    /**
     * The dialog can't be cancelled, so the user must press OK, which dismisses it and then
     * triggers the presenter's secondary action.
     */
    override fun showErrorDialog(messageId: Int) {
        val builder: AlertDialog.Builder =
            createThemedBuilder(requireActivity())
        builder.setMessage(getResourceString(messageId))
        builder.setPositiveButton(R.string.button_ok) { dialog, _ ->
            dialog.dismiss()
            mRegisterMobilePresenter.onSecondaryAction()
        }
        builder.setCancelable(false)
        builder.create().show()
    }

    override fun setMobileHint(mobileHint: String) {
        txtMobileDescription.text = mobileHint
    }



    override fun onRegistrationFinished() {
        listener?.showProgress()
    }

    /**
     * Clearing the listener stops the fragment from holding the parent after detachment.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Pairs with onResume, so the presenter drives the view only while the screen is resumed.
     */
    override fun onPause() {
        super.onPause()
        mRegisterMobilePresenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        mRegisterMobilePresenter.onAttach(this)
    }

    override fun hideProgress() {
        baseActivity.hideProgressDialog()
    }

    override fun setMobileChanged(mobileChanged: String) {
        txtMobileChanged.text = mobileChanged
    }

    /**
     * The finally block makes sure onClickExit runs even when the click action throws; the other
     * two trace wrappers follow the same pattern.
     */
    private fun traceNextClick(fragment: RegisterMobileFragment, view: View) {
        ClickTracer.onClickEnter(view)
        try {
            fragment.onClickNext()
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun traceCompleteRegistration(fragment: RegisterMobileFragment, view: View) {
        ClickTracer.onClickEnter(view)
        try {
            fragment.completeRegistration()
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun traceRequestOtp(fragment: RegisterMobileFragment, view: View) {
        ClickTracer.onClickEnter(view)
        try {
            fragment.requestOtp()
        } finally {
            ClickTracer.onClickExit()
        }
    }

}
