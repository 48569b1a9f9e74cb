/*
 * Enum of three address step values, with no fields or behavior.
 */
package app.screen

enum class AddressStep {
    CONFIRM_ADDRESS,
    LOOK_UP_ADDRESS,
    MANUAL_ADDRESS
}
