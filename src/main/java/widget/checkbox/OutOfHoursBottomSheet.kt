/*
 * Declares a composable for an out-of-hours bottom sheet that takes optional item data and a
 * dismiss callback, and lays its content out in a full-width column stacked from the top and
 * centred horizontally.
 */
package widget.checkbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun OutOfHoursBottomSheet(
    outOfHoursBottomSheetItemData:SerializableMarker?,
    onDismissRequest:()->Unit) {

    Column(modifier = Modifier.fillMaxWidth(),verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // Composing the sheet's content always throws.
        throw NullPointerException()
    }
}
