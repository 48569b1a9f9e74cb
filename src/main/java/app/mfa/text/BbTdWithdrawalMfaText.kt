package app.mfa.text

import android.content.Context
import app.res2.R
import com.valrevan.service.api.mfa.model.payment.MfaBbTdPartialWithdrawalDto

/** The texts of a business term deposit's partial withdrawal: the business defaults, with this activity's own title and result. */
class BbTdWithdrawalMfaText(context: Context) : BaseMfaMessageProvider<MfaBbTdPartialWithdrawalDto>(context) {

    override fun getTitle(dto: MfaBbTdPartialWithdrawalDto?): CharSequence = resources.getString(R.string.mfa_title_bb_td_withdrawal)

    override fun getApprovedMessage(dto: MfaBbTdPartialWithdrawalDto?, secondary: MfaBbTdPartialWithdrawalDto?): CharSequence =
        resources.getString(R.string.mfa_success_bb_td_withdrawal)
}
