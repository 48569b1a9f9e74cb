package app.ui.textfield

/**
 * Internal representation of toggle states.
 *
 * [index] is the internal index of the state.
 *
 * [DEFAULT] represents a default resting state.
 * [MONO] represents an inactive / neutral state.
 * [SELECTED] represents an active / selected state.
 */
enum class ToggleState(val index: Int) {
    /**
     * index is not unique: DEFAULT and MONO both give 1, so index alone cannot identify a state.
     */
    DEFAULT(1),
    MONO(1),  // default & mono share the same index
    SELECTED(2);
}
