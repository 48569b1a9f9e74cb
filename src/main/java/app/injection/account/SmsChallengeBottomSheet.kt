/*
 * Bottom sheet that asks the user to confirm an SMS challenge and reports the choice to the host
 * context through BottomSheetListener: the confirm button calls onConfirm, while the dismiss
 * button and cancelling the sheet both call onDismiss.
 */
package app.injection.account

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res.R as AppR
import au.com.valrevan.mfa.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SmsChallengeBottomSheet : BottomSheetDialogFragment() {

    private var listener: BottomSheetListener? = null

    interface BottomSheetListener {
        fun onDismiss()
        fun onConfirm()
    }

    override fun getTheme(): Int {
        return AppR.style.BottomSheetDialogTheme
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = try {
            // as? yields null for a context that does not implement the listener, and then every
            // callback here does nothing.
            context as? BottomSheetListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement ${BottomSheetListener::class.java.simpleName}")
        }
    }

    /**
     * A back press or a tap outside the sheet counts as a dismissal, the same as the dismiss
     * button.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener?.onDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sms_challenge_sheet, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.confirm_button).setOnClickListener { notifyConfirm() }
        view.findViewById<View>(R.id.dismiss_button).setOnClickListener { notifyDismiss() }
        // The message string takes a string from the app module as its argument.
        view.findViewById<TextView>(R.id.message_text).text = getString(
            R.string.sms_challenge_message,
            getString(AppR.string.sms_challenge_message_arg))
    }

    private fun notifyConfirm() {
        listener?.onConfirm()
    }

    private fun notifyDismiss() {
        listener?.onDismiss()
    }
}
