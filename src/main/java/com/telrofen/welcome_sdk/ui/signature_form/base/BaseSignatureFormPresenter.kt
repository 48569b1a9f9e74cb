/*
 * Runs the signature upload on the IO scheduler and hands its outcome back on the main thread.
 * There, either branch becomes a result on the SDK-wide signature form bus. The view's loading
 * indicator is switched on before the request starts. The subscription is held in a composite that
 * onDestroy disposes, after which a pending upload reports nothing.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SignatureFormResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

/** Uploads the signature's image; the module ends with its path once stored, or with the error. */
class BaseSignatureFormPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: BaseSignatureFormContract.View,
) : BaseModulePresenter(view), BaseSignatureFormContract.Presenter {

    private val disposables = CompositeDisposable()

    override fun sendSignature(signature: File) {
        view.showLoading(true)
        disposables.add(
            repository.sendSignature(signature, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Success reports the path of the file that was passed in, not anything the
                    // server returned.
                    publish(SignatureFormResult(ResultCode.SUCCESS, null, signature.absolutePath))
                }, { throwable ->
                    view.showLoading(false)
                    publish(SignatureFormResult(ResultCode.ERROR, throwable))
                })
        )
    }

    private fun publish(result: SignatureFormResult) {
        publishResult(IncodeWelcome.getInstance().signatureFormBus, result)
    }

    override fun onDestroy() {
        // A disposed composite disposes anything added to it afterwards, so a sendSignature call
        // after this never publishes a result.
        disposables.dispose()
    }
}
