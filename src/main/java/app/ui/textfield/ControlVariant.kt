package app.ui.textfield

/**
 * Represents different visual styles of the Control component.
 * [PRIMARY] - Primary emphasis background
 * [SECONDARY]  Secondary emphasis building block style
 * [MONO] Mono style
 */
enum class ControlVariant {
    /**
     * Primary emphasis background
     */
    PRIMARY,

    /**
     * Secondary emphasis building block style
     */
    SECONDARY,

    /**
     * Mono style
     */
    MONO,
}
