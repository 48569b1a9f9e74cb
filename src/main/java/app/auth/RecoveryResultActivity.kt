/*
 * Shows the result screen of an account recovery or unlock flow. The launch intent's extras carry
 * one of four payloads, and the screen binds its title, message, image and two buttons to
 * whichever one is present. onCreate reads the payloads and wires the click handlers. The views
 * are filled only later, when the presenter calls showFooter with a phone number after onAttach in
 * onResume. The support view asks the presenter for options, which return through showEntries as a
 * bottom sheet whose picks go back to the presenter by index.
 */
package app.auth

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.error.LoginErrorType
import app.passphrase.OptionsPresenter
import app.platform.SdkVersion
import app.view.BaseMvpActivity
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.utils.setVisibleOrGone
import bottomsheet.BottomSheetHelper
import bottomsheet.DefaultItemClickListener
import contract.RecoveryView
import app.phone.PhoneDialer
import javax.inject.Inject
import res.DrawableRes
import res.LayoutIds
import res.StringIds
import res.ViewIds

/**
 * Subclasses supply setupViews and continueToLogin, and this class decides when each one runs.
 */
abstract class RecoveryResultActivity :
    BaseMvpActivity(),
    RecoveryView {
    companion object

    /**
     * lateinit, so any use before injection has filled it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: OptionsPresenter

    /**
     * Each view is looked up on first access, so none of them may be read before setContentView in
     * onCreate.
     */
    private val txtTitle: TextView by lazy {
        findViewById(ViewIds.txt_title)
    }
    private val txtMessage: TextView by lazy {
        findViewById(ViewIds.txt_message)
    }
    private val btn1: Button by lazy {
        findViewById(ViewIds.btn1)
    }
    private val btn2: TextView by lazy {
        findViewById(ViewIds.btn2)
    }
    private val successImage: ImageView by lazy {
        findViewById(ViewIds.success_image)
    }
    private val supportView: View by lazy {
        findViewById(ViewIds.support_view)
    }

    /**
     * In each branch chain, the first non-null payload decides the screen and the button
     * behaviour; if all four are null, showFooter throws.
     */
    private var recoverSuccessPassword: SuccessPasswordResetPayload? = null
    private var recoverSuccessMac: SuccessMacSentPayload? = null
    private var unlockSuccessMac: SuccessUnlockMacPayload? = null
    private var recoverFailed: FailedPayload? = null
    /**
     * Stays empty until showFooter stores the presenter's number; it feeds the ACCOUNT_BLOCKED
     * message, the second button's label and the dial action.
     */
    private var phoneNumber: String = ""

    /**
     * Back presses are ignored, so the screen can only be left through its buttons.
     */
    override fun onBackPressed() {
        // do nothing
    }

    abstract fun setupViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView, so subclass code here cannot use the
        // lazily found views.
        setupViews()
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_recovery_result)
        // Each payload is read under its own extras key; with no extras at all the result is null.
        recoverSuccessPassword =
            intent.extras?.let {
                // On API 33 and later the typed overload is used; older releases use the untyped
                // call with as?, which yields null if the stored object is of another type.
                if (SdkVersion.isTiramisuOrLater()) {
                    it.getSerializable("dataRecoverSuccessPassword", SuccessPasswordResetPayload::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable("dataRecoverSuccessPassword") as? SuccessPasswordResetPayload
                }
            }

        recoverSuccessMac =
            intent.extras?.let {
                if (SdkVersion.isTiramisuOrLater()) {
                    it.getSerializable("dataRecoverSuccessMac", SuccessMacSentPayload::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable("dataRecoverSuccessMac") as? SuccessMacSentPayload
                }
            }

        unlockSuccessMac =
            intent.extras?.let {
                if (SdkVersion.isTiramisuOrLater()) {
                    it.getSerializable("dataUnlockSuccessMac", SuccessUnlockMacPayload::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable("dataUnlockSuccessMac") as? SuccessUnlockMacPayload
                }
            }

        recoverFailed =
            intent.extras?.let {
                if (SdkVersion.isTiramisuOrLater()) {
                    it.getSerializable("dataRecoverFailed", FailedPayload::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable("dataRecoverFailed") as? FailedPayload
                }
            }
        // Success payloads carrying a mac pass it to continueToLogin, while the mac-sent payload
        // passes none. Failures dispatch by error type, and SESSION_TIME_OUT finishes this
        // activity together with the ones beneath it in the task that share its affinity.
        btn1.setOnClickListener {
            if (recoverSuccessPassword != null) {
                continueToLogin(recoverSuccessPassword?.mac)
            } else if (unlockSuccessMac != null) {
                continueToLogin(unlockSuccessMac?.mac)
            } else if (recoverSuccessMac != null) {
                continueToLogin()
            } else if (recoverFailed != null) {
                // Error types outside these five throw IllegalStateException when the button is
                // clicked.
                when (recoverFailed?.recoverError) {
                    LoginErrorType.INVALID_TOKEN -> finishAndLeave()
                    LoginErrorType.CAN_NOT_SEND_SMS -> presenter.onPrimaryAction()
                    LoginErrorType.ACCOUNT_BLOCKED -> continueToLogin()
                    LoginErrorType.SESSION_TIME_OUT -> finishAffinity()
                    LoginErrorType.MULTIPLE_MACS -> presenter.onPrimaryAction()
                    else -> error("${recoverFailed?.recoverError} not supported")
                }
            }
        }
        // Every success payload returns to login without a mac; among failures, only
        // ACCOUNT_BLOCKED differs, dialling the stored phone number through showBanner.
        btn2.setOnClickListener {
            if (recoverSuccessPassword != null) {
                continueToLogin()
            } else if (recoverSuccessMac != null) {
                continueToLogin()
            } else if (unlockSuccessMac != null) {
                continueToLogin()
            } else if (recoverFailed != null) {
                when (recoverFailed?.recoverError) {
                    LoginErrorType.CAN_NOT_SEND_SMS -> continueToLogin()
                    LoginErrorType.ACCOUNT_BLOCKED -> showBanner(phoneNumber)
                    LoginErrorType.INVALID_TOKEN -> continueToLogin()
                    LoginErrorType.SESSION_TIME_OUT -> continueToLogin()
                    LoginErrorType.MULTIPLE_MACS -> continueToLogin()
                    else -> error("${recoverFailed?.recoverError} not supported")
                }
            }
        }
        supportView.setOnClickListener {
            presenter.onShowOptions()
        }
    }

    /**
     * The success branches for password reset and unlock pass the payload's mac as this argument;
     * every other call leaves it null.
     */
    abstract fun continueToLogin(email: String? = null)

    override fun showHeading(link: String) {
        PhoneDialer.openLink(this, link)
    }

    /**
     * The presenter's call here is what binds the screen; the number is stored first because
     * bindRecoverFailed reads it.
     */
    override fun showFooter(phoneNumber: String) {
        this.phoneNumber = phoneNumber
        if (recoverSuccessPassword != null) {
            bindRecoverPassword()
        } else if (recoverSuccessMac != null) {
            bindRecoverMac()
        } else if (unlockSuccessMac != null) {
            bindUnlockSuccess()
        } else if (recoverFailed != null) {
            bindRecoverFailed()
        } else {
            // Reached when the intent carried none of the four payloads.
            throw IllegalArgumentException("You need to call createIntent when calling this activity!")
        }
    }

    override fun showBanner(phoneNumber: String) {
        PhoneDialer.dial(this, phoneNumber)
    }

    /**
     * A new helper is built for each call, and the listener keeps that same instance so it can
     * dismiss the sheet it opened.
     */
    override fun showEntries(items: List<BaseItem<*, *>>) {
        val bottomSheet = BottomSheetHelper()
        bottomSheet.showSheet(
            this,
            title = "Support",
            sheetModelList = items,
            itemClickListener = OptionSelectListener(bottomSheet, this),
        )
    }

    private fun bindRecoverFailed() {
        // Title and message come from the error type itself and fall back to empty text when it is
        // missing.
        txtTitle.text = recoverFailed?.recoverError?.title ?: ""
        txtMessage.text = recoverFailed?.recoverError?.message ?: ""
        successImage.setImageResource(DrawableRes.ic_recover_failed)
        when (recoverFailed?.recoverError) {
            LoginErrorType.INVALID_TOKEN -> {
                btn1.visibility = View.VISIBLE
                btn2.visibility = View.VISIBLE
                btn1.text = getString(StringIds.invalid_token_primary)
                btn2.text = getString(StringIds.back_to_login)
            }
            LoginErrorType.CAN_NOT_SEND_SMS -> {
                btn1.visibility = View.VISIBLE
                btn2.visibility = View.VISIBLE
                btn1.text = getString(StringIds.failed_primary)
                btn2.text = getString(StringIds.back_to_login)
            }
            LoginErrorType.ACCOUNT_BLOCKED -> {
                // The error message serves as a format template with the phone number as its
                // argument; for example, a message "Call %s" with number "1300" shows "Call 1300".
                txtMessage.text =
                    String.format(
                        recoverFailed?.recoverError?.message ?: "",
                        phoneNumber,
                    )
                btn1.visibility = View.VISIBLE
                btn2.visibility = View.VISIBLE
                btn1.text = getString(StringIds.account_blocked_primary)
                btn2.text = getString(StringIds.account_blocked_call, phoneNumber)
                // Replaces the generic failure image set at the top of this method.
                successImage.setImageResource(DrawableRes.ic_account_blocked)
            }
            LoginErrorType.SESSION_TIME_OUT -> {
                btn1.visibility = View.VISIBLE
                btn2.visibility = View.VISIBLE
                successImage.setImageResource(DrawableRes.ic_session_timeout)
                btn1.text = getString(StringIds.session_timeout_primary)
                btn2.text = getString(StringIds.back_to_login)
            }
            LoginErrorType.MULTIPLE_MACS -> {
                btn1.visibility = View.VISIBLE
                btn2.visibility = View.VISIBLE
                btn1.text = getString(StringIds.failed_primary)
                btn2.text = getString(StringIds.back_to_login)
            }
            else -> error("${recoverFailed?.recoverError} not supported")
        }
    }

    /**
     * forwardToLogin and canCloseFlow decide which buttons show, with a missing payload counting
     * as false. Of the four bind methods, only this one makes the support view visible.
     */
    private fun bindRecoverMac() {
        txtTitle.text = recoverSuccessMac?.title ?: ""
        txtMessage.text = recoverSuccessMac?.message ?: ""
        btn1.setVisibleOrGone(recoverSuccessMac?.forwardToLogin ?: false)
        btn1.text = getString(StringIds.continue_to_login)
        btn2.setVisibleOrGone(recoverSuccessMac?.canCloseFlow ?: false)
        btn2.text = getString(StringIds.back_to_login)
        successImage.setImageResource(DrawableRes.ic_mac_sent)
        supportView.visibility = View.VISIBLE
    }

    private fun bindRecoverPassword() {
        txtTitle.text = recoverSuccessPassword?.title ?: ""
        txtMessage.text = recoverSuccessPassword?.message ?: ""
        btn1.setVisibleOrGone(recoverSuccessPassword?.forwardToLogin ?: false)
        // The payload's mac is inserted into the button label, with an empty string when it is
        // null.
        btn1.text = getString(StringIds.continue_with_mac, recoverSuccessPassword?.mac ?: "")
        btn2.setVisibleOrGone(recoverSuccessPassword?.canCloseFlow ?: false)
        btn2.text = getString(StringIds.back_to_login)
        successImage.setImageResource(DrawableRes.ic_recover_success)
    }

    /**
     * Mirrors bindRecoverPassword but reads the unlock payload.
     */
    private fun bindUnlockSuccess() {
        txtTitle.text = unlockSuccessMac?.title ?: ""
        txtMessage.text = unlockSuccessMac?.message ?: ""
        btn1.setVisibleOrGone(unlockSuccessMac?.forwardToLogin ?: false)
        btn1.text = getString(StringIds.continue_with_mac, unlockSuccessMac?.mac ?: "")
        btn2.setVisibleOrGone(unlockSuccessMac?.canCloseFlow ?: false)
        btn2.text = getString(StringIds.back_to_login)
        successImage.setImageResource(DrawableRes.ic_recover_success)
    }

    override fun onResume() {
        super.onResume()
        // The presenter is attached in onResume and detached in onPause, so callbacks such as
        // showFooter arrive only while the screen is in the foreground.
        presenter.onAttach(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.onDetach()
    }

    override fun applyDefaultSystemBars() {
        applyStatusBarStyle()
    }

    internal class OptionSelectListener(
        private val sheet: BottomSheetHelper,
        private val activity: RecoveryResultActivity,
    ) : DefaultItemClickListener() {
        /**
         * Dismisses the sheet before forwarding the chosen index to the presenter.
         */
        override fun onIndexSelected(position: Int) {
            sheet.dismissSheet()
            activity.presenter.onOptionSelected(position)
        }
    }
}
