/*
 * Shows one last-name field that is bound to an injected NamePresenterBase. The presenter reads
 * the field with getName, fills it with setNameHint, moves its cursor with showNameLength, and
 * submits when onClickNext is called. The presenter is attached in onResume and detached in
 * onPause. Subclasses supply dependency injection, which runs before the superclass context
 * handling.
 */
package app.mfa.phone

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.R
import app.passphrase.NamePresenterBase
import app.payment2.InputFilters
import app.view.BaseFragment2
import au.com.valrevan.utils.KeyboardUtils
import contract.NameView as NameContract
import javax.inject.Inject
import au.com.valrevan.repository.offers.model.OffersFlow as PhoneNumberView

abstract class LastNameFragment : BaseFragment2(), PhoneNumberView, NameContract {

    @Inject
    lateinit var presenter: NamePresenterBase

    lateinit var edt: EditText

    lateinit var txtMessage: TextView

    override fun onContextAttached(context: Context) {
        injectDependencies(context)
        super.onContextAttached(context)
    }

    abstract fun injectDependencies(context: Context)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_last_name, container, false)
        edt = v.findViewById(R.id.edt_last_name)
        // The message view has its own id in this layout, but it is filled with the same
        // details_hint text, formatted with the app name.
        txtMessage = v.findViewById(R.id.txt_details_mac_message)
        txtMessage.text = v.resources.getString(
                R.string.details_hint,
                v.resources.getString(R.string.app_name))
        edt.filters = InputFilters.hundredCharFilters
        return v
    }

    override fun onResume() {
        super.onResume()
        presenter.onAttach(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.onDetach()
    }

    override fun onClickNext() {
        presenter.submit()
    }

    override fun showNameError(message: String) {
        showMessageWithTitle(null, message)
    }

    override fun getName(): String {
        return edt.text.toString()
    }

    override fun setNameHint(name: String) {
        edt.setText(name)
    }

    override fun showNameLength(length: Int) {
        // Used as a cursor index, so length must not exceed the current text length.
        edt.setSelection(length)
    }

    override fun clearName() {
        // Shows the keyboard on the field; the existing text stays in place.
        KeyboardUtils.showKeyboard(requireActivity(), edt)
    }

    override fun requestFocus() {
        edt.requestFocus()
    }


}
