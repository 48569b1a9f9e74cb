/*
 * Wraps IncodeDialogDatePicker as a two-argument function so it can be invoked again with the same
 * dismiss and date callbacks.
 */
package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.runtime.Composer

// Restarts the date picker dialog on recomposition.
internal class IncodeDialogDatePickerContent4(
    private val onDismiss: () -> Unit,
    private val onDateChange: (Long?) -> Unit,
) : Function2<Composer, Int, Unit> {
    /**
     * The Composer and the integer argument are not used here.
     */
    override operator fun invoke(p1: Composer, p2: Int) {
        IncodeDialogDatePicker(
            onDismiss = onDismiss,
            onDateChange = onDateChange,
        )
    }
}
