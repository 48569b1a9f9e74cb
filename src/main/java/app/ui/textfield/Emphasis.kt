package app.ui.textfield

/**
 * Represents different types of emphasis for the help text component.
 * [SUBTLE] Subtle emphasis. Relaxes the visual hierarchy of the help text
 * [DEFAULT] Default emphasis no visual hierarchy
 */
enum class Emphasis {
    /**
     * Order fixes the ordinals: SUBTLE is 0 and DEFAULT is 1.
     */
    SUBTLE,
    DEFAULT
}
