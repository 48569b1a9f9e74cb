/*
 * Callback contract for receiving a code delivered as a string.
 */
package mfa.callback

interface CodeCallback {

    fun onCodeReceived(code: String)
}
