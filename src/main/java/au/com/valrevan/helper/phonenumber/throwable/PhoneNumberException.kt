/*
 * Open base for phone number failures, with an optional wrapped cause.
 */
package au.com.valrevan.helper.phonenumber.throwable

open class PhoneNumberException : Exception {
    constructor() : super()
    constructor(cause: Throwable) : super(cause)
}
