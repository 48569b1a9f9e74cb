package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.telrofen.welcome_sdk.R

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
        confirmButton = {
            IncodeDialogButtonPrimary(
                text = stringResource(R.string.onboard_sdk_ok),
                enabled = confirmEnabled.value,
                onClick = { onDateChange(state.selectedDateMillis) },
            )
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
    ) {
        DatePicker(state = state)
    }
}
