package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import javax.inject.Inject

/**
 * Matches TutorialFrontPresenter except that the cancelled result goes to persistIdBackResult.
 */
internal class TutorialBackPresenter @Inject constructor(
        private val repository: IncodeWelcomeRepository,
        private val view: TutorialContract.View
): BaseModulePresenter(view), TutorialContract.Presenter {

    /**
     * Saves a cancelled result as the back-side ID result, then publishes that same object on
     * the module bus.
     */
    override fun submitCancelledResult() {
        val failureResult = IdScanResult(resultCode = ResultCode.USER_CANCELLED)
        repository.persistIdBackResult(failureResult)
        publishResultOnModuleBus(failureResult)
    }

    override fun onDestroy() {

    }

}
