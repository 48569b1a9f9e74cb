package app.mfa.payment

import com.valrevan.service.api.mfa.model.adviseronline.MfaAoSuperRolloverDto

internal class SuperRolloverMapper private constructor() : (Boolean) -> DenyResponse<MfaAoSuperRolloverDto> {

    companion object {
        val instance = SuperRolloverMapper()
    }

    /**
     * The authorisation result is ignored; every value maps to Complete.
     */
    override fun invoke(it: Boolean) = DenyResponse.Complete
}
