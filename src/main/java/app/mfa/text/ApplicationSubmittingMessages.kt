/*
 * Builds the title for an application submitting request from a heading resource with the account
 * label resource formatted into it; all other texts are inherited from MfaApplicationTextProvider.
 */
package app.mfa.text

import android.content.Context
import com.valrevan.service.api.mfa.model.payment.MfaApplicationSubmittingActivityDetailsWrapperDto
import ui.R

class ApplicationSubmittingMessages(context: Context) :
    MfaApplicationTextProvider(context) {

    override val context: Context = context

    override val accountNameResId = R.string.rsa_confirm_label_title

    override fun getTitle(dto: MfaApplicationSubmittingActivityDetailsWrapperDto?): CharSequence {
        return resources.getString(
            R.string.rsa_confirmation_heading,
            resources.getString(accountNameResId)
        )
    }
}
