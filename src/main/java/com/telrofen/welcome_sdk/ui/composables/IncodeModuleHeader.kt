package com.telrofen.welcome_sdk.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

/**
 * The header row at the top of a module's screen: a retry action at its end when [onRetry] is
 * given, nothing otherwise.
 */
@Composable
fun IncodeModuleHeader(onRetry: (() -> Unit)?) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.End,
    ) {
        if (onRetry != null) {
            Text(
                text = stringResource(R.string.onboard_sdk_module_header_retry),
                modifier = Modifier.clickable { onRetry() },
                style = IncodeTheme.getTextStyles().labelLargeLink,
            )
        }
    }
}
