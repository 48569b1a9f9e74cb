/*
 * Returns fixed string resources for the ESI prompt's title, labels, decline header and success
 * message, never reading the request.
 */
package app.mfa.text

import android.content.Context
import app.res2.R
import kotlin.Pair
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoEsiDto

/**
 * AO ESI message formatting.
 *
 * @property context Android context for getting resources
 */
class EsiMessages(override val context: Context) : MfaMessages<MfaAoEsiDto> {

    override fun getTitle(dto: MfaAoEsiDto?): CharSequence =
        resources.getString(R.string.mfa_title_ao_esi)

    /**
     * Uses the generic yes-approve and no-deny labels rather than flow-specific ones; title,
     * success and decline header stay ESI-specific.
     */
    override fun getApproveLabel(dto: MfaAoEsiDto?): String =
        resources.getString(R.string.mfa_yes_approve)

    override fun getApprovedMessage(dto: MfaAoEsiDto?, approvedDto: MfaAoEsiDto?): CharSequence =
        resources.getString(R.string.mfa_success_esi)

    override fun getDenyLabel(dto: MfaAoEsiDto?): String =
        resources.getString(R.string.mfa_no_deny)

    override fun getDeclineText(dto: MfaAoEsiDto?): CharSequence =
        resources.getString(R.string.mfa_decline_header_esi)
}
