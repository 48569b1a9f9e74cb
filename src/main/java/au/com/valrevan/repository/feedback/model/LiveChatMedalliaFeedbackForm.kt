/*
 * Groups four form ids per environment: root, rating, positive and negative. All four named
 * entries share one rating id, BETA and PROD share a root id, and Others holds empty strings.
 */
package au.com.valrevan.repository.feedback.model

enum class LiveChatMedalliaFeedbackForm(
        val rootFormId: String,
        val ratingFormId: String,
        val positiveFormId: String,
        val negativeFormId: String
) {
    SITLiveChatMedalliaFeedbackForm("9887", "150517", "153852", "153853"),
    LABLiveChatMedalliaFeedbackForm("9886", "150517", "153854", "153855"),
    BETALiveChatMedalliaFeedbackForm("9888", "150517", "153861", "153862"),
    PRODLiveChatMedalliaFeedbackForm("9888", "150517", "153863", "153864"),
    Others("", "", "", "")
}
