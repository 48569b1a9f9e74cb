/*
 * Keeps the screen's state in one MutableStateFlow and exposes it read-only as state; every change
 * replaces the value with a copy. The fetch runs in init, as soon as the model is made. After
 * that, checks and the page's load flag update the copy, and sendCombinedConsent() turns the
 * checkboxes into the sign request. Success and failure both end in finish(), which stops the work
 * in progress, puts the result on the bus and closes the screen.
 */
package com.telrofen.welcome_sdk.ui.combined_consent

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.commons.utils.MarkdownHtmlHelper
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.SyncFunctionHandler
import com.telrofen.welcome_sdk.data.remote.beans.SendCombinedConsentRequest
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The combined consent screen's state and actions: it fetches the flow's consent (its title, its
 * terms as the helper's HTML page, its checkboxes), keeps what the user checks, and signs it. The
 * module's result goes on [IncodeWelcome.combinedConsentBus] and the screen closes.
 */
class CombinedConsentViewModel(
    private val combinedConsent: CombinedConsent,
    screenNameHolder: ScreenNameHolder,
    private val activityActionsHandler: ActivityActionsHandler,
    private val repository: IncodeWelcomeRepository,
    private val markdownHtmlHelper: MarkdownHtmlHelper,
) {

    /**
     * The state starts empty: no title or terms, no consents, and the page not loaded.
     */
    private val _state = MutableStateFlow(CombinedConsentUiState())
    val state: StateFlow<CombinedConsentUiState> = _state.asStateFlow()

    private val disposables = CompositeDisposable()

    init {
        screenNameHolder.updateScreenName(ScreenName.COMBINED_CONSENT)
        // The device's language code, such as "en", picks the text. Each consent arrives
        // unchecked, and the whole state is replaced, so a load flag set earlier goes back to
        // false.
        disposables.add(
            repository.getCombinedConsent(Locale.getDefault().language, combinedConsent.combinedConsentsId)
                .map { response ->
                    CombinedConsentUiState(
                        title = response.title,
                        terms = MarkdownHtmlHelper.replaceTokens(markdownHtmlHelper.readLocalizedText(), response.terms),
                        consents = response.consents.map { ConsentCheckboxUiState(it.id, it.text, it.isOptional) },
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _state.value = it }, ::finishWithError)
        )
    }

    fun updatePageLoadedState(isPageLoaded: Boolean) {
        _state.value = _state.value.copy(isPageLoaded = isPageLoaded)
    }

    fun updateCheckboxState(checkboxId: String, isChecked: Boolean) {
        // Every consent with that id changes and the rest stay as they are; an unknown id changes
        // nothing.
        _state.value = _state.value.copy(
            consents = _state.value.consents.map { if (it.checkboxId == checkboxId) it.copy(isChecked = isChecked) else it }
        )
    }

    /** Signs the consent with what the user checked, each consent under its id. */
    fun sendCombinedConsent() {
        // A null consents id is sent as an empty string. The map has one entry per id, and a
        // repeated id keeps its last consent's value: for example, a checked and b unchecked give
        // {a=true, b=false}.
        val request = SendCombinedConsentRequest(
            combinedConsent.combinedConsentsId.orEmpty(),
            _state.value.consents.associate { it.checkboxId to it.isChecked },
        )
        // The sign answer goes through the sync handler, and the handler's result is what finish()
        // publishes.
        disposables.add(
            repository.signCombinedConsent(request)
                .flatMap { SyncFunctionHandler.instance.invoke(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::finish, ::finishWithError)
        )
    }

    private fun finishWithError(error: Throwable) {
        // Any failure, whether of the fetch or of the signing, ends the module with an ERROR
        // result that carries the error.
        finish(CombinedConsentResult(ResultCode.ERROR, error))
    }

    private fun finish(result: CombinedConsentResult) {
        // clear() stops every subscription but still lets new ones be added.
        disposables.clear()
        IncodeWelcome.getInstance().combinedConsentBus.onNext(result)
        activityActionsHandler.closeScreenAction.invoke()
    }
}
