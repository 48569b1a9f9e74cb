package app.ui.textfield

/**
 * Defines the predefined spacing sizes available for tokens, primitives, and components to use.
 */
enum class SpacingSize {
    /**
     * Order fixes the ordinals: L is 0, and XS is 3.
     */
    L,
    M,
    S,
    XS
}
