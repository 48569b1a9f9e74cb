/*
 * A single callback that reports an integer position whenever it changes.
 */
package app.dashboard.ui

interface PositionListener {
    fun onPositionChanged(pos: Int)
}
