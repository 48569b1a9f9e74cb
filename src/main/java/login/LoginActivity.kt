/*
 * Drives a sign-in screen. Views are looked up lazily once onCreate has set the layout. Text
 * changes, keyboard actions, taps and pastes are passed to the injected SignInPresenter, which
 * calls back through the LoginView methods to change field state, labels, errors and dialogs.
 * Checks such as isLocked, isRemembered and isBiometricAvailable answer from the current
 * visibility of views, so their results depend on which show and hide calls ran before them. The
 * presenter is attached in onResume and detached in onPause, and the paste listener is set and
 * cleared in the same two callbacks.
 */
package login

import analytics.AutomationId
import analytics.NavigationController
import analytics2.trackEvent
import app.login2.SignInPresenter
import app.view.BaseMvpActivity
import app.view.ThemedDialogs
import app.view.ViewVisibilityUtils
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.utils.KeyboardUtils
import au.com.valrevan.utils.isMainApp
import au.com.valrevan.utils.setVisible
import au.com.valrevan.view.styledtextview.TextInputRobotoEditText
import au.com.valrevan.widget.SimpleTextWatcher
import au.com.valrevan.widget.StringAction
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import auth.R
import bottomsheet.BottomSheetHelper
import bottomsheet.DefaultItemClickListener
import contract.LoginView
import app.payment2.InputFilters
import javax.inject.Inject
import mqui.customview.MqButton
import app.phone.PhoneDialer
import spans.LinkSpan
import spans.PhoneNumberSpan
import spans.SpanHighlighter
import spans.UrlSpan

/**
 * Login screen; passes the user's input and taps on to [SignInPresenter].
 */
abstract class LoginActivity : BaseMvpActivity(), LoginView, PhoneNumberSpan.PhoneClickListener, UrlSpan.UrlClickListener {

    companion object {

        /**
         * With setHorizontallyScrolling(false), this lets a field wrap long input over as many
         * lines as it needs instead of scrolling sideways.
         */
        private const val MAX_LINES = Int.MAX_VALUE
    }

    /**
     * Called first in onCreate, so it must assign loginPresenter; reading that lateinit field
     * before then throws UninitializedPropertyAccessException.
     */
    abstract fun injectDependencies()

    @Inject
    lateinit var loginPresenter: SignInPresenter

    /**
     * Each lazy lookup runs on first read and caches its view, so these fields must not be read
     * before setContentView in onCreate, when findViewById would find nothing to store.
     */
    val edtMac: TextInputRobotoEditText by lazy { findViewById<TextInputRobotoEditText>(R.id.edt_client_reference) }
    val txtErrorMac: TextView by lazy { findViewById<TextView>(R.id.txt_error_account) }

    val edtPassword: TextInputRobotoEditText by lazy { findViewById<TextInputRobotoEditText>(R.id.edt_password) }
    val txtErrorPassword: TextView by lazy { findViewById<TextView>(R.id.txt_error_password) }

    val loginButton: MqButton by lazy { findViewById<MqButton>(R.id.btn_next) }

    val txtTitle: TextView by lazy { findViewById<TextView>(R.id.txt_title) }
    val imgClose: ImageView by lazy { findViewById<ImageView>(R.id.img_close) }
    private val txtHint: TextView by lazy { findViewById<TextView>(R.id.txt_hint) }
    private val layoutTapTarget: View by lazy { findViewById<View>(R.id.layout_tap_target) }

    val txtShowPassword: TextView by lazy { findViewById<TextView>(R.id.txt_show_password) }
    val txtForgotDetails: TextView by lazy { findViewById<TextView>(R.id.txt_forgot_details) }
    val layoutShowPassword: View by lazy { findViewById<View>(R.id.layout_show_password) }
    val txtNeedHelp: View by lazy { findViewById<View>(R.id.txt_need_help) }
    val tvEnvironment: TextView by lazy { findViewById<TextView>(R.id.tv_environment) }

    /**
     * A single helper is reused, so the sheet opened in showOptions is the one that showKeyboard
     * dismisses.
     */
    private val listDialog: BottomSheetHelper = BottomSheetHelper()

