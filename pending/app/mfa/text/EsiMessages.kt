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

    /**
     * Every text is a fixed resource or an MfaMessages default. The dto is never read, so a null
     * dto gives the same output.
     */
    override fun getTitle(dto: MfaAoEsiDto?): CharSequence =
        resources.getString(R.string.mfa_title_ao_esi)

    override fun getDescription(dto: MfaAoEsiDto?): String =
        super.getDescription(dto)

    override fun buildSummary(dto: MfaAoEsiDto?, compact: Boolean): Pair<CharSequence, CharSequence?> =
        super.buildSummary(dto, compact)

    override fun getMessage(dto: MfaAoEsiDto?): CharSequence =
        super.getMessage(dto)

    override fun getNote(dto: MfaAoEsiDto?): CharSequence =
        super.getNote(dto)

    override fun getSubtitle(dto: MfaAoEsiDto?): CharSequence =
        super.getSubtitle(dto)

    override fun getHint(dto: MfaAoEsiDto?): CharSequence =
        super.getHint(dto)

    /**
     * Uses the generic yes/no labels rather than flow-specific call-to-action strings.
     */
    override fun getApproveLabel(dto: MfaAoEsiDto?): String =
        resources.getString(R.string.mfa_yes_approve)

    /**
     * Fixed text. approvedDto is not read.
     */
    override fun getSuccessMessage(dto: MfaAoEsiDto?, approvedDto: MfaAoEsiDto?): CharSequence =
        resources.getString(R.string.mfa_success_esi)

    override fun getDetail(dto: MfaAoEsiDto?): String = super.getDetail(dto)

    override fun getWarning(dto: MfaAoEsiDto?): CharSequence =
        super.getWarning(dto)

    override fun getDenyLabel(dto: MfaAoEsiDto?): String =
        resources.getString(R.string.mfa_no_deny)

    override fun getDeclineHeader(dto: MfaAoEsiDto?): CharSequence =
        resources.getString(R.string.mfa_decline_header_esi)

    override fun getCaption(dto: MfaAoEsiDto?): CharSequence =
        super.getCaption(dto)
}
