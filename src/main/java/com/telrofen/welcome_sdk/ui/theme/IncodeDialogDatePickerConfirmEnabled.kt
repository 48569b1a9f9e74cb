@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.material3.DatePickerState

// Confirming is allowed only once a date has been selected.
internal class IncodeDialogDatePickerConfirmEnabled(
    private val state: DatePickerState,
) : Function0<Boolean> {
    override operator fun invoke(): Boolean {
        return state.selectedDateMillis != null
    }
}
