/*
 * Abstract Android fragment that shows a phone-number form with a region selector and passes user
 * input to an injected SelectionPresenter. Subclasses supply the dependency injection and the
 * recovery Intent. The presenter is attached and the text watcher added in onResume, and both are
 * undone in onPause, so typed text reaches phoneNumberSubject only while the fragment is resumed.
 * The presenter reads input through phoneNumberInput and updates the screen through the show, set
 * and select callbacks.
 */
package app.mfa.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import app.error.LoginErrorType
import app.mfa.R
import au.com.valrevan.repository.offers.model.OffersFlow as PhoneNumberView
import app.passphrase.SelectionPresenter
import app.view.BaseFragment2
import au.com.valrevan.repository.mfa.model.MfaRequestResult
import au.com.valrevan.repository.user.model.CountryPhoneExtension
import au.com.valrevan.utils.KeyboardUtils
import au.com.valrevan.widget.TextChangedForwarder
import contract.ErrorDialogState
import contract.ErrorView
import io.reactivex.Observable
import javax.inject.Inject
import io.reactivex.subjects.BehaviorSubject

abstract class PhoneNumberFragment : BaseFragment2(), PhoneNumberView, ErrorView {

    companion object

    @Inject
    lateinit var presenter: SelectionPresenter

    lateinit var edtPhoneNumber: EditText
    lateinit var txtRegion: TextView
    lateinit var imgRegionChevron: View
    lateinit var txtRegionExtension: TextView
    /**
     * BehaviorSubject replays the latest typed text to each new subscriber, so a presenter that
     * re-attaches in onResume gets the current value at once.
     */
    private val phoneNumberSubject = BehaviorSubject.create<String>()
    private val phoneNumberWatcher = TextChangedForwarder(phoneNumberSubject)
    /**
     * Seeded with Pending, so every subscriber to requestResultObservable receives Pending
     * straight away until another result is pushed.
     */
    private val mfaResultSubject: BehaviorSubject<MfaRequestResult> =
        BehaviorSubject.createDefault(MfaRequestResult.Pending)

    override fun dismissErrorDialog() {
    }

    override fun phoneNumberInput(): Observable<String> = phoneNumberSubject
    override fun dismissPicker() {
        // Hides the soft keyboard attached to the phone field. requireActivity throws if the
        // fragment is not attached to an activity.
        KeyboardUtils.hideSoftKeyboard(requireActivity(), edtPhoneNumber)
    }

    override fun showPhoneError(message: String) {
        Toast.makeText(
            activity,
            message,
            Toast.LENGTH_LONG
        ).show()
    }

    override val requestResultObservable: BehaviorSubject<MfaRequestResult>
        get() = mfaResultSubject

    override fun onContextAttached(context: Context) {
        // Injection runs before the superclass callback, so presenter is set before any later
        // lifecycle step uses it.
        injectDependencies(context)
        super.onContextAttached(context)
    }

    override fun selectPickerIndex(index: Int) {

        // Moves the cursor in the phone field. The index must lie within the current text length,
        // or EditText throws.
        edtPhoneNumber.setSelection(index)
    }

    override fun showRequest(recoverError: LoginErrorType) {
        // Starts the recovery Intent built by the subclass with a scene transition, then finishes
        // the host activity after a delay rather than at once.
        val recoveryIntent = createRecoveryIntent(recoverError)
        val activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
            requireActivity()
        )

        ContextCompat.startActivity(
            requireActivity(),
            recoveryIntent,
            activityOptionsCompat.toBundle()
        )
        baseActivity.finishDelayed(2000)
    }

    override fun onClickNext() {
        presenter.onSubmit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val binding =
            inflater.inflate(R.layout.fragment_phone_number, group, false)
        edtPhoneNumber =
            binding.findViewById(R.id.edt_phone_number)
        txtRegion =
            binding.findViewById(R.id.txt_region)
        txtRegionExtension =
            binding.findViewById(R.id.txt_region_extension)
        imgRegionChevron =
            binding.findViewById(R.id.img_region_chevron)

        // The region row and the dial-code text share one listener, so tapping either one calls
        // presenter.onSave.
        val onClickListener = View.OnClickListener { presenter.onSave() }
        binding.findViewById<View>(R.id.layout_region)
            .setOnClickListener(onClickListener)

        txtRegionExtension.setOnClickListener(onClickListener)

        return binding
    }

    override fun onPause() {
        // Detaches the presenter and removes the watcher, so edits made while paused are not
        // forwarded.
        super<BaseFragment2>.onPause()
        presenter.onDetach()
        edtPhoneNumber.removeTextChangedListener(phoneNumberWatcher)
    }

    override fun onResume() {
        super<BaseFragment2>.onResume()
        presenter.onAttach(this)
        // The watcher is added here and removed in onPause, so it is never registered twice across
        // resume cycles.
        edtPhoneNumber.addTextChangedListener(phoneNumberWatcher)
    }

    abstract fun injectDependencies(context: Context)

    abstract fun createRecoveryIntent(recoverError: LoginErrorType): Intent

    override fun showRecoverError(data: ErrorDialogState.RecoverErrorDialogData) {
        showMessageWithTitle(data.title, data.message)
    }

    override fun setPhoneNumber(phoneNumber: String) {
        edtPhoneNumber.setText(phoneNumber)
    }

    override fun showSelectedCountry(countryPhoneExtension: CountryPhoneExtension?) {
        // A null extension clears both region texts.
        txtRegion.text = countryPhoneExtension?.code
        txtRegionExtension.text = countryPhoneExtension?.dialCode
    }

    override fun requestFocus() {
        edtPhoneNumber.requestFocus()
    }

    override fun displayInfo(message: String) {
        // Uses the same dialog helper as showRecoverError, with no title.
        showMessageWithTitle(null, message)
    }
}
