/*
 * Provides the approval prompt texts for a CDR login request. The title names the requesting party
 * when its name is present. Every other text is a fixed resource string that ignores the dto.
 */
package app.mfa.text

import android.content.Context
import app.res.R
import com.valrevan.service.api.mfa.model.cdr.MfaCdrLoginDetailsDto

internal class MfaCdrLoginTexts(override val context: Context) : MfaMessages<MfaCdrLoginDetailsDto> {

    /**
     * A non-null adrName, even an empty one, goes into the landing title through formatMessage. A
     * null dto, request or name falls back to the title that names no app.
     */
    override fun getTitle(dto: MfaCdrLoginDetailsDto?) =
        dto?.request?.adrName?.let {
            formatMessage(
                resources.getString(R.string.mfa_title_cdr),
                context,
                MfaTitleType.MFA_TITLE_LANDING,
                listOf(),
                it,
            )
        } ?: resources.getString(R.string.mfa_title_cdr_no_app)

    override fun getApproveLabel(dto: MfaCdrLoginDetailsDto?): String =
        resources.getString(R.string.mfa_cdr_approve)

    override fun getApprovedMessage(
        dto: MfaCdrLoginDetailsDto?,
        activityDetails: MfaCdrLoginDetailsDto?,
    ): String = resources.getString(R.string.mfa_success_cdr)

    override fun getDenyLabel(dto: MfaCdrLoginDetailsDto?): String =
        resources.getString(R.string.mfa_cdr_decline)

    override fun getDeclineText(dto: MfaCdrLoginDetailsDto?): String =
        resources.getString(R.string.mfa_decline_header_cdr)
}
