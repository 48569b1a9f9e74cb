/*
 * Handles the reply to one document's signing. On success it marks the document at the given index
 * as signed in the view model's UI state and asks the model to sign the next one, passing this
 * reply along. On failure it switches the screen to the signing-failed state and reports an error
 * result on the IO dispatcher.
 */
package com.telrofen.welcome_sdk.ui.qes

import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import com.telrofen.welcome_sdk.results.QESResult
import com.telrofen.welcome_sdk.results.ResultCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SignDocumentsCallback(
    private val model: QESViewModel,
    private val documents: List<DocumentState>,
    private val index: Int,
    private val state: DocumentState
) : (ResponseSignDocument) -> kotlin.Unit {
    override fun invoke(it: ResponseSignDocument) {
        if (it.getResult()) {
            val result = model._uiState
            // Retries until the signed document is stored without a concurrent update in between
            while (true) {
                val old = result.value
                val pdfDocuments = old.pdfDocuments.toMutableList()
                // The entry is built from the captured state, not from the current list entry; the
                // index must lie within the list, or the assignment throws.
                pdfDocuments[index] = state.copy(isSigned = true)
                val new = old.copy(pdfDocuments = pdfDocuments)
                if (result.compareAndSet(old, new)) {
                    break
                }
            }
            // Signing index 0 of three documents moves on to index 1.
            model.signDocuments(documents, index + 1, it)
        } else {
            model.updateScreenState(QESScreenState.SigningFailed)
            model.viewModelScope.launch(Dispatchers.IO) {
                model.invokeWithDelay(model.onResult, QESResult(ResultCode.ERROR, false))
            }
        }
    }
}
