package app.ui.textfield

/**
 * Represents different types of emphasis for the button component.
 * [PRIMARY] Primary Emphasis
 * [SECONDARY] Secondary emphasis
 * [TERTIARY] Tertiary emphasis
 * [TEXT] Used for component which doesn't have final UI defined or component to be renamed
 * [MONO] Inverse emphasis. B&W only.
 */
enum class ButtonVariant {
    /**
     * Order fixes the ordinals, from PRIMARY at 0 to MONO at 4.
     */
    PRIMARY,
    SECONDARY,
    TERTIARY,
    TEXT,
    MONO,
}
