/*
 * Names four manually entered address parts: address, suburb, state, postcode.
 */
package app.screen

enum class AddressType {

    MANUAL_ADDRESS,

    MANUAL_SUBURB,

    MANUAL_STATE,

    MANUAL_POSTCODE
}
