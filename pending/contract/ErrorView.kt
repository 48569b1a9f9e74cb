package contract

import app.dialog.DialogOption
import au.com.valrevan.mvp.MvpView
import au.com.valrevan.picker.model.SelectItem
import au.com.valrevan.repository.mfa.model.MfaRequestResult
import au.com.valrevan.repository.user.model.CountryPhoneExtension
import io.reactivex.r_2
import ur.a_2

/**
 * Phone-number entry contract. The error dialog methods are inherited from ErrorDialogState.
 */
interface ErrorView : MvpView, ErrorDialogState {
    /**
     * dialogOptions may be empty, since vararg accepts zero arguments.
     */
    fun showProgressDialog(message: String, vararg dialogOptions: DialogOption)
    fun hideProgressDialog()
    fun phoneNumberInput(): r_2<String>

    fun showCountryDetails(isoCode: String, displayName: String, iddCode: String)

    fun showSelectedCountry(country: CountryPhoneExtension?)

    fun setPhoneNumber(phoneNumber: String)
    fun showPhoneError(error: String)

    val requestResultObservable: a_2<MfaRequestResult>

    /**
     * selectedIndex is given together with the list it indexes into.
     */
    fun showPickerItems(selectedIndex: Int, countryItems: List<SelectItem>)
    fun selectPickerIndex(selectedIndex: Int)

    fun requestFocus()

    fun dismissPicker()

    fun displayInfo(message: String)
}
