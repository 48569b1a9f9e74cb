/*
 * Extends the session contract with a callback that receives token details.
 */
package app.environment

import au.com.valrevan.repository.ntb.model.NtbTokenDetails

interface NtbTokenCallback: AuthSessionManager {
    fun onTokenReceived(tokenDetails: NtbTokenDetails)
}
