/*
 * Returns the captured decline result, ignoring the counter value.
 */
package app.dravotro.deregistration

internal class DeclineResultMapper(private val result: Any?) : (Long) -> Any? {
    override fun invoke(it: Long): Any? {
        return result
    }
}
