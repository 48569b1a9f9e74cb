/*
 * Lets a caller show or hide a primary and a secondary section.
 */
package dashboard.ui

interface DashboardToggleCallbacks {
    fun setPrimaryVisible(visible: Boolean)
    fun setSecondaryVisible(visible: Boolean)
}
