/*
 * Supplies the top bar's content. It builds a ResetStateAction over the add-dialog flag and editor
 * text states and keeps it through the composer. It then passes that action, with the add-route
 * lambda from SelectTargetRouteComposables, to x0_2.a.
 */
package app.routes2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.c_2
import g1.b1_2
import o0.i0_2
import z0.x0_2

internal class TopBarContent(
    private val addDialogOpen: b1_2<Boolean>,
    private val editorText: b1_2<String>,
) : Function3<i0_2, Composer, Int, Unit> {
    /**
     * The flags are masked with 81 and compared with 16. For int = 16, 16 and 81 = 16, so skipping
     * depends on composer.i(). For int = 17, 17 and 81 = 17, so the body runs.
     */
    override fun invoke(
        topBar: i0_2,
        composer: Composer,
        int: Int,
    ) {
        // Skips the content when the composer reports it can skip this group.
        if ((int and 81) != 16 || !composer.i()) {
            if (c_2.I()) {
                c_2.U(
                    -930659499,
                    int,
                    -1,
                    "au.com.valrevan.tools.environmentpicker.view.activity.TargetRouteListPage.<anonymous>.<anonymous> (SelectTargetRouteActivity.kt:150)",
                )
            }
            val b1 = addDialogOpen
            val b1_ = editorText
            composer.z(511388516)
            // The non-short-circuit or checks both states on every pass. The action is rebuilt
            // when either reports true or A returns the Composer.a.a() marker.
            val z = composer.R(b1) or composer.R(b1_)
            var f2 = composer.A()
            if (z || f2 == Composer.a.a()) {
                f2 = ResetStateAction(b1, b1_)
                composer.q(f2)
            }
            composer.Q()
            x0_2.a(
                f2 as () -> Unit,
                null,
                false,
                null,
                SelectTargetRouteComposables.instance.getAddRouteLambda(),
                composer,
                24576,
                14,
            )
            if (c_2.I()) {
                c_2.T()
            }
        } else {
            composer.J()
        }
    }
}
