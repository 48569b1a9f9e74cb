/*
 * Lets view models emit a result through an Rx subject, then raise a read-only StateFlow flag
 * showing that a result was published.
 */
package com.telrofen.welcome_sdk.ui

import androidx.lifecycle.ViewModel
import com.telrofen.welcome_sdk.results.BaseResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import io.reactivex.subjects.Subject

abstract class BaseViewModel : ViewModel() {

    private val status = MutableStateFlow(false)
    private val processedState: StateFlow<Boolean> = status

    val moduleResultProcessedState: StateFlow<Boolean> get() = processedState

    fun <R : BaseResult> publishResult(resultEmitter: Subject<R>, result: R) {
        resultEmitter.onNext(result)
        // Set after onNext returns, and never reset here.
        status.value = true
    }
}
