/*
 * Throwable subclass for other exceptions to extend; the cause-only constructor uses the cause's
 * text as its message.
 */
package app.payment2

open class AppException : Throwable {

    constructor() : super()

    constructor(message: String?) : super(message)

    constructor(cause: Throwable?) : super(cause?.toString(), cause)

    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
