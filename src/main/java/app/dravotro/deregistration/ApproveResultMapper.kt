/*
 * Returns the captured submit result, ignoring the counter value.
 */
package app.dravotro.deregistration

internal class ApproveResultMapper constructor(private val result: Any?) : (Long) -> Any? {
    override fun invoke(p1: Long) = result
}
