/*
 * Shows an error as a dialog with a title and a message, plus try-again and close buttons.
 * newInstance stores the strings and a cancellable flag in the arguments bundle, and onViewCreated
 * reads them back into the views. The host supplies the button callbacks through setListeners.
 * They are kept in plain fields, not in the bundle, so a recreated instance has none, and its
 * buttons then only dismiss it.
 */
package au.com.valrevan.authenticator.qrcode.activity

import android.app.Dialog
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import app.res.AttrIds
import app.widget.BaseFragment2
import au.com.valrevan.authenticator.login.databinding.FragmentQrCodeDialogBinding
import au.com.valrevan.utils.getThemeColor
import au.com.valrevan.utils.viewBindingLifeCycleAwareProperty

/**
 * A fragment that is displayed as a dialog to the user with an error title and message
 */
class ErrorDialogFragment : BaseFragment2() {

    companion object {
        /**
         * These keys must match the ones read in setUpErrorText and onViewCreated.
         */
        fun newInstance(title: String, message: String, cancellable: Boolean): ErrorDialogFragment {
            return ErrorDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("message", message)
                    putBoolean("cancellable", cancellable)
                }
            }
        }
    }

    private var binding: FragmentQrCodeDialogBinding by viewBindingLifeCycleAwareProperty()
    private var tryAgainListener: (() -> Unit)? = null
    private var closeListener: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener(::onTryAgainClicked)
        binding.closeButton.setOnClickListener(::onCloseClicked)
        binding.closeButton.setColorFilter(
            requireContext().getThemeColor(AttrIds.iconColor),
            PorterDuff.Mode.SRC_IN,
        )
        setUpErrorText()
        // With no arguments bundle the dialog stays cancelable. Otherwise the stored flag decides
        // whether back presses and taps outside can dismiss it.
        isCancelable = arguments?.getBoolean("cancellable") ?: true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Drops the window title area, so only the inflated layout is shown.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQrCodeDialogBinding.inflate(inflater)
        return binding.root
    }

    private fun setUpErrorText() {
        val title = arguments?.getString("title") ?: ""
        val message = arguments?.getString("message") ?: ""
        // The title fills subtitleText and the message fills titleText. Each view is hidden when
        // its string is empty or missing. For example, newInstance("", "Failed", true) shows only
        // titleText.
        binding.subtitleText.apply {
            text = title
            isVisible = title.isNotEmpty()
        }
        binding.titleText.apply {
            text = message
            isVisible = message.isNotEmpty()
        }
    }

    fun setListeners(tryAgainListener: () -> Unit, closeListener: () -> Unit) {
        this.tryAgainListener = tryAgainListener
        this.closeListener = closeListener
    }

    private fun onTryAgainClicked(view: View) {
        // Dismisses first, then calls the listener if one was set. A null listener means the
        // button only closes the dialog.
        dismiss()
        tryAgainListener?.invoke()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
        closeListener?.invoke()
    }
}
