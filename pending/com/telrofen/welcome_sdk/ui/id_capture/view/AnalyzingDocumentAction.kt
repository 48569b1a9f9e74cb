package com.telrofen.welcome_sdk.ui.id_capture.view

import q2.v_2
import q2.y_2

/**
 * Block used by the AnalyzingDocument screen; hands its receiver to [v_2.u].
 */
internal object AnalyzingDocumentAction : (y_2) -> Unit {

    override fun invoke(result: y_2) {
        v_2.u(result)
    }
}
