package app.phone

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.authenticator.getUserComponent

/** Opens the phone's dialer with a number filled in; the user places the call. */
object PhoneDialer {

    fun dial(context: Context, phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The bank's support number, as the login's graph gives it. */
    fun getPhoneNumber(context: Context): String = getUserComponent(context).getViewFactory().getPhoneNumber()

    /** Opens the link in the app that views it. */
    fun openLink(context: Context, link: String) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
}
