/*
 * A base screen for choosing a new password, with a masked text field, a show/hide toggle, seven
 * rule indicators, a disclaimer and notice and error dialogs. Text typed into the field goes
 * through a TextChangedForwarder into a BehaviorSubject, which deviceIdChanges exposes to the
 * presenter. The presenter answers by calling the view methods here, which show, hide, select or
 * animate the rule indicators, switch the field's input type or open other screens. The presenter
 * and the text watcher are both bound in onResume and released in onPause. Subclasses supply
 * injection, the intents for the next screens and, if they want, another layout.
 */
package app.mfa.phone

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import app.R
import app.error.LoginErrorType
import app.passphrase.DisclaimerPresenter
import app.payment2.InputFilters
import app.view.BaseFragment2
import app.view.ThemedDialogs.createThemedBuilder
import analytics.AutomationId
import analytics.NavigationController
import analytics.ScreenRoute
import au.com.valrevan.recover.widget.FilterSelectedView
import au.com.valrevan.utils.KeyboardUtils
import au.com.valrevan.utils.setVisible
import au.com.valrevan.utils.setVisibleOrGone as showOrHide
import au.com.valrevan.widget.TextChangedForwarder
import au.com.valrevan.widget.ToastHelper
import contract.ErrorDialogState
import contract.UpdatePasswordView as MfaPhoneView
import io.reactivex.Observable
import au.com.valrevan.repository.offers.model.OffersFlow as PhoneNumberView
import tracing.ClickTracer
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

abstract class BasePasswordFragment : BaseFragment2(), PhoneNumberView, MfaPhoneView {

    @Inject
    lateinit var presenter: DisclaimerPresenter
    lateinit var edt: EditText
    lateinit var txtMessage: TextView
    lateinit var filterSelectedViewLenghtPassphrase: FilterSelectedView
    lateinit var filterSelectedViewLenghtPassword: FilterSelectedView
    lateinit var filterSelectedViewRepeatInRow: FilterSelectedView
    lateinit var filterSelectedViewAlphabetic: FilterSelectedView
    lateinit var filterSelectedViewNonAlphabetic: FilterSelectedView
    lateinit var filterSelectedViewWeirdCharacter: FilterSelectedView
    lateinit var filterSelectedViewRepeat: FilterSelectedView
    lateinit var txtShowPassword: TextView
    lateinit var txtDisclaimer: TextView
    lateinit var layoutShowPassword: View
    /**
     * Holds the notice dialog while it is open; its close button dismisses it and sets this back
     * to null.
     */
    private var dialog: Dialog? = null
    /**
     * A BehaviorSubject replays its latest value, so a subscriber that arrives after typing has
     * begun gets the current text first and then every change.
     */
    private val passwordSubject = BehaviorSubject.create<String>()
    /**
     * Kept as a single instance so that onPause removes the same listener object that onResume
     * added.
     */
    private val textWatcher = TextChangedForwarder(passwordSubject)

    /**
     * The rule view is shown when enabled and set to View.GONE otherwise, so a hidden rule takes
     * up no layout space.
     */
    override fun setPushEnabled(enabled: Boolean) =
        filterSelectedViewLenghtPassphrase.showOrHide(enabled, View.GONE)

    override fun showDeviceName(disclaimer: String) {
        txtDisclaimer.text = disclaimer
        txtDisclaimer.setVisible(true)
    }

    override fun setSmsEnabled(enabled: Boolean) =
        filterSelectedViewNonAlphabetic.updateSelectionState(enabled)

    override fun setEmailEnabled(enabled: Boolean) =
        filterSelectedViewRepeat.showOrHide(enabled, View.GONE)

    override fun showNoticeDialog() {
        val themedBuilder = createThemedBuilder(requireContext())
        val dialogView = layoutInflater.inflate(R.layout.dialog_notice, null)
        themedBuilder.setView(dialogView)
        dialog = themedBuilder.create()
        dialogView.findViewById<View>(R.id.btn_notice_close).setOnClickListener { view ->
            ClickTracer.onClickEnter(view)
            try {
                if (dialog != null) {
                    dialog!!.dismiss()
                }
                dialog = null
                ClickTracer.onClickExit()
            } catch (th: Throwable) {
                ClickTracer.onClickExit()
                throw th
            }
        }
        dialog?.show()
    }

    override fun dismissErrorDialog() {
        // Plays the shared attention animation on the message text.
        val animation = AnimationUtils.loadAnimation(
            requireActivity().applicationContext, R.anim.attention
        )
        txtMessage.startAnimation(animation)
    }

    override fun setCallEnabled(enabled: Boolean) =
        filterSelectedViewLenghtPassword.showOrHide(enabled, View.GONE)

    override fun showChannelError(password: String) {
        edt.setText(password)
    }

    override fun setVoiceEnabled(enabled: Boolean) =
        filterSelectedViewRepeatInRow.updateSelectionState(enabled)

    override fun deviceIdChanges(): Observable<String> {
        return passwordSubject
    }