    /**
     * Set on edtMac only between onResume and onPause, while the presenter has this view attached;
     * pasted text goes to onPasswordEntered.
     */
    private val pasteListener = object : StringAction {
        override fun run(string: String) {
            loginPresenter.onPasswordEntered(password = string)
        }
    }

    //region Implement PhoneNumberSpan Listener
    override fun onPhoneClick(number: String) {
        // The analytics event fires only when the shown notice is exactly the locked-account
        // message; the number is dialled either way.
        if (isPasswordDefault()) {
            analytics.trackEvent("macguard_locked_phone_call")
        }
        PhoneDialer.dial(this, number)
    }
    //endregion

    private fun setupTextListeners() {
        // This fires for every change, including setText in showPinCode, so a preset value also
        // reaches onAccountSelected.
        edtMac.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                loginPresenter.onAccountSelected(account = s.toString())
            }
        })
        edtPassword.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                loginPresenter.onUsernameEntered(username = s.toString())
            }
        })
        // Returning true for send, done, go or search consumes the keyboard action; any other
        // action returns false and gets the default handling.
        edtPassword.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            if (
                actionId == EditorInfo.IME_ACTION_SEND
                ||
                actionId == EditorInfo.IME_ACTION_DONE
                ||
                actionId == EditorInfo.IME_ACTION_GO
                ||
                actionId == EditorInfo.IME_ACTION_SEARCH
            ) {
                loginPresenter.onBackPressed()
                true
            } else {
                false
            }
        }
    }

    private fun isPasswordDefault(): Boolean {
        // Compares the notice's plain text with the formatted locked message. If showNotice
        // displayed that exact message, the spans drop out in toString and the result is true; any
        // other notice, or empty text, gives false.
        return txtErrorPassword.text.toString() == getString(R.string.account_locked_call_us, getResourceString(R.string.help_phone_contact_number_display))
    }

    private fun makeFieldMultiline() {
        // Changing inputType can put single-line layout back, so enableSubmit and showRetry call
        // this again after each change.
        edtPassword.setHorizontallyScrolling(false)
        edtPassword.maxLines = MAX_LINES
    }

    private fun setupClickListeners() {
        findViewById<View>(R.id.txt_show_password).setOnClickListener { view: View ->
            loginPresenter.onSignInClicked()
        }
        // Tags the button with an automation id before its click handler is set.
        NavigationController.attachAttributes(AutomationId.bc_login_button, loginButton)
        loginButton.setOnClickListener { view: View ->
            loginPresenter.onBackPressed()
        }
        // A tap on the background hides the soft keyboard through edtMac's window and drops focus
        // from whichever field holds it.
        findViewById<View>(R.id.coordinator).setOnClickListener { view: View ->
            KeyboardUtils.hideSoftKeyboard(this@LoginActivity, edtMac)
            currentFocus?.clearFocus()
        }
        findViewById<View>(R.id.txt_forgot_details).setOnClickListener { view: View ->
            loginPresenter.onRegisterClicked()
        }
        findViewById<View>(R.id.layout_tap_target).setOnClickListener { view: View ->
            loginPresenter.onForgotPasswordClicked()
        }
        findViewById<View>(R.id.img_close).setOnClickListener { view: View ->
            loginPresenter.onLoginClicked()
        }
        txtNeedHelp.setOnClickListener { view: View ->
            loginPresenter.onHelpClicked()
        }
    }

    private fun showEnvironment() {
        ViewVisibilityUtils.showEnvironmentBadge(tvEnvironment)

    }

    override fun onUrlClick(url: String) {
        // Same gate as onPhoneClick; the link then opens through whatever activity handles
        // ACTION_VIEW for the parsed URI.
        if (isPasswordDefault()) {
            analytics.trackEvent("macguard_locked_open_link")
        }
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onBackPressed() {
        // Only finishes the activity; showLoading and the failure dialog's OK button reach this
        // too.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that the presenter is set before anything in the base
        // class or below can reach it.
        injectDependencies()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        setupTextListeners()
        NavigationController.attachAttributes(AutomationId.bc_login_username_textfield, edtMac)
        NavigationController.attachAttributes(AutomationId.bc_login_password_textfield, edtPassword)
        // This assignment replaces any filters the field already had with the shared max-length
        // ones.
        edtPassword.filters = InputFilters.maxLengthFilters
        edtMac.setHorizontallyScrolling(false)
        edtMac.maxLines = MAX_LINES
        makeFieldMultiline()
        // Called after setupTextListeners, so the presenter can restore its state with the text
        // listeners already in place.
        loginPresenter.restoreInstanceState(savedInstanceState)
        setupClickListeners()
        showEnvironment()
    }

    override fun onPause() {
        super.onPause()
        edtMac.onPasteListener = null
        loginPresenter.onDetach()
    }

    public override fun onResume() {
        super.onResume()
        // Attaching here and detaching in onPause keeps presenter callbacks limited to the time
        // the screen is in the foreground.
        loginPresenter.onAttach(this)
        edtMac.onPasteListener = pasteListener
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        loginPresenter.restoreInstanceState(outState)
    }

    override fun showAuthError(message: String) {
        txtErrorMac.text = message
        txtErrorMac.visibility = View.VISIBLE
    }

    override fun startTimer() {
        edtPassword.requestFocus()
    }

    override fun stopTimer() {
        txtErrorMac.visibility = View.GONE
    }

    override fun getEnteredCode(): String {
        return edtMac.text.toString()
    }

    override fun enableSubmit() {
        // Text class plus password variation is the exact value that isCodeValid tests for. The
        // cursor is then moved back to the end of the text, because changing the type can move it.
        edtPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        edtPassword.setSelection(edtPassword.text.toString().length)
        makeFieldMultiline()
    }

    override fun showRetry() {
        // This sets the password variation without the text class, so isCodeValid returns false
        // afterwards.
        edtPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
        edtPassword.setSelection(edtPassword.text.toString().length)
        makeFieldMultiline()
    }

    override fun hideRetry() {
        txtShowPassword.setText(R.string.sign_in)
    }

    override fun isCodeValid(): Boolean {
        return edtPassword.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
    }

    override fun showPinCode(presetMac: String) {
        edtMac.setText(presetMac)
    }

    override fun showSuccess() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard unconditionally for the window that edtPassword belongs to.
        inputMethodManager.hideSoftInputFromWindow(edtPassword.windowToken, 0)
        edtPassword.clearFocus()
    }

    override fun showResendCode() {
        layoutShowPassword.visibility = View.GONE
    }

    override fun setBiometricEnabled(visible: Boolean) {
        if (visible) {
            // GONE also removes the view from layout, and isLocked only reacts while this view is
            // VISIBLE.
            txtForgotDetails.visibility = View.VISIBLE
        } else {
            txtForgotDetails.visibility = View.GONE
        }
    }

    override fun showLockout() {
        layoutShowPassword.visibility = View.VISIBLE
    }

    fun setImgCloseDescription(text: String) {
        imgClose.contentDescription = text
    }

    override fun showOptions(items: List<BaseItem<*, *>>) {
        val title = resources.getString(R.string.select_bank)
        val subtitle = resources.getString(R.string.you_are_international)
        val iconResource = R.drawable.ic_supported_countries

        // Dismissing the sheet without a choice goes to onLogoutClicked; a tapped row passes its
        // zero-based index to onTabSelected.
        val cancelListener = DialogInterface.OnCancelListener { di -> loginPresenter.onLogoutClicked() }

        val listener = object : DefaultItemClickListener() {
            override fun onIndexSelected(index: Int) {
                loginPresenter.onTabSelected(index = index)
            }
        }

        listDialog.showSheet(
            activity = this,
            title = title,
            subtitle = subtitle,
            imageId = iconResource,
            sheetModelList = items,
            cancelListener = cancelListener,
            itemClickListener = listener
        )
    }

    //region Sign in view renderer
    override fun setLoginEnabled(visible: Boolean) {
        txtNeedHelp.setVisible(visible)
    }

    override fun isBiometricAvailable(): Boolean {
        // True only while showNotice's text is on screen; clearErrors hides it again.
        return txtErrorPassword.visibility == View.VISIBLE
    }

    override fun isLocked(): Boolean {
        // When the view is showing, it blinks to draw the user's eye and the check reports true;
        // otherwise nothing animates.
        if (txtForgotDetails.visibility == View.VISIBLE) {
            val blink = AnimationUtils.loadAnimation(this, R.anim.blink)
            txtForgotDetails.startAnimation(blink)
            return true
        }
        return false
    }

    override fun hideKeyboard() {
        // Swaps the label on txtShowPassword; hideRetry sets the other label, sign_in, on the same
        // view.
        txtShowPassword.setText(R.string.cont)
    }

    override fun isRemembered(): Boolean {
        // Tracks the error from showAuthError, which stays visible until stopTimer hides it.
        return txtErrorMac.visibility == View.VISIBLE
    }

    override fun showLoading() {
        onBackPressed()
    }

    override fun disableInput() {
        // disableInput and navigateBack are a pair: one shows the spinner and locks both fields,
        // the other reverses each step.
        loginButton.showSpinner = true
        edtMac.isEnabled = false
        edtPassword.isEnabled = false
    }

    override fun clearErrors() {
        txtErrorPassword.visibility = View.GONE
    }

    override fun applyDefaultSystemBars() {
        applyStatusBarStyle()
    }

    override fun navigateBack() {
        loginButton.showSpinner = false
        edtMac.isEnabled = true
        edtPassword.isEnabled = true
    }

    override fun showKeyboard() {
        listDialog.dismissSheet()
    }

    override fun setAttempts(attemptLeft: Int) {
        // attemptLeft goes to the Int overload of setText, which looks it up as a string resource
        // id, so the value passed must be one.
        txtTitle.setText(attemptLeft)
    }

    override fun showFailure() {
        val title = getResourceString(R.string.go_to_email)

        val dialog: AlertDialog.Builder = ThemedDialogs.createThemedBuilder(this)
        dialog.setMessage(title)


        dialog.setPositiveButton(R.string.ok) { _, _ ->
            showLoading()
        }

        // Non-cancelable, so back and outside taps do nothing; only OK closes it, and that
        // finishes the activity through showLoading.
        dialog.setCancelable(false)

        //set up dialog
        val alertDialog = dialog.create()
        alertDialog.show()
    }

    override fun showNotice(message: String) {
        // The link color comes from the primary color inside the main app and from line_pressed
        // elsewhere.
        val color = ContextCompat.getColor(
            this,
            if (isMainApp(applicationContext)) {
                R.color.primary
            } else {
                R.color.line_pressed
            }
        )
        // Two phone spans, a web link and a mailto link labelled contact_us; taps on them come
        // back to onPhoneClick and onUrlClick through listener = this.
        val spans = arrayOf<LinkSpan>(
            PhoneNumberSpan(
                color = color,
                phoneNumber = getResourceString(R.string.help_phone_contact_number_display),
                listener = this
            ),
            PhoneNumberSpan(
                color = color,
                phoneNumber = getResourceString(R.string.abroad_phone_contact_number_1_display),
                listener = this
            ),
            UrlSpan(color, getResourceString(R.string.AO_WEB_URL), this),
            UrlSpan(color, getResourceString(R.string.mail_to_contactus, environment.contactEmail()), getResourceString(R.string.contact_us), this)
        )


        val highlighted = SpanHighlighter.highlightAll(message, *spans)
        txtErrorPassword.text = highlighted
        // Without LinkMovementMethod the spans would be drawn but taps on them would not reach
        // their listeners.
        txtErrorPassword.movementMethod = LinkMovementMethod.getInstance()
        txtErrorPassword.visibility = View.VISIBLE
        // Checked after the text is set, so this looks at the notice just shown.
        if (isPasswordDefault()) {
            analytics.trackEvent("macguard_locked")
        }
    }

    override fun setCodeVisible(visible: Boolean) {
        if (visible) {
            imgClose.visibility = View.VISIBLE
        } else {
            imgClose.visibility = View.GONE
        }
    }

    override fun showWarning(userTwoFaStatus: String) {
    }
    //endregion

}
