/*
 * Sends an entered email address to the repository, or skips the network when localOnly is set,
 * and reports the outcome as an EmailAddressResult on resultObserver. With the network, the call
 * runs on the io scheduler and is observed on the main thread. The continue button is disabled at
 * submit and re-enabled in doFinally, after success or error. When OTP verification is enabled, a
 * successful submit goes to the listener instead of publishing a result.
 */
package com.telrofen.welcome_sdk.ui.email_address

import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.EmailAddressResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import com.telrofen.welcome_sdk.ui.BasePresenter
import timber.log.Timber
import io.reactivex.subjects.Subject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class EmailAddressPresenter(
    private val repository: IncodeWelcomeRepository,
    private val resultObserver: Subject<EmailAddressResult>,
    private val listener: EmailAddressFragment.Listener,
    private val view: EmailAddressContract.View,
    private val localOnly: Boolean,
    private val isOtpVerificationEnabled: Boolean
) : BaseModulePresenter(view), BasePresenter {

    /**
     * Holds the request subscription so onDestroy can dispose it. Once disposed, a
     * CompositeDisposable disposes anything added later at once.
     */
    private val disposables = CompositeDisposable()

    private fun enableContinueButton() {
        view.enableContinueButton(true)
    }

    override fun onDestroy() {
        disposables.dispose()
    }

    fun submitEmail(email: String) {
        view.enableContinueButton(false)
        if (localOnly) {
            publishResult(resultObserver, EmailAddressResult(ResultCode.SUCCESS, email = email))
            return
        }

        // The OTP flag is passed to the repository as well as used locally to pick the success
        // path.
        disposables.add(repository.addEmail(email, isOtpVerificationEnabled)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { enableContinueButton() }
            .subscribe({ response ->
                onSubmitSuccess(response, email)
            }) { throwable ->
                onSubmitError(throwable, email)
            })
    }

    private fun onSubmitSuccess(response: ResponseSuccess, email: String) {
        // When isSuccess() is false, nothing is published and the only effect is the button being
        // re-enabled.
        if (response.isSuccess()) {
            if (isOtpVerificationEnabled) {
                listener.onEmailProvidedOtpRequired(email)
            } else {
                publishResult(resultObserver, EmailAddressResult(ResultCode.SUCCESS, email = email))
            }
        }
    }

    private fun onSubmitError(throwable: Throwable, email: String) {
        if (throwable.isNoConnectivityException()) {
            Timber.e(throwable)
            // The retry callback re-runs submitEmail with the same address, so the whole flow
            // repeats, including disabling the button.
            view.showNoNetworkMessage {
                submitEmail(email)
            }
        } else {
            Timber.e(throwable)
            // Other failures end the module with an ERROR result carrying the throwable.
            publishResult(resultObserver, EmailAddressResult(ResultCode.ERROR, throwable))
        }
    }
}
