package app.ui.icons

import au.com.valrevan.authenticator.R

/** The drawables of the error screens (the full-screen error's illustration, the MAC ID+ errors' images), the MAC ID+ footer and learn-more icons, and an external link row's trailing icon. */
object ErrorMessages {
    val illustration: Int = R.drawable.error2_ic_128_app
    val errorRetry: Int = R.drawable.ic_macid_error
    val cameraPermissionWarning: Int = R.drawable.ic_macid_camera
    val defaultError: Int = R.drawable.ic_macid_error
    val footerIcon: Int = R.drawable.ic_macid_phone
    val learnMoreIcon: Int = R.drawable.ic_macid_link
    val defaultIcon: Int = R.drawable.ic_macid_link
}
