/*
 * Saves the chosen ID type in the repository, through a separate call for the NFC flow, and then
 * tells the view to go back. The cancelled path publishes on the module bus instead of storing
 * anything. The presenter holds no subscriptions, so onDestroy has nothing to release.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import javax.inject.Inject

/** Stores the ID type that the user chose, then sends the screen back; leaving publishes a cancelled scan. */
internal class IDTypeChooserPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: IDTypeChooserContract.View
) : BaseModulePresenter(view), IDTypeChooserContract.Presenter {

    override fun persistIdType(idType: IdScan.IdType, idCategory: IdCategory) {
        repository.persistIdType(idType, idCategory)
        // Storing comes first, so the type is already saved when the screen closes.
        view.goBack()
    }

    override fun persistNfcIdType(archetype: IdScan.IdType) {
        repository.persistNfcIdType(archetype)
        view.goBack()
    }

    override fun submitCancelledResult() {
        publishResultOnModuleBus(IdScanResult(resultCode = ResultCode.USER_CANCELLED))
    }

    override fun onDestroy() {
    }
}
