package com.telrofen.welcome_sdk.ui.curp_validation

import com.telrofen.welcome_sdk.ModuleResultsBus
import com.telrofen.welcome_sdk.results.CurpValidationResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter

/**
 * The CURP screen's presenter: a published result ends the module and closes the screen; a notified one
 * (an attempt that is not the last) goes to the flow while the screen stays.
 */
class CurpValidationPresenter(
    view: CurpValidationContract.View
) : BaseModulePresenter(view), CurpValidationContract.Presenter {

    override fun publishResult(result: CurpValidationResult) {
        publishResultOnModuleBus(result)
    }

    override fun notifyResult(result: CurpValidationResult) {
        ModuleResultsBus.publish(result)
    }

    override fun onDestroy() {
    }
}
