/*
 * Collects a date of birth in three text fields (day, month, year) and connects them to an
 * injected SupportPresenter. A TextChangedForwarder copies each field's text into its own
 * BehaviorSubject, and the presenter reads those streams through codeChanges, emailChanges and
 * resendChanges. When any field loses focus, false goes into the stream returned by
 * validityChanges. Watchers, focus listeners and the presenter attachment are added in onResume
 * and removed in onPause, so the streams only get text while the fragment is resumed. Subclasses
 * supply dependency injection, which runs before the superclass's context handling.
 */
package app.mfa.phone

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.R
import app.passphrase.SupportPresenter
import app.payment2.InputFilters
import app.view.BaseFragment2
import au.com.valrevan.utils.KeyboardUtils
import au.com.valrevan.widget.TextChangedForwarder
import contract.CodeEntryView as DateOfBirthContract
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import au.com.valrevan.repository.offers.model.OffersFlow as PhoneNumberView

abstract class DateOfBirthFragment : BaseFragment2(), PhoneNumberView, DateOfBirthContract {

    @Inject
    lateinit var presenter: SupportPresenter

    /**
     * Starts as an empty string, so a new subscriber gets "" at once, before any typing.
     */
    private val daySubject = BehaviorSubject.createDefault("")
    /**
     * Feeds daySubject, but only while it is registered on edtDay, which is between onResume and
     * onPause.
     */
    private val dayWatcher = TextChangedForwarder(daySubject)

    private val monthSubject = BehaviorSubject.createDefault("")
    private val monthWatcher = TextChangedForwarder(monthSubject)

    private val yearSubject = BehaviorSubject.createDefault("")
    private val yearWatcher = TextChangedForwarder(yearSubject)

    lateinit var edtDay: EditText
    lateinit var edtMonth: EditText
    lateinit var edtYear: EditText

    lateinit var txtMessage: TextView

