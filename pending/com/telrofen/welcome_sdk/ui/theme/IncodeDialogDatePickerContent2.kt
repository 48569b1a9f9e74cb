package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.runtime.Composer
import e1.q_2

// Dismiss button of the date picker dialog.
internal class IncodeDialogDatePickerContent2(
    private val onDismiss: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(p1: Composer, p2: Int) {
        val tmp0_content = `ComposableSingletons$IncodeDialogDatePickerKt`.lambda_1
        q_2.b(
            onClick = onDismiss,
            content = tmp0_content,
        )
    }
}
