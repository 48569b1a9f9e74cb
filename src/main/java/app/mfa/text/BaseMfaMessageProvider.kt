/*
 * Supplies the texts of an MFA approval screen for any MfaActivityDetailsWithResponseDto subtype,
 * as an abstract base for MfaMessages providers. Each text is either a fixed string resource or
 * the result of an MfaMessageDefaults helper, which receives this provider so it can reach its
 * context and resources. No method in this class inspects the dto. Title and approved message are
 * not defined here; BbPaymentMessageProvider supplies them.
 */
package app.mfa.text

import app.mfa.text.MfaMessages.MfaMessageDefaults
import android.content.Context
import android.content.res.Resources
import kotlin.Pair
import app.res2.ResourceIds
import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDto

abstract class BaseMfaMessageProvider<T : MfaActivityDetailsWithResponseDto<*, *>>(
    override val context: Context
) : MfaMessages<T> {

    /**
     * MfaMessageDefaults computes this again on every access, because the property has only a
     * getter and no backing field.
     */
    override val resources: Resources get() = MfaMessageDefaults.getResources(this)

    override fun getDetail(dto: T?): String = MfaMessageDefaults.getEmptyDetail(this, dto)

    /**
     * The first label is the default approve text from MfaMessageDefaults. The second is a
     * formatted subtitle only when mobile is true, and null otherwise.
     */
    override fun getActionLabels(dto: T?, mobile: Boolean): Pair<CharSequence, CharSequence?> {
        val subtitle = if (mobile) {
            val subtitleTemplate = resources.getString(ResourceIds.MESSAGE_ABLE_OR_CALL)
            // Uses the landing title type and no placeholders, and passes the two fixed strings as
            // format arguments in this order.
            formatMessage(
                subtitleTemplate,
                context,
                MfaTitleType.MFA_TITLE_LANDING,
                emptyList(),
                "1800 160 401",
                "+61 2 5550 0100"
            )
        } else {
            null
        }
        return Pair(MfaMessageDefaults.getApproveDefault(this, dto), subtitle)
    }

    override fun getRejectedMessage(dto: T?): String =
        resources.getString(ResourceIds.BUTTON_DISMISS)

    override fun getCancelledMessage(dto: T?): String =
        resources.getString(ResourceIds.BUTTON_DONE)

    override fun getErrorMessage(dto: T?): String =
        resources.getString(ResourceIds.MFA_MESSAGE_ERROR)

    override fun getDismissMessage(dto: T?): String =
        resources.getString(ResourceIds.GENERIC_MESSAGE_DECLINED)

    override fun getApproveLabel(dto: T?): String =
        resources.getString(ResourceIds.BUTTON_APPROVE)

    override fun getSubtitle(dto: T?): String = MfaMessageDefaults.getEmptyText(this, dto)

    override fun getSecondaryMessage(dto: T?): CharSequence? =
        MfaMessageDefaults.getSecondaryMessage(this, dto)

    override fun getDenyLabel(dto: T?): String =
        resources.getString(ResourceIds.BUTTON_DENY)

    override fun getDeclineText(dto: T?): String =
        resources.getString(ResourceIds.LABEL_DENIED)

    override fun getCompletedMessage(dto: T?): CharSequence? =
        MfaMessageDefaults.getCompletedMessage(this, dto)

    /**
     * The spread operator passes each format argument on singly; without it, the whole array would
     * arrive as one argument.
     */
    override fun formatMessage(
        value: String,
        context: Context,
        titleType: MfaTitleType,
        placeholders: List<String>,
        vararg formatArgs: Any?
    ): CharSequence =
        MfaMessageDefaults.formatStyled(this, value, context, titleType, placeholders, *formatArgs)
}
