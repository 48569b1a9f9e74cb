package app.routes2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private const val NO_TARGET_ROUTE = "No target route"

/**
 * The target route picker: "No target route" and the known routes, the selected one checked. A
 * tap selects a route ("No target route" selects none), a long list entry's edit and remove open
 * a dialog each, the top bar's add button opens the editor for a new route, and an error shows
 * in a dialog until it is dismissed.
 */
@Composable
fun showTargetRouteListPage(
    targetRoutes: State<Set<String>>,
    selectedTargetRoute: State<String?>,
    selectTargetRoute: (String?) -> Unit,
    addTargetRoute: (String) -> Unit,
    updateTargetRoute: (String, String) -> Unit,
    removeTargetRoute: (String) -> Unit,
    error: State<String>,
    resetError: () -> Unit,
) {
    // The route being edited: null while no editor is open, "" for a new route.
    val editing = remember { mutableStateOf<String?>(null) }
    val removing = remember { mutableStateOf<String?>(null) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { SelectTargetRouteComposables.routeIconLambda() },
                actions = { IconButton(onClick = { editing.value = "" }) { SelectTargetRouteComposables.addRouteLambda() } },
            )
        },
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding)) {
            items((listOf(NO_TARGET_ROUTE) + targetRoutes.value).distinct()) { route ->
                val isNone = route == NO_TARGET_ROUTE
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { selectTargetRoute(route.takeUnless { isNone }) }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(
                        selected = if (isNone) selectedTargetRoute.value == null else route == selectedTargetRoute.value,
                        onClick = { selectTargetRoute(route.takeUnless { isNone }) },
                    )
                    Text(route, modifier = Modifier.weight(1f))
                    if (!isNone) {
                        TextButton(onClick = { editing.value = route }) { Text("Edit") }
                        TextButton(onClick = { removing.value = route }) { Text("Remove") }
                    }
                }
            }
        }
    }
    editing.value?.let { old -> TargetRouteEditor(old, onCancel = { editing.value = null }) { new ->
        if (old.isEmpty()) addTargetRoute(new) else updateTargetRoute(old, new)
        editing.value = null
    } }
    removing.value?.let { route ->
        AlertDialog(
            onDismissRequest = { removing.value = null },
            text = { Text("Remove $route?") },
            confirmButton = { TextButton(onClick = { removeTargetRoute(route); removing.value = null }) { Text("Confirm") } },
            dismissButton = { TextButton(onClick = { removing.value = null }) { Text("Cancel") } },
        )
    }
    if (error.value.isNotEmpty()) {
        AlertDialog(
            onDismissRequest = resetError,
            text = { Text(error.value) },
            confirmButton = { TextButton(onClick = resetError) { Text("OK") } },
        )
    }
}

/** The editor of one route name; Confirm is enabled once the name is not blank. */
@Composable
private fun TargetRouteEditor(initial: String, onCancel: () -> Unit, onConfirm: (String) -> Unit) {
    val text = remember(initial) { mutableStateOf(initial) }
    AlertDialog(
        onDismissRequest = onCancel,
        title = { SelectTargetRouteComposables.targetRouteLambda() },
        text = { TextField(value = text.value, onValueChange = { text.value = it }, singleLine = true) },
        confirmButton = {
            TextButton(onClick = { onConfirm(text.value.trim()) }, enabled = text.value.isNotBlank()) { Text("Confirm") }
        },
        dismissButton = { TextButton(onClick = onCancel) { Text("Cancel") } },
    )
}
