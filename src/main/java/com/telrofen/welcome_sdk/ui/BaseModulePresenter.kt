package com.telrofen.welcome_sdk.ui

import com.telrofen.welcome_sdk.ModuleResultsBus
import com.telrofen.welcome_sdk.results.BaseResult
import io.reactivex.subjects.Subject

/**
 * The presenter of a module's screen: a published result ends the module, so its screen closes.
 */
abstract class BaseModulePresenter(private val moduleView: BaseView) {

    fun <R : BaseResult> publishResult(resultEmitter: Subject<R>, result: R) {
        resultEmitter.onNext(result)
        moduleView.closeScreen()
    }

    fun publishResultOnModuleBus(result: BaseResult) {
        ModuleResultsBus.publish(result)
        moduleView.closeScreen()
    }
}
