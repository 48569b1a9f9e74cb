/*
 * Writes each String it receives into the route text state through LambdaSink.
 */
package app.routes2

import g1.b1_2

internal class TextChangeHandler(
    private val routeText: b1_2<String>,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        LambdaSink.setRouteText(routeText, p1)
    }
}
