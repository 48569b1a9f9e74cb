package app.ui.textfield

/**
 * Represents different high level sizes of the Control component.
 * [S] Small
 * [M] Medium
 */
enum class ToggleSize {
    /**
     * Small
     */
    S,

    /**
     * Medium
     */
    M,
}
