package app.ui.textfield

/**
 * Represents different color variants for labels.
 * [BRAND] - Default brand color
 * [MONO] -  Monochrome accent color for alternative backgrounds
 * [INVERSE] - Inverse color for use on accent backgrounds
 * [DISABLED] - Disabled state color
 */
enum class LabelColor {
    /**
     * Default brand color
     */
    BRAND,

    /**
     * Monochrome accent color for alternative backgrounds
     */
    MONO,

    /**
     * Inverse color for use on accent backgrounds
     */
    INVERSE,

    /**
     * Disabled state color
     */
    DISABLED,
}
