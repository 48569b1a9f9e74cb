/*
 * Returns fixed string resources for a variable rate review request; the MfaVrrSubmit is never
 * read, so null gives the same text.
 */
package app.mfa.text

import android.content.Context
import app.res2.R
import au.com.valrevan.repository.mfa.model.MfaVrrSubmit

/** The texts of a variable rate review request. */
class VrrSubmitTexts(override val context: Context) : MfaMessages<MfaVrrSubmit> {

    override fun getTitle(dto: MfaVrrSubmit?): CharSequence = resources.getString(R.string.mfa_title_vrr_submit)

    override fun getDeclineText(dto: MfaVrrSubmit?): CharSequence = resources.getString(R.string.mfa_decline_header_vrr_submit)

    /**
     * Neither argument is read.
     */
    override fun getApprovedMessage(dto: MfaVrrSubmit?, secondary: MfaVrrSubmit?): CharSequence =
        resources.getString(R.string.mfa_success_vrr_submit)
}
