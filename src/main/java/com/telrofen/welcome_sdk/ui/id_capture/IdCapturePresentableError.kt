/*
 * Turns any failure during ID capture into what the screen shows: a title and a subtitle string
 * resource plus a bottom button type. The original error is kept as the cause. from() chooses
 * these by error kind, always with the default title. Callers read them back through the three
 * getters.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import androidx.annotation.StringRes
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException

class IdCapturePresentableError(
    private val wrappedError: Throwable?,
    @StringRes private val titleRes: Int = R.string.onboard_sdk_id_capture_error_title,
    @StringRes private val subtitleRes: Int,
    private val buttonType: CaptureUiState.BottomButton = CaptureUiState.BottomButton.Retry
) : Throwable() {

    companion object {

        fun from(e: Throwable) = when (e) {
            is IdCaptureUploadError -> {
                // There is no else branch, so adding an IdCaptureUploadError subtype fails to
                // compile until it gets a subtitle here. Every upload error keeps the Retry
                // button.
                val subtitle = when (e) {
                    is IdCaptureUploadError.Glare -> R.string.onboard_sdk_id_capture_error_glare
                    is IdCaptureUploadError.Blur -> R.string.onboard_sdk_id_capture_error_blur
                    is IdCaptureUploadError.NoDocumentDetected -> R.string.onboard_sdk_id_capture_error_missing_document
                    is IdCaptureUploadError.WrongSide -> R.string.onboard_sdk_id_capture_error_side
                    is IdCaptureUploadError.UnacceptableId -> R.string.onboard_sdk_id_capture_error_unacceptable
                    is IdCaptureUploadError.Shadow -> R.string.onboard_sdk_id_capture_error_shadow
                    is IdCaptureUploadError.Readability -> R.string.onboard_sdk_id_capture_error_readability
                    is IdCaptureUploadError.RetryCountLimit -> R.string.onboard_sdk_unknown_server_error
                }
                IdCapturePresentableError(e, subtitleRes = subtitle)
            }
            else -> {
                // Connectivity failures get the no-internet text with an Ok button. Any other
                // error falls back to the generic server message with Retry.
                if (e.isNoConnectivityException()) {
                    IdCapturePresentableError(
                        e,
                        subtitleRes = R.string.onboard_sdk_no_internet_connection,
                        buttonType = CaptureUiState.BottomButton.Ok
                    )
                } else {
                    IdCapturePresentableError(e, subtitleRes = R.string.onboard_sdk_unknown_server_error)
                }
            }
        }
    }

    /**
     * Returns the wrapped error so cause chains and stack traces reach the original failure; the
     * superclass carries no message.
     */
    override val cause: Throwable?
        get() = wrappedError

    @StringRes
    fun getTitle(): Int = titleRes

    @StringRes
    fun getSubtitle(): Int = subtitleRes

    fun getActionButton(): CaptureUiState.BottomButton = buttonType

}
