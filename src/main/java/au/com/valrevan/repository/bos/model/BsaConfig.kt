/*
 * Holds two timing settings read from snake_case JSON keys through Gson, with constants as
 * constructor defaults.
 */
package au.com.valrevan.repository.bos.model

import com.google.gson.annotations.SerializedName

data class BsaConfig(
    @SerializedName(value = "create_app_polling_interval_seconds")
    val createAppPollingIntervalSeconds: Int = CREATE_APP_POLLING_INTERVAL_SECONDS_DEFAULT,
    @SerializedName(value = "prompt_exit_application_seconds")
    val promptExitApplicationTime: Int = PROMPT_EXIT_APPLICATION_SECONDS_DEFAULT,
) {
    /**
     * Defaults of 3 and 20 seconds, used when a constructor argument is omitted.
     */
    companion object {
        const val CREATE_APP_POLLING_INTERVAL_SECONDS_DEFAULT = 3
        const val PROMPT_EXIT_APPLICATION_SECONDS_DEFAULT = 20
    }
}
