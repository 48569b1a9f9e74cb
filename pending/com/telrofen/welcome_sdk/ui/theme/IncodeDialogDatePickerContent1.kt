package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.telrofen.welcome_sdk.R
import p2.h_2

// Confirm button of the date picker dialog; reports the selected date, which may be null.
internal class IncodeDialogDatePickerContent1(
    private val confirmEnabled: State<Boolean>,
    private val onDateChange: (Long?) -> Unit,
    private val state: DatePickerState,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(p1: Composer, p2: Int) {
        val tmp0_text = h_2.a(R.string.onboard_sdk_ok)
        val tmp0_enabled = confirmEnabled.value
        val tmp0_onClick = remember(onDateChange, state) { { onDateChange(state.selectedDateMillis) } }
        IncodeDialogButtonPrimary(
            text = tmp0_text,
            enabled = tmp0_enabled,
            onClick = tmp0_onClick,
        )
    }
}
