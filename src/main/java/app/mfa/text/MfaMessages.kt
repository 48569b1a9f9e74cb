/*
 * Defines the contract for the texts shown around an MFA approval request of detail type T, plus a
 * styled formatter. Implementations must give a context, title, decline text and approved message.
 * Every other member has a default that forwards to MfaMessageDefaults, which returns empty
 * strings, null, or the literals "Approve" and "Deny". getActionLabels pairs the implementation's
 * approved and secondary messages, so overriding those also changes the pair. formatMessage and
 * toMfaMessage format a template and give each non-skipped argument a title-coloured span.
 */
package app.mfa.text

import android.content.Context
import android.content.res.Resources
import au.com.valrevan.utils.getThemeAttributeData
import kotlin.Pair
import spans.SpanHighlighter
import spans.WordStyleSpan
import ui.R

interface MfaMessages<T> {
    val context: Context

    /**
     * Computed from context on every access rather than stored.
     */
    val resources: Resources
        get() = MfaMessageDefaults.getResources(this)

    fun getTitle(dto: T?): CharSequence?

    fun getSubtitle(dto: T?): String? = MfaMessageDefaults.getEmptyText(this, dto)

    fun getActionLabels(dto: T?, labelOnly: Boolean): Pair<CharSequence?, CharSequence?> =
        MfaMessageDefaults.getActionLabelPair(this, dto, labelOnly)

    fun getRejectedMessage(dto: T?): CharSequence? = MfaMessageDefaults.getRejectedMessage(this, dto)

    fun getCompletedMessage(dto: T?): CharSequence? = MfaMessageDefaults.getCompletedMessage(this, dto)

    fun getErrorMessage(dto: T?): CharSequence? = MfaMessageDefaults.getErrorMessage(this, dto)

    fun getDeclineText(dto: T?): CharSequence?

    fun getApproveLabel(dto: T?): String? = MfaMessageDefaults.getApproveDefault(this, dto)

    /**
     * The secondary argument defaults to null, which is also what getActionLabelPair passes.
     */
    fun getApprovedMessage(dto: T?, secondary: T? = null): CharSequence?

    fun getDetail(dto: T?): String? = MfaMessageDefaults.getEmptyDetail(this, dto)

    fun getSecondaryMessage(dto: T?): CharSequence? = MfaMessageDefaults.getSecondaryMessage(this, dto)

    fun getDenyLabel(dto: T?): String? = MfaMessageDefaults.getDenyDefault(this, dto)

    fun getCancelledMessage(dto: T?): CharSequence? = MfaMessageDefaults.getCancelledMessage(this, dto)

    fun getDismissMessage(dto: T?): CharSequence? = MfaMessageDefaults.getDismissMessage(this, dto)

    fun formatMessage(
        template: String,
        context: Context,
        mfaTitleType: MfaTitleType,
        skipStylingOn: List<String>,
        vararg args: Any?
    ): CharSequence {
        return MfaMessageDefaults.formatStyled(this, template, context, mfaTitleType, skipStylingOn, *args)
    }

    /** The receiver form of formatMessage, with this string as the template. */
    fun String.toMfaMessage(context: Context, mfaTitleType: MfaTitleType, skipStylingOn: List<String>, vararg args: Any?): CharSequence =
        formatMessage(this, context, mfaTitleType, skipStylingOn, *args)

    object MfaMessageDefaults {
        fun <T> getEmptyDetail(messages: MfaMessages<T>, dto: T?): String {
            return ""
        }

        fun <T> getRejectedMessage(messages: MfaMessages<T>, dto: T?): CharSequence? {
            return null
        }

        fun <T> getActionLabelPair(
            messages: MfaMessages<T>,
            dto: T?,
            labelOnly: Boolean
        ): Pair<CharSequence?, CharSequence?> {
            // Calls go back through the interface, so an implementation's overridden
            // getApprovedMessage and getSecondaryMessage are used rather than the defaults in this
            // object.
            val approved = messages.getApprovedMessage(dto, null)
            val secondary = messages.getSecondaryMessage(dto)
            return Pair(approved, secondary)
        }

        fun <T> getCompletedMessage(messages: MfaMessages<T>, dto: T?): CharSequence? {
            return null
        }

        fun <T> getErrorMessage(messages: MfaMessages<T>, dto: T?): CharSequence? {
            return null
        }

        fun <T> getDismissMessage(messages: MfaMessages<T>, dto: T?): CharSequence? {
            return null
        }

        fun <T> getDenyDefault(messages: MfaMessages<T>, dto: T?): String {
            // The default labels are hard-coded English literals, not string resources.
            return "Deny"
        }

        fun <T> getApproveDefault(messages: MfaMessages<T>, dto: T?): String {
            return "Approve"
        }

        fun <T> getSecondaryMessage(messages: MfaMessages<T>, dto: T?): CharSequence? {
            return null
        }

        fun <T> getCancelledMessage(messages: MfaMessages<T>, dto: T?): CharSequence? {
            return null
        }

        fun <T> formatStyled(
            messages: MfaMessages<T>,
            template: String,
            context: Context,
            mfaTitleType: MfaTitleType,
            skipStylingOn: List<String>,
            vararg args: Any?
        ): CharSequence {
            // The when is an expression with no else, so it must cover every MfaTitleType and any
            // new value needs a branch here; each branch reads the titleColor theme attribute.
            val baseColor = when (mfaTitleType) {
                MfaTitleType.MFA_TITLE_LANDING -> context.getThemeAttributeData(R.attr.titleColor)
                MfaTitleType.MFA_TITLE_APPROVED, MfaTitleType.MFA_TITLE_DECLINE -> context.getThemeAttributeData(R.attr.titleColor)
            }
            // Arguments listed in skipStylingOn are left unstyled
            val allowedArgs = args.filterNot { skipStylingOn.contains(it) }
            // Each remaining argument becomes one WordStyleSpan built from its toString text; a
            // null argument gives the text "null".
            val spans = allowedArgs.map { arg ->
                WordStyleSpan(context, baseColor, arg.toString())
            }
            // The template is formatted with all arguments, including skipped ones, before the
            // spans are applied to the result. For example, the template "Pay %1$s to %2$s" with
            // args "$10" and "Biller" and a skip list of ["Biller"] gives "Pay $10 to Biller",
            // with a span only for "$10".
            val formatted = String.format(template, *args)
            return SpanHighlighter.highlight(formatted, spans)
        }

        fun <T> getResources(messages: MfaMessages<T>): Resources {
            return messages.context.resources
        }

        fun <T> getEmptyText(messages: MfaMessages<T>, dto: T?): String {
            return ""
        }
    }
}
