/*
 * Two toggle states, and only DEFAULT leaves MqToggle's switch enabled.
 */
package mqui.unapproved.compose

enum class ToggleState(
    private val enabled: Boolean
) {
    DEFAULT(true),
    DISABLED(false)
    ;

    internal fun isEnabled() = enabled
}
