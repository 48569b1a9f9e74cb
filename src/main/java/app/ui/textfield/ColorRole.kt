package app.ui.textfield

/**
 * Represents background color roles that determine the visual hierarchy for components.
 * [PRIMARY] Default background color - primary color role
 * [SECONDARY] Background color for surfaces with alternative backgrounds - secondary color role
 */
enum class ColorRole {
    /**
     * Default background color - primary color role
     */
    PRIMARY,

    /**
     * Background color for surfaces with alternative backgrounds - secondary color role
     */
    SECONDARY,
}
