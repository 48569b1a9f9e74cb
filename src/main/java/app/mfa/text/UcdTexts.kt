/*
 * Returns fixed string resources for a contact-details update; the UcdDto is never read, so null
 * changes nothing.
 */
package app.mfa.text

import android.content.Context
import app.res2.R
import com.valrevan.service.api.user.model.UcdDto

/** The texts of an update of contact details. */
class UcdTexts(override val context: Context) : MfaMessages<UcdDto> {

    override fun getTitle(dto: UcdDto?): CharSequence = resources.getString(R.string.mfa_title_ucd)

    override fun getDeclineText(dto: UcdDto?): CharSequence = resources.getString(R.string.mfa_decline_header_ucd)

    /**
     * Neither argument is read.
     */
    override fun getApprovedMessage(dto: UcdDto?, secondary: UcdDto?): CharSequence =
        resources.getString(R.string.mfa_success_ucd)
}
