package ripple

/**
 * A key view that plays its press feedback when the keypad reports it pressed.
 */
interface KeyPressable {
    fun startRipple()
}
