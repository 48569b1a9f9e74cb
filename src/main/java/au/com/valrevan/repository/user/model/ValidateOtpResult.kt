package au.com.valrevan.repository.user.model

/**
 * Outcome of an OTP check: a token plus the name of the next setup stage.
 */
data class ValidateOtpResult(val token: String, val nextStage: String) {

    companion object {
        private const val NEXT_STAGE_PASSPHRASE = "setPassphrase"
        private const val NEXT_STAGE_PASSWORD = "setPassword"
    }

    /**
     * Matching ignores case, so "SETPASSPHRASE" counts. Any other stage makes both checks false.
     */
    fun isNextStepPassphrase() = nextStage.equals(NEXT_STAGE_PASSPHRASE, true)

    fun isNextStepPassword() = nextStage.equals(NEXT_STAGE_PASSWORD, true)

}
