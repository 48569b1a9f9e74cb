/*
 * Runs the face-match step. It sets up the first screen, waits for face-match video recording, has
 * the repository process one or two faces on the IO scheduler, shows result screens and then
 * publishes a FaceMatchResult to the result relay. startProcessing drives the whole chain, and its
 * subscription goes into the shared CompositeDisposable that onDestroy disposes, which cancels any
 * pending timers and calls. In test mode a fixed EMULATOR_DETECTED result is published in place of
 * the real one.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.RecordModule
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class FaceMatchPresenter(
    private val view: FaceMatchContract.View,
    private val repository: IncodeWelcomeRepository,
    private val livenessEnabled: Boolean,
    private val isSubmitOnly: Boolean,
    private val isTestMode: Boolean,
    private val isAgeAssuranceUXEnabled: Boolean,
    private val resultRelay: Subject<FaceMatchResult>,
    private val faceMatch: FaceMatch,
    private val viewStateGenerator: FaceMatchViewStateGenerator = FaceMatchViewStateGenerator(repository),
    private val mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
    private val ioScheduler: Scheduler = Schedulers.io()
) : BaseModulePresenter(view), FaceMatchContract.Presenter {

    private var idBlurChecked = false

    val disposables = CompositeDisposable()

    /**
     * Built only the first time test mode publishes, so faceMatch.model is read at that point
     * rather than at construction.
     */
    private val testModeResult = lazy {
        FaceMatchResult(
            ResultCode.EMULATOR_DETECTED,
            confidence = -1.0,
            idConfidence = -1.0,
            secondIdConfidence = -1.0,
            existingUserConfidence = -1.0,
            idCategories = faceMatch.model
        )
    }

    /**
     * Chooses which initial view setupInitialViewState shows. For example, autocapture with
     * submit-only and age assurance both off gives false, so the generated view state is used.
     */
    private val showCloseButton = isSubmitOnly || isAgeAssuranceUXEnabled || !faceMatch.isAutocapture

    /**
     * Publishes straight to the relay, so the test-mode substitution does not apply to
     * cancellation.
     */
    fun handleUserCancelled() {
        publishResult(resultRelay, FaceMatchResult(ResultCode.USER_CANCELLED, idCategories = faceMatch.model))
    }

    override fun onDestroy() {
        disposables.dispose()
    }

    /**
     * Processes the face and publishes the result. The age assurance UX flow skips the result animation.
     */
    fun startProcessing() {
        // Errors from setup, the recording wait or processing all turn into an UNKNOWN_ERROR
        // result, so the success branch still publishes. Only failures after that point reach the
        // Timber branch.
        disposables.add(
            setupInitialViewState()
                .andThen(VideoRecordingStatus.awaitRecording(listOf(RecordModule.FACE_MATCH)))
                .andThen(process().subscribeOn(ioScheduler))
                .onErrorResumeNext { throwable: Throwable ->
                    Single.just(FaceMatchResult(ResultCode.UNKNOWN_ERROR, throwable))
                }
                .observeOn(mainScheduler)
                .flatMap { result: FaceMatchResult ->
                    val completable = if (!isAgeAssuranceUXEnabled && faceMatch.isAutocapture) {
                        // Only autocapture outside the age assurance flow plays the animation and
                        // result screens. The other cases just pause for one second before
                        // publishing.
                        view.startAnimation()
                            .andThen(proceedWithResults(result))
                    } else {
                        Completable.timer(1, TimeUnit.SECONDS)
                    }
                    // The completable only adds screens and delays, and the processed result
                    // passes through it unchanged.
                    completable.andThen(Single.just(result))
                }
                .subscribe({ result ->
                    publishResultOrDefaultToTestModeIfEnabled(result)
                }, { throwable ->
                    Timber.e(throwable)
                })
        )
    }

    private fun setupInitialViewState(): Completable {
        // Without a close button, the view state is generated from faceMatch and applied on the
        // main thread.
        if (!showCloseButton) {
            return viewStateGenerator
                .generate(faceMatch)
                .observeOn(mainScheduler)
                .doOnSuccess { viewState -> view.setupInitialState(viewState) }
                .ignoreElement()
        }
        return Completable
            .fromAction {
                // Passes true for age assurance or manual capture. Runs on the main thread because
                // of subscribeOn(mainScheduler).
                view.showProgressWithoutAnimation(isAgeAssuranceUXEnabled || !faceMatch.isAutocapture)
            }
            .subscribeOn(mainScheduler)
    }

    private fun process(): Single<FaceMatchResult> {

        // With two ID categories, both faces are processed (the second with the true flag) and
        // zipped, so both calls must succeed. The first result's matchFace receives the second
        // result's cameraScore.
        if (faceMatch.model.size > 1) {
            val face1Call = repository.processFace(faceMatch.matchType, false)
            val face2Call = repository.processFace(faceMatch.matchType, true)
            return face1Call.zipWith(face2Call) { face1, face2 ->
                face1.matchFace(
                    faceMatch.model,
                    faceMatch.matchType,
                    face2.cameraScore
                )
            }
        } else {
            // With a single category, FIRST uses the false flag and no camera score. Any other
            // category uses the true flag and passes its own cameraScore.
            return if (faceMatch.model.contains(IdCategory.FIRST))
            {
                repository.processFace(faceMatch.matchType, false)
                    .flatMap { Single.just(it.matchFace(faceMatch.model, faceMatch.matchType)) }

            }
            else
            {

                repository.processFace(faceMatch.matchType, true)
                    .flatMap {
                        Single.just(
                            it.matchFace(
                                faceMatch.model,
                                faceMatch.matchType,
                                it.cameraScore
                            )
                        )
                    }
            }
        }
    }

    /**
     * Shows the result screen at once, then shows the liveness result after one second. The delay
     * after that is 3 seconds in submit-only mode and 1 second otherwise, so the sequence lasts
     * about 4 or 2 seconds before the result is published.
     */
    private fun proceedWithResults(result: FaceMatchResult) = Completable
        .fromAction {
            if (isSubmitOnly) {
                view.showResultSubmitOnlyMode(result)

            } else {
                view.showResultAnimationMode(result)
            }
        }
        .delay(1, TimeUnit.SECONDS, mainScheduler)
        .doOnComplete {
            view.showLivenessCheckResult(!livenessEnabled)
        }
        .delay(if (isSubmitOnly) 3L else 1L, TimeUnit.SECONDS, mainScheduler)

    internal fun publishResultOrDefaultToTestModeIfEnabled(result: FaceMatchResult) {
        publishResult(if (isTestMode) testModeResult.value else result)
    }

    private fun publishResult(result: FaceMatchResult) {
        publishResult(resultRelay, result)
    }
}
