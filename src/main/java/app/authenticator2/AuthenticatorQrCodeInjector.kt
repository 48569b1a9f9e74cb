package app.authenticator2

import au.com.valrevan.authenticator.qrcode.activity.AuthenticatorQrCodeOptionsActivity
import au.com.valrevan.authenticator.qrcode.activity.AuthenticatorScanQrCodeActivity

/**
 * Injector for the authenticator QR code activities.
 */
internal interface AuthenticatorQrCodeInjector {

    /**
     * Inject the Scan QR Code Activity.
     */
    fun injectScanQrCodeActivity(activity: AuthenticatorScanQrCodeActivity)

    /**
     * Inject the QR Code Options Activity.
     */
    fun injectQrCodeOptionsActivity(activity: AuthenticatorQrCodeOptionsActivity)
}
