package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView
import io.reactivex.Completable

/** The face match screen: the faces being compared while the match runs, then its result. */
interface FaceMatchContract {

    /** The photos the screen compares: the document's face, the chip's face where the match uses it, and the selfie. */
    data class ViewState(
        val idPhotoPath: String?,
        val nfcPhotoPath: String?,
        val selfiePath: String,
    )

    interface View : BaseView {
        fun setupInitialState(viewState: ViewState)

        fun showProgressWithoutAnimation(showCloseButton: Boolean)

        /** Plays the matching animation; completes when it has run. */
        fun startAnimation(): Completable

        fun showResultSubmitOnlyMode(result: FaceMatchResult)

        fun showResultAnimationMode(result: FaceMatchResult)

        fun showLivenessCheckResult(hidden: Boolean)
    }

    interface Presenter : BasePresenter
}
