package app.ui.textfield

/**
 * Defines the different layout modes supported by the layout components.
 * [FULL] - Full layout mode for desktop and tablet screens
 * [FLUID] - Fluid layout mode for mobile screens
 */
enum class LayoutMode {
    /**
     * Full layout mode for desktop and tablet screens
     */
    FULL,
    /**
     * Fluid layout mode for mobile screens
     */
    FLUID,
}
