/*
 * Sends the consent answer to the repository on the IO scheduler and handles the outcome on the
 * main thread. Both outcomes are published on the biometric consent bus, which also closes the
 * screen.
 */
package com.telrofen.welcome_sdk.ui.bio_consent

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.BiometricConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/** Sends the user's answer to the biometric consent and publishes it once the server has it. */
class BiometricConsentPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    view: BiometricConsentContract.View
) : BaseModulePresenter(view), BiometricConsentContract.Presenter {

    /**
     * Holds the pending request so that onDestroy can cancel it.
     */
    private val disposables = CompositeDisposable()

    /**
     * A success result carries the server's isSuccess flag and the accepted choice as given.
     */
    override fun submitConsent(accepted: Boolean, consentId: String) {
        disposables.add(
            repository.addConsent(accepted, consentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    publishResult(BiometricConsentResult(ResultCode.SUCCESS, null, response.isSuccess, accepted))
                }, { throwable ->
                    Timber.e(throwable)
                    // A failure is logged and published as ERROR with its throwable, so the screen
                    // closes either way.
                    publishResult(BiometricConsentResult(ResultCode.ERROR, throwable))
                })
        )
    }

    /**
     * Disposing cancels a request still in flight, so no result is published after the screen is
     * gone.
     */
    override fun onDestroy() {
        disposables.dispose()
    }

    /**
     * Routes every result to the biometric consent bus.
     */
    private fun publishResult(result: BiometricConsentResult) {
        publishResult(IncodeWelcome.getInstance().biometricConsentBus, result)
    }
}
