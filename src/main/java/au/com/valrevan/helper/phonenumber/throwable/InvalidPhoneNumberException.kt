/*
 * Signals an invalid phone number, optionally wrapping the underlying cause.
 */
package au.com.valrevan.helper.phonenumber.throwable

class InvalidPhoneNumberException : PhoneNumberException {
    constructor() : super()
    constructor(throwable: Throwable) : super(throwable)
}
