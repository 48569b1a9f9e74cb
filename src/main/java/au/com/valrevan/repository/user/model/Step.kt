/*
 * Records one step's state as separate done and skipped flags. The @StepId annotation marks id,
 * but nothing here limits it to the companion constants.
 */
package au.com.valrevan.repository.user.model

import java.io.Serializable

data class Step(
    @StepId val id: Long,
    val isDone: Boolean,
    val isSkipped: Boolean
) : Serializable {

    companion object {
        const val STEP_ADD_BIOMETRIC = 7L
        const val STEP_PUSH_NOTIFICATION = 5L
        const val STEP_QUICKVIEW = 2L
        const val STEP_REGISTER_DEVICE = 4L
        const val STEP_DOWNLOAD_AUTHENTICATOR = 6L
    }
}