    override fun showAuthorisation() {
        layoutShowPassword.visibility = View.VISIBLE
    }

    override fun showConfirmation() {
        // Class text plus the password variation masks the characters. isDeviceTrusted checks for
        // exactly this combined value.
        edt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // Puts the cursor after the last character. For text "abc" the index is 3.
        edt.setSelection(edt.text.toString().length)
        // Changing the input type without the multi-line flag can make the field single-line, so
        // wrapping is turned back on afterwards.
        makeMultiline()
    }

    override fun setPinEnabled(enabled: Boolean) =
        filterSelectedViewNonAlphabetic.showOrHide(enabled, View.GONE)

    override fun setFingerprintEnabled(enabled: Boolean) =
        filterSelectedViewAlphabetic.showOrHide(enabled, View.GONE)

    override fun showPairing(mac: String, password: String) {
        // Starts the subclass's next screen with a scene transition built from the host activity.
        // The host activity is then asked to finish with 2000 passed to finishDelayed.
        ContextCompat.startActivity(
            requireActivity(),
            createPasswordIntent(
                mac,
                password
            ), ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity()).toBundle()
        )
        baseActivity.finishDelayed(2000)
    }

    override fun setFaceEnabled(enabled: Boolean) =
        filterSelectedViewAlphabetic.updateSelectionState(
            enabled
        )

    override fun setTokenEnabled(enabled: Boolean) =
        filterSelectedViewRepeatInRow.showOrHide(enabled, View.GONE)

    override fun showTokenError() {
        val animation = AnimationUtils.loadAnimation(
            requireActivity().applicationContext, R.anim.attention
        )
        filterSelectedViewAlphabetic.startAnimation(animation)
    }

    override fun showRetryButton() {
        // GONE is the companion constant, equal to View.GONE.
        layoutShowPassword.visibility = GONE
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideSoftKeyboard(requireActivity(), edt)
    }

    override fun setAutoSubmit(enabled: Boolean) =
        filterSelectedViewLenghtPassphrase.updateSelectionState(enabled)

    override fun isDeviceTrusted(): Boolean {
        // Returns true only while the input type is exactly class text plus the password
        // variation, as showConfirmation sets it. After showSkip the type holds the variation
        // without the text class, so this returns false.
        return edt.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
    }

    override fun showLoadingMessage() {
        val animation =
            AnimationUtils.loadAnimation(
                requireActivity().applicationContext,
                R.anim.attention
            )
        filterSelectedViewNonAlphabetic.startAnimation(animation)
    }

    override fun showSuccessMessage() {
        val animation =
            AnimationUtils.loadAnimation(
                requireActivity().applicationContext,
                R.anim.attention
            )
        filterSelectedViewLenghtPassphrase.startAnimation(animation)
    }

    override fun onContextAttached(context: Context) {
        injectDependencies(context)
        super.onContextAttached(context)
    }

    override fun showRemindLater() {
        txtDisclaimer.setVisible(false)
    }

    override fun showSetupError(title: String, message: String) {
        val themedBuilder = createThemedBuilder(requireContext())
        val dialogView = layoutInflater.inflate(R.layout.dialog_error, null)
        (dialogView.findViewById<View>(R.id.txt_dialog_title) as TextView).text = title
        (dialogView.findViewById<View>(R.id.txt_dialog_message) as TextView).text = message
        themedBuilder.setView(dialogView)
        val alertDialog = themedBuilder.create()
        // The listener captures this local dialog, so each error dialog closes only itself and
        // leaves the dialog field alone.
        dialogView.findViewById<View>(R.id.btn_dialog_ok).setOnClickListener { view ->
            ClickTracer.onClickEnter(view)
            try {
                alertDialog.dismiss()
                ClickTracer.onClickExit()
            } catch (th: Throwable) {
                ClickTracer.onClickExit()
                throw th
            }
        }
        alertDialog.show()
    }

    override fun selectStep(position: Int) {
        edt.setSelection(position)
    }

    override fun showRequest(recoverError: LoginErrorType) {
        ContextCompat.startActivity(
            requireActivity(),
            createRecoverErrorIntent(recoverError),
            ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity()).toBundle()
        )
        baseActivity.finishDelayed(2000)
    }

    override fun showSkip() {
        // Sets only the password variation, with no type class added.
        edt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
        edt.setSelection(edt.text.toString().length)
        makeMultiline()
    }

    override fun hideSkip() {
        txtShowPassword.setText(R.string.show_password)
    }

    override fun setBiometricOption(isSupported: Boolean) {
        filterSelectedViewWeirdCharacter.showOrHide(isSupported, View.GONE)
    }

    override fun onClickNext() {
        presenter.onSave()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // layoutId defaults to the new-password layout. Any layout a subclass returns must contain
        // every id looked up below, because a missing view cannot be assigned to these non-null
        // properties.
        val v = inflater.inflate(layoutId, parent, false)
        edt = v.findViewById(R.id.edt_new_password)
        // Links the automation id for the login password text field to this field.
        NavigationController.attachAttributes(AutomationId.bc_login_password_textfield, edt)
        txtMessage = v.findViewById(R.id.txt_new_password_message)
        filterSelectedViewLenghtPassphrase = v.findViewById(R.id.password_rule_1)
        filterSelectedViewLenghtPassword = v.findViewById(R.id.filter_selected_1_password)
        filterSelectedViewRepeatInRow = v.findViewById(R.id.filter_selected_2)
        filterSelectedViewRepeat = v.findViewById(R.id.filter_selected_2_password)
        filterSelectedViewAlphabetic = v.findViewById(R.id.filter_selected_3)
        filterSelectedViewNonAlphabetic = v.findViewById(R.id.filter_selected_4)
        filterSelectedViewWeirdCharacter = v.findViewById(R.id.filter_selected_5)
        txtShowPassword = v.findViewById(R.id.txt_show_password)
        layoutShowPassword = v.findViewById(R.id.layout_show_hide)
        txtDisclaimer = v.findViewById(R.id.txt_disclaimer)
        // Each rule indicator gets its label text here. Their shown and selected state comes later
        // from presenter calls.
        filterSelectedViewLenghtPassphrase.setText(R.string.rule_passphrase_length)
        filterSelectedViewLenghtPassword.setText(R.string.rule_password_length)
        filterSelectedViewRepeatInRow.setText(R.string.rule_repeat_in_row)
        filterSelectedViewAlphabetic.setText(R.string.rule_alphabetic)
        filterSelectedViewNonAlphabetic.setText(R.string.rule_non_alphabetic)
        filterSelectedViewWeirdCharacter.setText(R.string.rule_weird_character)
        filterSelectedViewRepeat.setText(R.string.rule_repeat)
        // Replaces any filters from the layout with InputFilters.maxLengthFilters.
        edt.filters = InputFilters.maxLengthFilters
        makeMultiline()
        // The toggle only reports the click. The presenter decides which view methods then change
        // the input type and the label.
        v.findViewById<View>(R.id.layout_show_hide).setOnClickListener { v1 ->
            ClickTracer.onClickEnter(v1)
            try {
                presenter.onToggleVisibility()
                ClickTracer.onClickExit()
            } catch (th: Throwable) {
                ClickTracer.onClickExit()
                throw th
            }
        }
        // Cancel is passed straight to the presenter.
        v.findViewById<View>(R.id.btn_cancel).setOnClickListener { v2 ->
            ClickTracer.onClickEnter(v2)
            try {
                presenter.onCancel()
                ClickTracer.onClickExit()
            } catch (th: Throwable) {
                ClickTracer.onClickExit()
                throw th
            }
        }
        return v
    }

    override fun onPause() {
        super.onPause()
        presenter.onDetach()
        // Removing the watcher on pause stops text changes from reaching passwordSubject while the
        // presenter is detached.
        edt.removeTextChangedListener(textWatcher)
    }

    override fun onResume() {
        super.onResume()
        presenter.onAttach(this)
        // The watcher is added after the presenter is attached, so edits from now on reach
        // passwordSubject while a presenter is bound.
        edt.addTextChangedListener(textWatcher)
    }

    override fun showRecoverError(data: ErrorDialogState.RecoverErrorDialogData) {
        showMessageWithTitle(data.title, data.message)
    }

    override fun getHostActivity(): Activity {
        return requireActivity()
    }

    /**
     * Open so subclasses can change it; by default it shows a success snack bar and reports the
     * password-update acknowledgement screen route to NavigationController.
     */
    open fun showPasswordUpdated(message: String) {
        showSnackBar(message, ToastHelper.ToastType.SUCCESS)
        NavigationController.checkScreen(ScreenRoute.m_update_password_acknowledgement)
    }

    override fun requestFocus() {
        edt.requestFocus()
    }

    override fun displayNotice(message: String) {
        // Hands the message to the host activity's error dialog rather than a dialog owned by this
        // fragment.
        baseActivity.showErrorDialog(message = message)
    }

    override fun hideNotice() {
        txtShowPassword.setText(R.string.hide_password)
    }

    override fun showWaiting() {
        val animation = AnimationUtils.loadAnimation(
            requireActivity().applicationContext, R.anim.attention
        )
        filterSelectedViewRepeatInRow.startAnimation(animation)
    }

    /**
     * Turning off horizontal scrolling lets long text wrap, and Int.MAX_VALUE puts no practical
     * limit on the number of lines.
     */
    private fun makeMultiline() {
        edt.setHorizontallyScrolling(false)
        edt.maxLines = Int.MAX_VALUE
    }

    abstract fun createRecoverErrorIntent(recoverError: LoginErrorType): Intent

    abstract fun createPasswordIntent(mac: String, password: String): Intent

    abstract fun injectDependencies(context: Context)

    /**
     * Subclasses can override this to inflate their own layout with the same view ids.
     */
    protected open val layoutId: Int
        get() = R.layout.fragment_new_password

    companion object {
        const val GONE = View.GONE
    }
}
