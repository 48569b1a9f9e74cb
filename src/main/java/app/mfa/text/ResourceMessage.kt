package app.mfa.text

import android.content.Context
import app.res2.R

/**
 * [AccountOpeningTexts] variant with a fixed title resource.
 *
 * @param context Android context for accessing string resources
 * @param label Text passed on to [AccountOpeningTexts]
 *
 * @see AccountOpeningTexts
 * @see MfaMessages
 */
internal class ResourceMessage(
    override val context: Context,
    label: String
) : AccountOpeningTexts(context, label) {

    /**
     * This is the only difference from AccountOpeningTexts. The label is passed to its constructor
     * unchanged.
     */
    override val accountNameResId: Int = R.string.mfa_title_resource_message
}
