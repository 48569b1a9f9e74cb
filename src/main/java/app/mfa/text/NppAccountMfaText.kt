package app.mfa.text

import android.content.Context
import app.res2.R
import com.valrevan.service.api.npp.model.NppAccountDto

/** The texts of an NPP (PayID) account challenge: fixed strings; the account details are not read. */
class NppAccountMfaText(override val context: Context) : MfaMessages<NppAccountDto> {
    override fun getTitle(dto: NppAccountDto?): String = resources.getString(R.string.mfa_title_npp_account)
    override fun getDeclineText(dto: NppAccountDto?): String = resources.getString(R.string.mfa_decline_header_npp_account)
    override fun getApprovedMessage(dto: NppAccountDto?, secondary: NppAccountDto?): String = resources.getString(R.string.mfa_success_npp_account)
}
