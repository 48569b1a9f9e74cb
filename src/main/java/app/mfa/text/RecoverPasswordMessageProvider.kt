/*
 * Supplies the texts for a password recovery approval screen by implementing MfaMessages directly.
 * None of its own methods inspect the dto. The title, approve and deny labels, decline text and
 * approved message are fixed string resources. The remaining texts come from MfaMessageDefaults,
 * with the dto passed on unchanged. Unlike the other providers here, it defines no formatMessage.
 */
package app.mfa.text

import app.mfa.text.MfaMessages.MfaMessageDefaults
import android.content.Context
import android.content.res.Resources
import kotlin.Pair
import app.res2.ResourceIds
import com.valrevan.service.api.authentication.model.RecoverPasswordRequestDto

class RecoverPasswordMessageProvider(
    override val context: Context
) : MfaMessages<RecoverPasswordRequestDto> {

    /**
     * MfaMessageDefaults fetches this on each access, because the property has only a getter.
     */
    override val resources: Resources get() = MfaMessageDefaults.getResources(this)

    /**
     * Ignores the dto, so a null request gets the same title.
     */
    override fun getTitle(dto: RecoverPasswordRequestDto?): String =
        resources.getString(ResourceIds.TITLE_RECOVER_PASSWORD_LANDING)

    override fun getDetail(dto: RecoverPasswordRequestDto?): String = MfaMessageDefaults.getEmptyDetail(this, dto)

    /**
     * Both labels, and any dependence on mobile, are left to
     * MfaMessageDefaults.getActionLabelPair.
     */
    override fun getActionLabels(dto: RecoverPasswordRequestDto?, mobile: Boolean): Pair<CharSequence?, CharSequence?> =
        MfaMessageDefaults.getActionLabelPair(this, dto, mobile)

    override fun getRejectedMessage(dto: RecoverPasswordRequestDto?): CharSequence? = MfaMessageDefaults.getRejectedMessage(this, dto)

    override fun getCancelledMessage(dto: RecoverPasswordRequestDto?): CharSequence? = MfaMessageDefaults.getCancelledMessage(this, dto)

    override fun getErrorMessage(dto: RecoverPasswordRequestDto?): CharSequence? = MfaMessageDefaults.getErrorMessage(this, dto)

    override fun getDismissMessage(dto: RecoverPasswordRequestDto?): CharSequence? = MfaMessageDefaults.getDismissMessage(this, dto)

    override fun getApproveLabel(dto: RecoverPasswordRequestDto?): String =
        resources.getString(ResourceIds.BUTTON_RECOVER_PASSWORD)

    /**
     * Both the initial and the confirmation dtos are ignored, and the result is always the same
     * resource text.
     */
    override fun getApprovedMessage(initialDto: RecoverPasswordRequestDto?, confirmDto: RecoverPasswordRequestDto?): String =
        resources.getString(ResourceIds.MESSAGE_RECOVER_PASSWORD_SUCCESSFUL)

    override fun getSubtitle(dto: RecoverPasswordRequestDto?): String = MfaMessageDefaults.getEmptyText(this, dto)

    override fun getSecondaryMessage(dto: RecoverPasswordRequestDto?): CharSequence? = MfaMessageDefaults.getSecondaryMessage(this, dto)

    override fun getDenyLabel(dto: RecoverPasswordRequestDto?): String =
        resources.getString(ResourceIds.LABEL_ITS_ME)

    override fun getDeclineText(dto: RecoverPasswordRequestDto?): String =
        resources.getString(ResourceIds.MESSAGE_ITS_NOT_ME)

    override fun getCompletedMessage(dto: RecoverPasswordRequestDto?): CharSequence? = MfaMessageDefaults.getCompletedMessage(this, dto)
}
