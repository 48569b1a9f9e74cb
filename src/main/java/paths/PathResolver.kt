package paths

import androidx.compose.ui.Modifier

/**
 * Names where a tracked composable sits by its modifier chain: the class names of the chain's
 * elements, outermost first, joined by '/'.
 */
class PathResolver {

    fun pathIdOf(modifier: Modifier): String =
        modifier.foldIn("") { path, element -> path + "/" + element.javaClass.simpleName }

    companion object {
        @JvmField
        val INSTANCE = PathResolver()
    }
}
