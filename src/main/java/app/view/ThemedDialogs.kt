/*
 * Creates AlertDialog builders that style their dialogs with a given theme, by default the app's
 * dialog style.
 */
package app.view

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import app.res.StyleIds

object ThemedDialogs {

    @JvmStatic
    fun createThemedBuilder(
        context: Context,
        themeResId: Int = StyleIds.dialogTheme,
    ): AlertDialog.Builder {
        // The wrapper themes only what this builder inflates and leaves the caller's own context
        // theme unchanged.
        val themedContext = ContextThemeWrapper(context, themeResId)
        val builder = AlertDialog.Builder(themedContext)
        return builder
    }
}
