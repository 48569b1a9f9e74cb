/*
 * Supplies generic MFA texts for a String payload: every override ignores its arguments and
 * returns a fixed string resource.
 */
package app.mfa.text

import android.content.Context
import app.res2.R

internal class DefaultMfaTexts(override val context: Context) : MfaMessages<String> {

    override fun getTitle(dto: String?) = resources.getString(R.string.mfa_title_action_required)

    override fun getApprovedMessage(dto: String?, status: String?) = resources.getString(R.string.mfa_success_default)

    override fun getDeclineText(dto: String?) = resources.getString(R.string.mfa_decline_header_default)
}
