package dropdown

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * A read-only field showing [selectedValue] under [label] that opens a menu of [content]'s items;
 * the arrow reports [onExpandArrowClicked], a tap on the field [onExpandedChange], and a tap outside
 * the open menu [onDismissRequest].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposeDropDownBox(
    modifier: Modifier = Modifier,
    selectedValue: String,
    label: String,
    isExpanded: Boolean,
    dropdownIconDescription: String,
    onExpandArrowClicked: () -> Unit,
    onExpandedChange: (Boolean) -> Unit,
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    ExposedDropdownMenuBox(expanded = isExpanded, onExpandedChange = onExpandedChange, modifier = modifier) {
        OutlinedTextField(
            value = selectedValue,
            onValueChange = {},
            readOnly = true,
            label = { Text(label) },
            trailingIcon = {
                IconButton(onClick = onExpandArrowClicked, modifier = Modifier.semantics { contentDescription = dropdownIconDescription }) {
                    Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
                }
            },
            modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable),
        )
        DropdownMenu(expanded = isExpanded, onDismissRequest = onDismissRequest, content = content)
    }
}

/** One entry of a [ComposeDropDownBox]'s menu: shows [text], and a tap calls [onClick]. */
@Composable
fun ComposeDropDownItem(text: String, onClick: () -> Unit) {
    DropdownMenuItem(text = { Text(text) }, onClick = onClick)
}
