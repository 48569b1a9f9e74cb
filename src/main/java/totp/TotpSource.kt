package totp

import au.com.valrevan.repository.mfa.OtpSourceException

/** Gives the rolling code of a seed for the current time step. */
interface TotpSource {

    @Throws(OtpSourceException::class)
    fun getNextCode(seed: String): String
}
