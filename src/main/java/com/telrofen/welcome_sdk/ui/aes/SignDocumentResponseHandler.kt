/*
 * Provides a single callable object that accepts a ResponseSignDocument and returns Unit.
 */
package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument

object SignDocumentResponseHandler : (ResponseSignDocument) -> Unit {
    override fun invoke(p: ResponseSignDocument) {
    }
}
