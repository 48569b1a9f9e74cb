/*
 * Either a valid user or an invalid one carrying a message.
 */
package au.com.valrevan.authenticator.qrcode.model

sealed class UserStatus {
    object Valid : UserStatus()
    class Invalid(val message: String) : UserStatus()
}
