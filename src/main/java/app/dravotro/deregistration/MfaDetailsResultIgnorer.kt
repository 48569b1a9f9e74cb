/*
 * No-op success callback for details loads.
 */
package app.dravotro.deregistration

import com.valrevan.service.api.mfa.MfaDetailsResult

internal class MfaDetailsResultIgnorer : (MfaDetailsResult<*>) -> Unit {
    // The result itself is not used.
    override fun invoke(result: MfaDetailsResult<*>) {}

    companion object {
        /**
         * One shared instance serves every load.
         */
        val INSTANCE: MfaDetailsResultIgnorer = MfaDetailsResultIgnorer()
    }
}
