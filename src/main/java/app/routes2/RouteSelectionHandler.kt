package app.routes2

internal class RouteSelectionHandler(
    private val onSelect: (String?) -> Unit,
    private val routeValue: String,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        // The "No target route" entry selects no route at all.
        if (p1 == "No target route") {
            onSelect(null)
        } else {
            // Any other label passes the captured routeValue, not p1 itself.
            onSelect(routeValue)
        }
    }
}
