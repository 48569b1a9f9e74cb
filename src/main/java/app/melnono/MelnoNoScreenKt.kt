/*
 * Shows one of two lists of string key/value records under a top bar with a back button, chosen
 * through a two-tab row. MelnoNoScreen keeps the selected tab index in remembered state. Clicking
 * a tab writes that index, which recomposes the screen and passes the matching list, with the
 * Scaffold's content padding, to DisplayData. DisplayData shows either an empty-state message or a
 * lazy list in which each map becomes a block of "key: value" lines followed by a divider.
 */
package app.melnono

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import app.R
import app.theme.AppTheme

import app.ui.textfield.divider
import app.ui.textfield.MqTab
import app.ui.textfield.MqTabRow

@Composable
fun MelnoNoScreen(
    melnoNoData: List<Map<String, String>>,
    errorApiCounterData: List<Map<String, String>>,
    onBackClick: () -> Unit
) {
    // Starts at 0, so the first tab is shown first; remember keeps the index across recompositions
    // only.
    var selectedTab by remember { mutableIntStateOf(0) }
    // The order of these titles matters: index 0 shows melnoNoData and any other index shows
    // errorApiCounterData.
    val tabs = listOf("API Counts", "Error API Counts")
    Scaffold(
        topBar = {
            TopAppBar(
                backgroundColor = AppTheme.colors.topBar,
                title = {
                    Text(text = "API Counts")
                },
                navigationIcon = {
                    IconButton(onClick = { onBackClick() }) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                }
            )
        }
    ) { contentPadding ->
        Column {
            MqTabRow(
                selectedTabIndex = selectedTab
            ) {
                // A tab is drawn as selected when its position equals selectedTab, and clicking it
                // stores that position, so the highlight and the content below always follow the
                // same index.
                tabs.forEachIndexed { index, title ->
                    MqTab(
                        selected = selectedTab == index,
                        onClick = { selectedTab = index },
                        title = title
                    )
                }
            }

            /* Tab content */
            when (selectedTab) {
                // The else branch covers index 1, so the two-entry tabs list needs only these two
                // cases.
                0 -> DisplayData(melnoNoData, contentPadding)
                else -> DisplayData(errorApiCounterData, contentPadding)
            }
        }
    }
}

@Composable
fun DisplayData(
    data: List<Map<String, String>>,
    contentPadding: PaddingValues
) {
    // With an empty list, the message is centred in a Box that fills the available space.
    if (data.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Text(
                text = "No data available",
                modifier = Modifier.align(Alignment.Center),
                style = AppTheme.typography.message
            )
        }
    } else {
        // The content padding is applied here so the list's rows start below the top bar.
        LazyColumn(
            modifier = Modifier
                .padding(contentPadding)
        ) {
            items(
                items = data
            ) { item ->
                Column(
                    modifier = Modifier
                        .padding(AppTheme.spacing.itemPadding),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Entries are drawn in the map's own iteration order. The key match is exact
                    // and case-sensitive, so "error" gets the normal color.
                    item.forEach { (key, value) ->
                        if (key == "Error") {
                            // Highlight the error message
                            Text(
                                text = "$key: $value",
                                color = colorResource(R.color.error),
                                style = AppTheme.typography.body
                            )
                        } else {
                            Text(
                                text = "$key: $value",
                                style = AppTheme.typography.body
                            )
                        }
                    }
                    // Every record gets a divider after it, the last one included.
                    divider(
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                    )
                }
            }
        }
    }
}
