/*
 * Supplies the texts for an MfaEsiDto approval screen by implementing MfaMessages directly rather
 * than through BaseMfaMessageProvider. Only the title reads the dto, naming its software product.
 * The approve and deny labels, decline text and approved message are fixed resources. Every other
 * text, including the rejected, cancelled, error and dismiss messages, comes from
 * MfaMessageDefaults.
 */
package app.mfa.text

import app.mfa.text.MfaMessages.MfaMessageDefaults
import android.content.Context
import android.content.res.Resources
import kotlin.Pair
import app.res2.ResourceIds
import com.valrevan.service.api.mfa.model.esi.MfaEsiDto

class EsiMessageProvider(
    override val context: Context
) : MfaMessages<MfaEsiDto> {

    override val resources: Resources get() = MfaMessageDefaults.getResources(this)

    override fun getTitle(dto: MfaEsiDto?): CharSequence {
        // The product name, or an empty string when it is absent, fills the resource template. It
        // is then passed again as the single format argument to formatMessage.
        val template = resources.getString(ResourceIds.TITLE_ESI_LANDING, dto?.request?.softwareProductName ?: "")
        return formatMessage(
            template,
            context,
            MfaTitleType.MFA_TITLE_LANDING,
            emptyList(),
            dto?.request?.softwareProductName ?: ""
        )
    }

    override fun getDetail(dto: MfaEsiDto?): String = MfaMessageDefaults.getEmptyDetail(this, dto)

    /**
     * Unlike the base class, both action labels come from MfaMessageDefaults.getActionLabelPair,
     * so mobile has an effect only there.
     */
    override fun getActionLabels(dto: MfaEsiDto?, mobile: Boolean): Pair<CharSequence?, CharSequence?> =
        MfaMessageDefaults.getActionLabelPair(this, dto, mobile)

    override fun getRejectedMessage(dto: MfaEsiDto?): CharSequence? = MfaMessageDefaults.getRejectedMessage(this, dto)

    override fun getCancelledMessage(dto: MfaEsiDto?): CharSequence? = MfaMessageDefaults.getCancelledMessage(this, dto)

    override fun getErrorMessage(dto: MfaEsiDto?): CharSequence? = MfaMessageDefaults.getErrorMessage(this, dto)

    override fun getDismissMessage(dto: MfaEsiDto?): CharSequence? = MfaMessageDefaults.getDismissMessage(this, dto)

    override fun getSubtitle(dto: MfaEsiDto?): String = MfaMessageDefaults.getEmptyText(this, dto)

    override fun getSecondaryMessage(dto: MfaEsiDto?): CharSequence? = MfaMessageDefaults.getSecondaryMessage(this, dto)

    override fun getCompletedMessage(dto: MfaEsiDto?): CharSequence? = MfaMessageDefaults.getCompletedMessage(this, dto)

    override fun getApproveLabel(dto: MfaEsiDto?): String = resources.getString(ResourceIds.LABEL_YES_APPROVE)

    /**
     * Both dtos are ignored, and the result is always the same resource text.
     */
    override fun getApprovedMessage(initialDto: MfaEsiDto?, confirmDto: MfaEsiDto?): String =
        resources.getString(ResourceIds.MESSAGE_LOGIN_SUCCESSFUL)

    override fun getDenyLabel(dto: MfaEsiDto?): String = resources.getString(ResourceIds.LABEL_NOT_ME)

    override fun getDeclineText(dto: MfaEsiDto?): String = resources.getString(ResourceIds.MESSAGE_ITS_NOT_YOU)

    /**
     * Uses the same delegation as the base class, spreading the format arguments so each is passed
     * singly.
     */
    override fun formatMessage(
        value: String,
        context: Context,
        titleType: MfaTitleType,
        placeholders: List<String>,
        vararg formatArgs: Any?
    ): CharSequence = MfaMessageDefaults.formatStyled(this, value, context, titleType, placeholders, *formatArgs)
}
