package app.ui.textfield

/**
 * Represents different variants of the Tag component.
 * [PRIMARY] - Primary emphasis - default
 * [SECONDARY] - Secondary emphasis - defaults covered by primary
 * [TERTIARY] - Tertiary emphasis - not implemented yet
 * [TEXT] - Used for component which doesn't have final UI defined or component to be renamed - not implemented yet
 * [MONO] - Inverse emphasis - B&W only - not implemented yet
 */
enum class TagVariant {
    /**
     * Same five names in the same order as ButtonVariant, but a separate type with no conversion
     * between them.
     */
    PRIMARY,
    SECONDARY,
    TERTIARY,
    TEXT,
    MONO,
}
