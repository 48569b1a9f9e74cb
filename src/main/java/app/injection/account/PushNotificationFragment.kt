/*
 * Shows a screen with open and cancel buttons, tags each button with an automation id and sends
 * clicks to the host activity as a PushNotificationViaAuthenticatorListener. If the host does not
 * implement that interface, attaching throws ClassCastException. The listener reference is cleared
 * on detach. On each resume, the fragment reports its screen route to NavigationController.
 */
package app.injection.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AutomationId
import analytics.NavigationController
import analytics.ScreenRoute
import app.res2.R
import tracing.ClickTracer
import app.view.BaseFragment2

class PushNotificationFragment : BaseFragment2() {

    /**
     * Set when the context attaches and cleared on detach; clicks after detach do nothing.
     */
    private var listener: PushNotificationViaAuthenticatorListener? = null

    override fun onContextAttached(context: Context) {
        super.onContextAttached(context)
        try {
            listener = activity as PushNotificationViaAuthenticatorListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "Make sure your parent fragment/activity implements${PushNotificationViaAuthenticatorListener::class.java.simpleName}"
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_push_notification, container, false)

        view.findViewById<View>(R.id.open_button).let {
            // Automation ids are attached before the click handlers, one for each button.
            NavigationController.attachAttributes(AutomationId.bc_mfa_goto_auth_open_button, it)
            it.setOnClickListener(::onOpenClick)
        }

        view.findViewById<View>(R.id.cancel_button).let {
            NavigationController.attachAttributes(AutomationId.bc_mfa_goto_auth_cancel_button, it)
            it.setOnClickListener(::onCancelClick)
        }

        return view
    }

    private fun onOpenClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            // The tracer's enter and exit calls bracket the forwarded call, and the exit runs even
            // if it throws.
            listener?.openAuthenticator()
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun onCancelClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            listener?.cancelAuthenticator()
        } finally {
            ClickTracer.onClickExit()
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from another screen.
        NavigationController.checkScreen(ScreenRoute.m_goto_authenticator)
    }
}
