/*
 * Each uploadVideo() call runs one upload. It takes the first address the repository hands out,
 * uploads the file at repository.videoSelfiePath to it, and reports to the view on the main
 * thread. Every subscription goes into one CompositeDisposable, which onDestroy disposes.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

/**
 * Uploads the recorded video selfie: the server hands out an upload address, the recording goes
 * there, and the view moves on; a failure shows the network or the general error.
 */
class VideoUploadPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: VideoUploadContract.View
) : BaseModulePresenter(view), VideoUploadContract.Presenter {

    private val disposables = CompositeDisposable()

    override fun uploadVideo() {
        // firstOrError turns the address stream into a single answer, and if the stream ends with
        // none, the error path runs. Both the address request and the upload run on the IO
        // scheduler.
        disposables.add(
            repository.generateVideoSelfieUrl()
                .firstOrError()
                .flatMap { response ->
                    repository.uploadVideo(response.selfieUrl, File(repository.videoSelfiePath))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.startNextStep(false) }, { throwable ->
                    if (throwable.isNoConnectivityException()) {
                        // A connectivity failure gets the network error, whose retry button always
                        // shows; any other failure goes to showError.
                        view.showNetworkError()
                    } else {
                        view.showError()
                    }
                })
        )
    }

    override fun publishResult(videoSelfieResult: VideoSelfieResult) {
        publishResultOnModuleBus(videoSelfieResult)
    }

    override fun onDestroy() {
        // After dispose, a later add() disposes the new subscription at once, so a later
        // uploadVideo() does nothing.
        disposables.dispose()
    }
}
