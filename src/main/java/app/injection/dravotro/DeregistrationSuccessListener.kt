package app.injection.dravotro

import au.com.valrevan.authenticator.dravotro.view.AuthenticatorDravoTroDeregistrationSuccessActivity

/** The injector that DaggerDravoTroComponent builds for the 3FA deregistration success screen. */
interface DeregistrationSuccessListener {
    fun inject(activity: AuthenticatorDravoTroDeregistrationSuccessActivity)
}
