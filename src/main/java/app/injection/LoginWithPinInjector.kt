/*
 * Declares a single inject method for LoginWithPinActivity.
 */
package app.injection

import au.com.valrevan.authenticator.login.view.activity.LoginWithPinActivity

interface LoginWithPinInjector {

    fun inject(activity: LoginWithPinActivity)
}
