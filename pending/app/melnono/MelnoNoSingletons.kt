package app.melnono

import androidx.compose.runtime.Composable
import app.tools.res.ToolsDrawableIds
import app.theme.i_2
import p2.e_2
import z0.p2_2
import z0.y0_2

object MelnoNoSingletons {

    /**
     * Object-level vals, so each composable lambda is created once and shared by every caller.
     */
    val titleContent: @Composable () -> Unit = {
        p2_2.b("Api Counts")
    }

    val backButtonContent: @Composable () -> Unit = {
        y0_2.a(
            e_2.d(ToolsDrawableIds.back),
            "Back",
            tint = i_2.a.b().V(),
        )
    }
}
