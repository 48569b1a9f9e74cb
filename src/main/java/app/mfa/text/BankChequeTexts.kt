package app.mfa.text

import android.content.Context
import app.res2.R
import com.valrevan.service.api.mfa.model.payment.MfaBbBankChequeDto

/** The texts of a business bank cheque: the business defaults, with this activity's own title and result. */
class BankChequeTexts(context: Context) : BaseMfaMessageProvider<MfaBbBankChequeDto>(context) {

    override fun getTitle(dto: MfaBbBankChequeDto?): CharSequence = resources.getString(R.string.mfa_title_bb_bank_cheque)

    override fun getApprovedMessage(dto: MfaBbBankChequeDto?, secondary: MfaBbBankChequeDto?): CharSequence =
        resources.getString(R.string.mfa_success_bb_bank_cheque)
}
