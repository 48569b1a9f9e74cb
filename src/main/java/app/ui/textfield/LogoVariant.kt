package app.ui.textfield

/**
 * Represents different variants of an icon or illustration component.
 * [PRIMARY] Default variant with full colors
 * [MONO] Monochrome variant with simplified color palette
 */
enum class LogoVariant {
    /** Default variant with full colors */
    PRIMARY,

    /** Monochrome variant with simplified color palette */
    MONO,
}
