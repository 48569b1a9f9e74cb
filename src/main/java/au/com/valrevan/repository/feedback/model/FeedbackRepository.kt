/*
 * Declares the feedback operations: two flag checks that decide whether feedback entry points
 * show, and two submissions that each return a Completable.
 */
package au.com.valrevan.repository.feedback.model

import io.reactivex.Completable

interface FeedbackRepository {

    fun canShowCallMeBack(): Boolean

    fun canShowMedalliaFeedback(): Boolean

    fun giveFeedback(
        rate: Int,
        likeMessage: String?,
        dislikeMessage: String?,
        contactPermission: Boolean
    ): Completable

    fun giveLivechatFeedback(
        isPositiveFeedback: Boolean,
        dislikeMessage: String?,
        consultantName: String,
        chatTranscriptName: String
    ): Completable
}
