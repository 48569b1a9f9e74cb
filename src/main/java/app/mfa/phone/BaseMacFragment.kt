/*
 * A base screen for entering one code in a single text field, which subclasses finish by supplying
 * dependency injection. The base class inflates the screen's layout and fills in its message.
 * Presenter calls come back into the view methods here, which set, select or read that field or
 * show a titled message. The presenter is attached with this fragment in onResume and detached in
 * onPause, so it can reach the views only while the screen is resumed. Pressing next hands control
 * to the presenter's submit.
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
import app.passphrase.RecoveryPresenter
import app.payment2.InputFilters
import app.view.BaseFragment2
import au.com.valrevan.utils.KeyboardUtils
import contract.MacView
import au.com.valrevan.repository.offers.model.OffersFlow as PhoneNumberView
import javax.inject.Inject

abstract class BaseMacFragment : BaseFragment2(), PhoneNumberView, MacView {

    @Inject
    lateinit var presenter: RecoveryPresenter
    lateinit var edtMac: EditText
    lateinit var txtMessage: TextView

    override fun showMacHint(mac: String) = edtMac.setText(mac)

    /**
     * Only hides the soft keyboard for edtMac; the field's text is left as it is.
     */
    override fun clearMac() = KeyboardUtils.hideSoftKeyboard(requireActivity(), edtMac)

    override fun onContextAttached(context: Context) {
        // Injection runs before the superclass handling so that presenter is set before any later
        // lifecycle step can use it.
        injectDependencies(context)
        super.onContextAttached(context)
    }

    override fun showMacWarning(message: String) = showMessageWithTitle(null, message)

    override fun getMac(): String = edtMac.text.toString()

    /**
     * The value is used as a cursor index, so it must lie between 0 and the current text length,
     * or EditText.setSelection throws IndexOutOfBoundsException.
     */
    override fun setMacLength(i: Int) = edtMac.setSelection(i)

    override fun onClickNext() = presenter.submit()

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_mac, parent, false)
        edtMac = v.findViewById(R.id.edt_mac)
        txtMessage = v.findViewById(R.id.txt_mac_message)
        // The shown text is the format string with the argument string put into its placeholder.
        txtMessage.setText(
            v.resources.getString(
                R.string.mac_message_format,
                v.resources.getString(R.string.mac_message_argument)
            )
        )
        edtMac = v.findViewById(R.id.edt_mac)
        txtMessage = v.findViewById(R.id.txt_mac_message)
        // Assigning the array replaces any input filters the layout declared with those from
        // InputFilters.fiftySixCharFilters.
        edtMac.filters = InputFilters.fiftySixCharFilters
        return v
    }

    override fun onPause() {
        super.onPause()
        presenter.onDetach()
    }

    override fun onResume() {
        super.onResume()
        presenter.onAttach(this)
    }

    override fun requestFocus() {
        edtMac.requestFocus()
    }

    abstract fun injectDependencies(context: Context)
}
