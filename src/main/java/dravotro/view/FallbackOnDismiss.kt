/*
 * Runs the supplied dismiss callback, or exits registration by hard stop when none is given.
 */
package dravotro.view

internal class FallbackOnDismiss(

    private val dismiss: (() -> Unit)?,
    private val activity: DravoTroRegistrationActivity
) : () -> Unit {
    override fun invoke() {
        dismiss?.invoke() ?: activity.exitRegistrationByHardStop()
    }
}
