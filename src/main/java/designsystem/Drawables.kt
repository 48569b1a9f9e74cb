package designsystem

import au.com.valrevan.authenticator.R

/** Status icons of the registration steps' rows. */
object Drawables {
    val icSuccess = R.drawable.ic_step_success
    val icAction = R.drawable.ic_step_action
    val icFailed = R.drawable.ic_step_failed
}
