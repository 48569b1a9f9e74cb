package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// The date picker dialog's shared content: the dismiss button's label.
internal object `ComposableSingletons$IncodeDialogDatePickerKt` {
    val lambda_1: @Composable RowScope.() -> Unit = { Text(stringResource(android.R.string.cancel)) }
}
