/*
 * Renders the date picker dialog's confirm button. Whether it is enabled comes from the shared
 * confirmEnabled State, and a click passes the picker's current selected millis to onDateChange.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.telrofen.welcome_sdk.R

// Confirm button of the date picker dialog; reports the selected date, which may be null.
internal class IncodeDialogDatePickerContent1(
    private val confirmEnabled: State<Boolean>,
    private val onDateChange: (Long?) -> Unit,
    private val state: DatePickerState,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        val tmp0_text = stringResource(R.string.onboard_sdk_ok)
        // Reading value during composition subscribes this content to confirmEnabled, so the
        // button's enabled flag updates when that State changes.
        val tmp0_enabled = confirmEnabled.value
        // Keyed on both inputs. The selected date is read when the button is clicked, not at
        // composition, so a click always reports the latest selection.
        val tmp0_onClick = remember(onDateChange, state) { { onDateChange(state.selectedDateMillis) } }
        IncodeDialogButtonPrimary(
            text = tmp0_text,
            enabled = tmp0_enabled,
            onClick = tmp0_onClick,
        )
    }
}
