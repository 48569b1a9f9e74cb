/*
 * Renders the dialog's dismiss action as a text button whose click calls onDismiss directly.
 */
package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

// Dismiss button of the date picker dialog.
internal class IncodeDialogDatePickerContent2(
    private val onDismiss: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The label is a shared, prebuilt lambda, so no new content lambda is created on each
        // invocation.
        val tmp0_content = `ComposableSingletons$IncodeDialogDatePickerKt`.lambda_1
        TextButton(
            onClick = onDismiss,
            content = tmp0_content,
        )
    }
}
