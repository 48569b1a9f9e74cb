package mqui.compose

/**
 * The emphasis of a sticky button group's primary button, in the order of the `primaryHierarchy`
 * XML attribute's values (its ordinal): the brand's colour, or black and white (the new-to-bank
 * flow's).
 */
enum class PrimaryButtonHierarchy {
    PRIMARY,
    MONO,
}
