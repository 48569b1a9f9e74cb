/*
 * Groups integer result codes as compile-time constants: 0 for success, -1 and -2 for unknown
 * error and user cancellation, and 1 to 13 for specific outcomes.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class IdResults {
    /**
     * Keep on the companion stops code shrinking from removing it along with its constants.
     */
    @Keep
    companion object {
        const val RESULT_ERROR_CLASSIFICATION = 1
        const val FRONT_ID_RESULT_ERROR_NO_FACES_FOUND = 2

        /**
         * Every value in the set is distinct, so one Int names exactly one outcome.
         */
        const val RESULT_ERROR_GLARE = 3
        const val RESULT_ERROR_SHARPNESS = 4
        const val RESULT_ERROR_SHADOW = 5
        const val PASSPORT_RESULT_ERROR_CLASSIFICATION = 6
        const val RESULT_ERROR_ADDRESS_STATEMENT = 7
        const val RESULT_ERROR_READABILITY = 8

        const val RESULT_EMULATOR_DETECTED = 9
        const val RESULT_SKIPPED = 10
        const val RESULT_ERROR_ID_TYPE_UNACCEPTABLE = 11
        const val RESULT_ERROR_PERMISSION_DENIED = 12
        const val RESULT_ERROR_WRONG_ID_SIDE = 13

        const val RESULT_OK = 0
        const val RESULT_ERROR_UNKNOWN = -1
        const val RESULT_USER_CANCELLED = -2
    }
}
