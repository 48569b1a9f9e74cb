package app.mfa.payment

internal class BooleanToEmptyMapper private constructor() : (Boolean) -> DenyResponse<String> {

    companion object {
        val instance = BooleanToEmptyMapper()
    }

    /**
     * The authorisation result is ignored; every value maps to Complete.
     */
    override fun invoke(it: Boolean) = DenyResponse.Complete
}