    /**
     * One listener instance is shared by all three fields, so onPause can detach it from each
     * field by setting null.
     */
    private val focusListener: View.OnFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        onFocusChanged(v, hasFocus)
    }

    /**
     * Created without a default value, so subscribers get nothing until the first focus loss;
     * after that they get the latest value, which onFocusChanged only ever sets to false.
     */
    private val focusSubject = BehaviorSubject.create<Boolean>()

    override fun onContextAttached(context: Context) {
        // Injection runs before the superclass call, so presenter is already set when that call
        // runs.
        injectDependencies(context)
        super.onContextAttached(context)
    }

    /**
     * Injects the required dependencies
     */
    abstract fun injectDependencies(context: Context)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_day_of_birth, container, false)
        edtDay = v.findViewById(R.id.edt_dob_day)
        edtMonth = v.findViewById(R.id.edt_dob_month)
        edtYear = v.findViewById(R.id.edt_dob_year)
        txtMessage = v.findViewById(R.id.txt_message)
        txtMessage.text = v.resources.getString(
                R.string.details_hint,
                v.resources.getString(R.string.app_name))

        edtDay.filters = InputFilters.shortCodeFilters
        edtMonth.filters = InputFilters.pinFilters
        edtYear.filters = InputFilters.fourCharFilters
        // Only the year field reacts to keyboard actions; the year and month key listeners handle
        // backspace in an empty field.
        edtYear.setOnEditorActionListener { v, actionId, event -> onYearEditorAction(v, actionId, event) }
        edtYear.setOnKeyListener() { v, keyCode, event -> onYearKey(v, keyCode, event) }
        edtMonth.setOnKeyListener() { v, keyCode, event -> onMonthKey(v, keyCode, event) }
        return v
    }

    private fun onYearEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        // The four submit-style actions (Go, Search, Send, Done) call presenter.onSecondaryAction
        // and consume the event; any other action returns false, so the default handling still
        // runs.
        when (actionId) {
            EditorInfo.IME_ACTION_GO,
            EditorInfo.IME_ACTION_SEARCH,
            EditorInfo.IME_ACTION_SEND,
            EditorInfo.IME_ACTION_DONE -> {
                presenter.onSecondaryAction()
                handled = true
            }
            else -> {
            }
        }
        return handled
    }

    private fun onYearKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only key-down is checked, so one backspace press calls the presenter once rather than
        // again on key-up.
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                if (edtYear.text.isEmpty()) {
                    // Backspace in the empty year field
                    presenter.onShowOptions()
                }
            }
        }

        // Returning false leaves the key to the EditText, so backspace in a non-empty field still
        // deletes a character.
        return false
    }

    private fun onMonthKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                // Same backspace rule as the year field, but an empty month field calls
                // onPrimaryAction instead.
                if (edtMonth.text.isEmpty()) {
                    // Backspace in the empty month field
                    presenter.onPrimaryAction()
                }
            }
        }
        return false
    }

    private fun onFocusChanged(v: View?, hasFocus: Boolean) {
        // Focus gains are ignored; only losses are emitted.
        if (!hasFocus) {
            focusSubject.onNext(hasFocus)
        }
    }

    override fun onResume() {
        super.onResume()

        // Listeners are attached before presenter.onAttach, so text typed after attachment reaches
        // the subjects.
        edtDay.addTextChangedListener(dayWatcher)
        edtDay.onFocusChangeListener = focusListener
        edtMonth.addTextChangedListener(monthWatcher)
        edtMonth.onFocusChangeListener = focusListener
        edtYear.addTextChangedListener(yearWatcher)
        edtYear.onFocusChangeListener = focusListener
        presenter.onAttach(this)
    }

    override fun onPause() {
        super.onPause()

        edtDay.removeTextChangedListener(dayWatcher)
        edtDay.onFocusChangeListener = null
        edtMonth.removeTextChangedListener(monthWatcher)
        edtMonth.onFocusChangeListener = null
        edtYear.removeTextChangedListener(yearWatcher)
        edtYear.onFocusChangeListener = null

        presenter.onDetach()
    }

    /**
     * Because this is a BehaviorSubject, a new subscriber at once gets the current day text.
     */
    override fun codeChanges(): Observable<String> {
        return daySubject
    }

    override fun validityChanges(): Observable<Boolean> {
        return focusSubject;
    }

    override fun showCodeError(message: String) {
        showMessageWithTitle(null, message)
    }

    override fun hideError() {
        edtMonth.requestFocus()

    }

    override fun onClickNext() {
        presenter.onSecondaryAction()
    }

    override fun setCodeLength(length: Int) {
        // Moves the day field's cursor; length must lie between 0 and the current day text length,
        // or EditText throws.
        edtDay.setSelection(length)
    }

    override fun setMaxAttempts(attempts: Int) {
        edtYear.setSelection(attempts)
    }

    override fun getCodeLength(): Int {
        // Returns the day field's cursor position, not a stored value.
        return edtDay.selectionStart;
    }

    override fun isCodeComplete(): Boolean {
        return edtMonth.isFocused;
    }

    override fun emailChanges(): Observable<String> {
        return monthSubject
    }

    override fun resendChanges(): Observable<String> {
        return yearSubject
    }

    override fun showResend() {
        edtDay.requestFocus();
    }

    override fun isResendEnabled(): Boolean {
        return edtDay.isFocused;
    }

    override fun getAttemptsLeft(): Int {
        return edtMonth.selectionStart;
    }

    /**
     * While the watchers are attached, each setText also pushes the new text into the matching
     * subject.
     */
    override fun showDetails(day: String, month: String, year: String) {
        edtDay.setText(day)
        edtMonth.setText(month)
        edtYear.setText(year)
    }

    override fun resetInput() {
        // Shows the keyboard on the day field; no text is cleared.
        KeyboardUtils.showKeyboard(requireActivity(), edtDay)
    }

    override fun showSuccessPage() {
        edtYear.requestFocus()
    }

    override fun setRemaining(remaining: Int) {
        edtMonth.setSelection(remaining)
    }
}
