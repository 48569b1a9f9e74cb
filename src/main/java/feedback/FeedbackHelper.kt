package feedback

import android.os.Build
import app.environment.AppEnvironment
import au.com.valrevan.repository.accounts.model.Account
import au.com.valrevan.repository.accounts.model.AccountType
import au.com.valrevan.repository.feedback.model.LiveChatMedalliaFeedbackForm
import com.valrevan.service.api.feedback.FeedbackService
import com.valrevan.service.api.feedback.IssueResolvedAnswer
import com.valrevan.service.api.feedback.model.Component
import com.valrevan.service.api.feedback.model.DynamicData
import com.valrevan.service.api.feedback.model.MedalliaFeedbackDto
import com.valrevan.service.api.feedback.model.NumberComponent
import com.valrevan.service.api.feedback.model.Page
import com.valrevan.service.api.feedback.model.TextComponent

/**
 * Builds the feedback forms that FeedbackService sends, with the question and parameter names
 * that FeedbackService declares. The app feedback form's id is given by whoever builds the
 * helper; the live chat forms' ids come from [LiveChatMedalliaFeedbackForm] by environment.
 */
class FeedbackHelper(private val feedbackFormId: String) {

    /**
     * The app feedback form: the 0 to 10 grade, the like and dislike comments that are given and
     * whether the user may be contacted (radio "1" yes, "2" no). Without a mac no MAC parameter is
     * sent. The business group is Wealth when any account is a wealth one, else PB.
     */
    fun createFeedback(
        rate: Int,
        likeMessage: String?,
        dislikeMessage: String?,
        accounts: List<Account>,
        contactPermission: Boolean,
        mac: String?
    ): MedalliaFeedbackDto {
        val params = deviceParams(feedbackFormId)
        params.add(param(FeedbackService.CUSTOM_PARAM_BUSINESS_GROUP, businessGroupOf(accounts)))
        if (mac != null) {
            params.add(param(FeedbackService.CUSTOM_PARAM_MAC, mac))
        }
        val components = arrayListOf<Component>(
            NumberComponent(type = FeedbackService.GRADING_TYPE, uniqueName = FeedbackService.GRADING_NAME, value = rate)
        )
        if (likeMessage != null) {
            components.add(TextComponent(type = FeedbackService.LIKE_QUESTION_TYPE, uniqueName = FeedbackService.LIKE_QUESTION_NAME, value = likeMessage))
        }
        if (dislikeMessage != null) {
            components.add(TextComponent(type = FeedbackService.DISLIKE_QUESTION_TYPE, uniqueName = FeedbackService.DISLIKE_QUESTION_NAME, value = dislikeMessage))
        }
        components.add(
            TextComponent(
                type = FeedbackService.CONTACT_USER_TYPE,
                uniqueName = FeedbackService.CONTACT_USER_NAME,
                value = (if (contactPermission) IssueResolvedAnswer.YES else IssueResolvedAnswer.NO).value
            )
        )
        return MedalliaFeedbackDto(feedbackFormId, DynamicData(params, arrayListOf(Page(components))))
    }

    /**
     * The live chat form of the environment: the positive or the negative form, with the consultant
     * and transcript names, the issue marked resolved ("1") or not ("2"), and on the negative form
     * the dislike comment when one is given.
     */
    fun createLiveChatFeedback(
        environment: AppEnvironment,
        isPositiveFeedback: Boolean,
        dislikeMessage: String?,
        consultantName: String,
        chatTranscriptName: String
    ): MedalliaFeedbackDto {
        val form = liveChatFormOf(environment)
        val formId = if (isPositiveFeedback) form.positiveFormId else form.negativeFormId
        val params = deviceParams(formId)
        params.add(param(FeedbackService.CUSTOM_CONSULTANT_NAME, consultantName))
        params.add(param(FeedbackService.CUSTOM_CHAT_TRANSCRIPT_NAME, chatTranscriptName))
        val components = arrayListOf<Component>(
            TextComponent(
                type = FeedbackService.ISSUE_RESOLVED_TYPE,
                uniqueName = FeedbackService.ISSUE_RESOLVED_YN,
                value = (if (isPositiveFeedback) IssueResolvedAnswer.YES else IssueResolvedAnswer.NO).value
            )
        )
        if (!isPositiveFeedback && dislikeMessage != null) {
            components.add(
                TextComponent(
                    type = FeedbackService.DISLIKE_QUESTION_TYPE_FOR_LIVECHAT,
                    uniqueName = FeedbackService.DISLIKE_QUESTION_NAME,
                    value = dislikeMessage
                )
            )
        }
        return MedalliaFeedbackDto(formId, DynamicData(params, arrayListOf(Page(components))))
    }

    private fun deviceParams(formId: String): ArrayList<TextComponent> = arrayListOf(
        param(FeedbackService.CUSTOM_PARAM_WEBSITE_ID, FeedbackService.PARAM_WEBSITE_ID),
        param(FeedbackService.CUSTOM_PARAM_OS_NAME, FeedbackService.PARAM_OS_NAME),
        param(FeedbackService.CUSTOM_PARAM_OS_VERSION, Build.VERSION.RELEASE ?: ""),
        param(FeedbackService.CUSTOM_PARAM_FORM_ID, formId),
        param(FeedbackService.CUSTOM_PARAM_DEVICE_MARKETING_NAME, Build.PRODUCT ?: ""),
        param(FeedbackService.CUSTOM_PARAM_DEVICE_MODEL, Build.MODEL ?: ""),
        param(FeedbackService.CUSTOM_PARAM_DEVICE_VENDOR, Build.MANUFACTURER ?: "")
    )

    private fun param(name: String, value: String) =
        TextComponent(type = FeedbackService.CUSTOM_PARAM_TYPE_TEXT, uniqueName = name, value = value)

    private fun businessGroupOf(accounts: List<Account>): String =
        if (accounts.any { it.accountTypeEnum in WEALTH_TYPES }) {
            FeedbackService.PARAM_USER_BUSINESS_GROUP_WEALTH
        } else {
            FeedbackService.PARAM_USER_BUSINESS_GROUP_PB
        }

    private fun liveChatFormOf(environment: AppEnvironment): LiveChatMedalliaFeedbackForm =
        when (environment.name.lowercase()) {
            "sit" -> LiveChatMedalliaFeedbackForm.SITLiveChatMedalliaFeedbackForm
            "lab" -> LiveChatMedalliaFeedbackForm.LABLiveChatMedalliaFeedbackForm
            "beta" -> LiveChatMedalliaFeedbackForm.BETALiveChatMedalliaFeedbackForm
            "prod" -> LiveChatMedalliaFeedbackForm.PRODLiveChatMedalliaFeedbackForm
            else -> LiveChatMedalliaFeedbackForm.Others
        }

    private companion object {
        val WEALTH_TYPES = setOf(AccountType.WEALTH, AccountType.WEALTH_VISION_TRADING, AccountType.WEALTH_WRAP)
    }
}
