package app.mfa.text

import android.content.Context
import app.res2.R
import com.valrevan.service.api.mfa.model.payment.MfaApplicationSubmittingActivityDetailsWrapperDto

/** The texts of a new-to-bank account application: one fixed title, the application defaults else. */
class FixedTitleMfaText(context: Context) : MfaApplicationTextProvider(context) {

    override val accountNameResId = R.string.mfa_account_name_ntb

    override fun getTitle(data: MfaApplicationSubmittingActivityDetailsWrapperDto?): CharSequence =
        resources.getString(R.string.mfa_title_ntb_account_opening)
}
