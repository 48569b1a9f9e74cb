package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/**
 * A date picker in a dialog: OK (enabled once a day is picked) reports the day picked, as UTC
 * midnight millis; the dismiss button and leaving the dialog call [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IncodeDialogDatePicker(
    onDismiss: () -> Unit,
    onDateChange: (Long?) -> Unit,
) {
    val state = rememberDatePickerState()
    val confirmEnabled = remember(state) { derivedStateOf(IncodeDialogDatePickerConfirmEnabled(state)) }
    DatePickerDialog(
        onDismissRequest = onDismiss,
        // Through the pieces' own type: the Compose plugin gives a class of a composable function type no working bridge.
        confirmButton = { IncodeDialogDatePickerContent1(confirmEnabled, onDateChange, state)() },
        dismissButton = { IncodeDialogDatePickerContent2(onDismiss)() },
    ) {
        DatePicker(state = state)
    }
}
