package errors

import au.com.valrevan.authenticator.R

/** Images and icons of the MAC ID+ error screens and the learn-more sheet, as drawable ids. */
object ErrorMessages {
    @JvmField val illustration = R.drawable.ic_macid_error
    @JvmField val errorRetry = R.drawable.ic_macid_error
    @JvmField val cameraPermissionWarning = R.drawable.ic_macid_camera
    @JvmField val defaultError = R.drawable.ic_macid_error
    @JvmField val footerIcon = R.drawable.ic_macid_phone
    @JvmField val learnMoreIcon = R.drawable.ic_macid_link
}
