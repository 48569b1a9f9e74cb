/*
 * Holds one log event as Gson-serializable fields whose JSON keys come from SumoTags constants.
 * Only logLevel and eventType are non-null; every other field is nullable, and Gson by default
 * leaves null fields out of its output, so an unset value produces no key.
 */
package au.com.valrevan.sumologic.api.model

import com.google.gson.annotations.SerializedName

data class SumoEvent(
    @SerializedName(SumoTags.APP_NAME) val appName: String?,
    @SerializedName(SumoTags.APP_VERSION) val appVersion: String?,
    @SerializedName(SumoTags.BUILD_MODEL) val buildModel: String?,
    @SerializedName(SumoTags.OS_VERSION) val osVersion: String?,
    @SerializedName(SumoTags.LOG_LEVEL) val logLevel: String,
    @SerializedName(SumoTags.EVENT_TYPE) val eventType: String,
    @SerializedName(SumoTags.MAC) val mac: String?,
    @SerializedName(SumoTags.TRACE_ID) val traceId: String?,
    @SerializedName(SumoTags.REQUEST_URL) val requestUrl: String?,
    @SerializedName(SumoTags.REQUEST_URL_TASK) val requestUrlTask: String?,
    @SerializedName(SumoTags.REQUEST_OPERATION) val requestOperation: String?,
    @SerializedName(SumoTags.REQUEST_RESULT_CODE) val resultCode: Int?,
    @SerializedName(SumoTags.REQUEST_ELAPSED_TIME) val requestElapsedTime: Long?,
    @SerializedName(SumoTags.REQUEST_ERROR_CODE) val requestErrorCode: String?,
    @SerializedName(SumoTags.REQUEST_ERROR_MESSAGE) val requestErrorMessage: String?,
    @SerializedName(SumoTags.MFA_CHALLENGE_ID) val mfaChallengeId: String?,
    @SerializedName(SumoTags.MFA_ACTIVITY_ID) val mfaActivityId: String?,
    @SerializedName(SumoTags.REQUEST_RESULT_STATUS) val status: String?,
    @SerializedName(SumoTags.TRIP_GEOFENCE_NAME) val geofenceName: String?,
    @SerializedName(SumoTags.EVENT_TIME_MS) val time: Long?
)
