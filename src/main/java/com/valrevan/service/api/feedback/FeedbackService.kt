package com.valrevan.service.api.feedback

import com.valrevan.service.api.ValrevanService
import com.valrevan.service.api.feedback.model.MedalliaFeedbackDto
import io.reactivex.Completable

/**
 * Provides feedback related calls to the server
 */
interface FeedbackService : ValrevanService {

    /**
     * The Completable carries no result, so callers see only completion or an error.
     */
    fun giveFeedback(feedbackDto: MedalliaFeedbackDto): Completable

    /**
     * Dislike uses textInput, except in live chat, which uses textArea. Like always uses
     * textInput.
     */
    companion object {

        // Snitch to analytics
        const val REQUEST_SUBMIT_FEEDBACK = "submitFeedback"

        // NGA custom param name for dislike
        const val DISLIKE_QUESTION_NAME = "IMPROVE_EXPERIENCE_CMT"

        // NGA question type for dislike
        const val DISLIKE_QUESTION_TYPE = "textInput"

        // NGA question type for dislike, different for livechat
        const val DISLIKE_QUESTION_TYPE_FOR_LIVECHAT = "textArea"

        // NGA custom param name for like
        const val LIKE_QUESTION_NAME = "OPEN_CMT"

        // NGA question type for like
        const val LIKE_QUESTION_TYPE = "textInput"

        // NGA custom param name/question for is issue resolved
        const val ISSUE_RESOLVED_YN = "ISSUE_RESOLVED_YN"

        // NGA question type for is issue resolved
        const val ISSUE_RESOLVED_TYPE = "radio"

        // NGA field for grading
        const val GRADING_NAME = "LTR"

        // NGA field for grading type
        const val GRADING_TYPE = "grading0to10"

        // NGA contact user type
        const val CONTACT_USER_TYPE = "radio"

        // NGA contact user name
        const val CONTACT_USER_NAME = "Volunteer_Tester"

        // NGA custom param value
        const val PARAM_WEBSITE_ID = "mBanking"

        // NGA custom param value
        const val PARAM_OS_NAME = "Android"

        // NGA custom parameters
        const val CUSTOM_PARAM_WEBSITE_ID = "websiteID"
        /**
         * Custom parameter keys are case-sensitive strings, for example MAC is upper case.
         */
        const val CUSTOM_PARAM_OS_NAME = "osName"
        const val CUSTOM_PARAM_OS_VERSION = "osVersion"
        const val CUSTOM_PARAM_BUSINESS_GROUP = "businessGroup"
        const val CUSTOM_PARAM_MAC = "MAC"
        const val CUSTOM_PARAM_FORM_ID = "formID"
        const val CUSTOM_PARAM_DEVICE_MARKETING_NAME = "deviceMarketingName"
        const val CUSTOM_PARAM_DEVICE_MODEL = "deviceModel"
        const val CUSTOM_PARAM_DEVICE_VENDOR = "deviceVendor"
        const val CUSTOM_CONSULTANT_NAME = "consultantName"
        const val CUSTOM_CHAT_TRANSCRIPT_NAME = "chatTranscriptName"

        /**
         * Value type labels for custom parameters. Only Number and Text are defined.
         */
        const val CUSTOM_PARAM_TYPE_NUMBER = "Number"
        const val CUSTOM_PARAM_TYPE_TEXT = "Text"

        // NGA custom param value
        const val PARAM_USER_BUSINESS_GROUP_PB = "PB"
        /**
         * Business group values. Only these three exist here.
         */
        const val PARAM_USER_BUSINESS_GROUP_BB = "BB"
        const val PARAM_USER_BUSINESS_GROUP_WEALTH = "Wealth"
    }
}
