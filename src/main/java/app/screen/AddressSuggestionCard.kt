/*
 * Shows a clickable column holding a title and a divider below it. Tapping anywhere on the column
 * passes the card's id to the optional callback.
 */
package app.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.ui.textfield.divider

@Composable
fun AddressSuggestionCard(
    modifier: Modifier = Modifier,
    title: String? = null,
    id: String,
    onClick: ((String) -> Unit)? = null
) {
    // The lambda is remembered with onClick and id as keys, so it keeps the same instance across
    // recompositions until either changes. A null onClick still leaves the column clickable, but a
    // tap does nothing.
    Column(
        modifier = modifier
            .clickable(
                onClick = remember(onClick, id) {
                    { onClick?.invoke(id) }
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null title renders as empty text.
        Text(
            text = title ?: "",
            style = AppTheme.typography.title,
            color = AppTheme.colors.secondary
        )

        // Medium vertical spacing sets the gap between the title and the divider.
        divider(
            modifier = Modifier
                .padding(vertical = AppTheme.spacing.medium)
        )
    }
}
