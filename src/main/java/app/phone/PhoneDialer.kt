package app.phone

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the phone's dialer. */
object PhoneDialer {

    /** Opens the dialer with [phoneNumber] filled in; the user places the call. */
    fun dial(context: Context, phoneNumber: String) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)))
    }
}
