/*
 * Returns fixed payee texts that ignore both DTO arguments. The class implements MfaMessages
 * directly and fills that interface's context property from the constructor argument.
 */
package app.mfa.text

import android.content.Context
import app.res2.R
import com.valrevan.service.api.payee.model.BbPayeeDto

internal class BbPayeeTexts(context: Context) : MfaMessages<BbPayeeDto> {
    override val context = context

    override fun getApprovedMessage(
        item: BbPayeeDto?,
        resourceProvider: BbPayeeDto?,
    ): String {
        return resources.getString(R.string.mfa_payee_confirmation_headline)
    }

    override fun getTitle(resourceProvider: BbPayeeDto?): String {
        return resources.getString(R.string.mfa_payee_activity_title)
    }

    override fun getDeclineText(resourceProvider: BbPayeeDto?): String {
        return resources.getString(R.string.mfa_payee_confirmation_header)
    }
}
