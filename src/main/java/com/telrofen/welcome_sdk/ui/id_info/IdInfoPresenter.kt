/*
 * Sends the corrected ID details on an I/O thread and handles the answer on the main thread.
 * Success publishes a SUCCESS result on the SDK's ID info bus through the base presenter, and
 * failure asks the view to show its error. Each request's subscription is kept so that onDestroy
 * can cancel it.
 */
package com.telrofen.welcome_sdk.ui.id_info

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.IdInfoResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Sends the corrected ID details; a stored answer ends the module, a failed one is shown on the screen. */
class IdInfoPresenter @Inject constructor(
    private val view: IdInfoContract.View,
    private val repository: IncodeWelcomeRepository,
) : BaseModulePresenter(view), IdInfoContract.Presenter {

    private val disposables = CompositeDisposable()

    override fun addOcrData(idInfoModel: IdInfoModel, flag: Boolean) {
        disposables.add(
            repository.addOcrData(idInfoModel, flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ publishResult(IdInfoResult(ResultCode.SUCCESS)) }, { view.showError() })
        )
    }

    override fun publishResult(idInfoResult: IdInfoResult) {
        publishResult(IncodeWelcome.getInstance().idInfoBus, idInfoResult)
    }

    override fun onDestroy() {
        // Once disposed, the composite disposes any later subscription straight away, so a request
        // made after this point never reports back.
        disposables.dispose()
    }
}
