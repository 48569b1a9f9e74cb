package app.theme

import androidx.compose.runtime.Composable

/**
 * A list row's Compose content on the app theme's surface.
 */
@Composable
fun Surface(content: @Composable () -> Unit) = AppTheme { androidx.compose.material.Surface(content = content) }
