/*
 * Tutorial presenter for the front side of the ID: its one action turns a user cancellation into
 * an IdScanResult that both the repository and the module bus see, and its teardown does nothing.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import javax.inject.Inject

internal class TutorialFrontPresenter @Inject constructor(private val repository: IncodeWelcomeRepository,
                                                          view: TutorialContract.View
): BaseModulePresenter(view), TutorialContract.Presenter {

    /**
     * Saves a cancelled result as the front-side ID result before publishing it on the module
     * bus.
     */
    override fun submitCancelledResult() {
        val failureResult = IdScanResult(resultCode = ResultCode.USER_CANCELLED)
        repository.persistIdFrontResult(failureResult)
        // The object already persisted is the one published, so the stored and broadcast results
        // agree.
        publishResultOnModuleBus(failureResult)
    }

    override fun onDestroy() {

    }

}
