/*
 * Ignores its Int argument and passes the current route text to onConfirm, but only when gt.n_2.A
 * returns false for it.
 */
package app.routes2

import g1.b1_2

internal class EditorConfirmHandler(
    private val onConfirm: (String) -> Unit,
    private val routeText: b1_2<String>,
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        if (!gt.n_2.A(LambdaSink.getRouteText(routeText))) {
            onConfirm(LambdaSink.getRouteText(routeText))
        }
    }
}
