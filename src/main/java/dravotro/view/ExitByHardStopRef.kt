/*
 * Callback that ends registration through the activity's exitRegistrationByHardStop each time it
 * is invoked.
 */
package dravotro.view

internal class ExitByHardStopRef(private val activity: DravoTroRegistrationActivity) : () -> Unit {
    override fun invoke() {
        invokeExitByHardStop()
    }
    private fun invokeExitByHardStop() {
        activity.exitRegistrationByHardStop()
    }
}
