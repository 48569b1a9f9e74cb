/*
 * Declares the paired view and presenter interfaces through which the video selfie upload screen
 * and its presenter call each other.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

class VideoUploadContract {

    interface View : BaseView {
        fun startNextStep(processAborted: Boolean)
        /**
         * Callers that omit loadError get true.
         */
        fun showError(loadError: Boolean = true)
        fun showNetworkError()
    }

    interface Presenter : BasePresenter {
        fun uploadVideo()
        fun publishResult(videoSelfieResult: VideoSelfieResult)
    }
}
