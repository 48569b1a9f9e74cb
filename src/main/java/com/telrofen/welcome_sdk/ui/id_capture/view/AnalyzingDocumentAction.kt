package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

/**
 * Block used by the AnalyzingDocument screen; marks its receiver as a heading.
 */
internal object AnalyzingDocumentAction : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(result: SemanticsPropertyReceiver) {
        result.heading()
    }
}
