/*
 * Holds a user's two-factor status as a single string.
 */
package au.com.valrevan.authenticator.qrcode.model

data class UserPrefetchData(val twoFaStatus: String)
