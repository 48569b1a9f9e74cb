package au.com.valrevan.sumologic.api.model

/**
 * These strings are the JSON keys in each event; changing one renames that field in every event
 * sent.
 */
object SumoTags {
    const val APP_NAME = "app_name" // String value
    const val APP_VERSION = "app_version" // String value
    const val OS_VERSION = "os_version" // String value
    const val BUILD_MODEL = "build_model" // String value
    const val MAC = "mac" // String value
    const val REQUEST_URL = "request_url" // String value
    const val REQUEST_URL_TASK = "task" // String value
    const val REQUEST_OPERATION = "operation" // String value
    const val REQUEST_RESULT_CODE = "response_code" // Number value
    const val REQUEST_RESULT_STATUS = "status" // String value, one of the standard values of: "success"/"error"
    const val REQUEST_ELAPSED_TIME = "elapsed_time" // Number value
    const val REQUEST_ERROR_CODE = "error_code" // String value
    const val REQUEST_ERROR_MESSAGE = "error_message" // Any string value
    const val TRACE_ID = "trace_id" // String value
    const val MFA_CHALLENGE_ID = "challenge_id" // MFA event Challenge ID
    const val MFA_ACTIVITY_ID = "activity_id" // MFA event activity ID of an action
    const val TRIP_GEOFENCE_NAME = "geofence_name" // String value
    const val EVENT_TIME_MS = "event_time" // Number value, the time that event has occurred expressed in milliseconds

    /**
     * EVENT_TYPE is a key; the two constants below are values stored under it.
     */
    const val EVENT_TYPE = "log_event" // String value
    const val EVENT_TYPE_EVENT_REQUEST = "incoming.event.request"
    const val EVENT_TYPE_HTTP_REQUEST = "outgoing.response"

    const val LOG_LEVEL = "log_level" // String value, one of the standard values of: "INFO"/"WARN"/"ERROR"
    const val LOG_LEVEL_INFO = "INFO"
    const val LOG_LEVEL_WARN = "WARN"
    const val LOG_LEVEL_ERROR = "ERROR"

    /**
     * Values for the status key, which SumoEvent fills from its status property.
     */
    const val RESULT_STATUS_SUCCESS = "success"
    const val RESULT_STATUS_ERROR = "error"
}
