/*
 * Contract for phone number entry with a country picker. It has an input stream for the number,
 * calls to show country details and the selected country, picker display and selection by index,
 * phone errors and info text. It also has a progress dialog and the inherited error dialog calls.
 */
package contract

import io.reactivex.disposables.Disposable
import au.com.valrevan.mvp.MvpView
import au.com.valrevan.picker.model.SelectItem
import au.com.valrevan.repository.mfa.model.MfaRequestResult
import au.com.valrevan.repository.user.model.CountryPhoneExtension
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

interface ErrorView : MvpView, ErrorDialogState {
    /**
     * The message may be null, and any number of Disposable values can be passed with it.
     */
    fun showProgressDialog(message: String?, vararg onDismiss: Disposable)
    fun hideProgressDialog()
    fun phoneNumberInput(): Observable<String>

    fun showCountryDetails(isoCode: String, displayName: String, iddCode: String?)

    fun showSelectedCountry(country: CountryPhoneExtension?)

    fun setPhoneNumber(phoneNumber: String)
    fun showPhoneError(error: String)

    /**
     * As an RxJava BehaviorSubject it hands its latest result to each new subscriber.
     */
    val requestResultObservable: BehaviorSubject<MfaRequestResult>

    fun showPickerItems(selectedIndex: Int, countryItems: List<SelectItem>)
    fun selectPickerIndex(selectedIndex: Int)

    fun requestFocus()

    fun dismissPicker()

    fun displayInfo(message: String)
}
